/*
 * Passes every backend call through to a wrapped backend that may be null, so each getter checks
 * it first and answers with a fixed default when it is absent. The setters forward the value and
 * then also keep it in this object's own fields. IdleTimeoutBackend extends this class and
 * overrides drawFrame, inheriting the rest.
 */
package anim.backend;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;

/**
 * A backend that wraps around another backend and forwards all calls to it.
 *
 * @param <T> the type of the wrapped backend
 */
public class ForwardingBackend<T extends AnimationBackend> implements AnimationBackend {

    private T delegate;

    /**
     * -1 means setAlpha has not been called yet; after any call this holds the 0 to 255 value
     * passed in.
     */
    @IntRange(from = -1, to = 255)
    private int alpha = -1;

    private Rect bounds;
    private ColorFilter colorFilter;

    /**
     * The delegate may be null; every method below handles that case instead of failing.
     */
    public ForwardingBackend(final T delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.delegate == null ? 0 : this.delegate.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.delegate == null ? 0 : this.delegate.getIntrinsicHeight();
    }

    @Override
    public int getFrameCount() {
        // With no delegate the frame count and loop count are -1, not 0, while the size and
        // duration getters return 0.
        return this.delegate == null ? -1 : this.delegate.getFrameCount();
    }

    @Override
    public void clear() {
        if (this.delegate != null) this.delegate.clear();
    }

    @Override
    public int getLoopCount() {
        return this.delegate == null ? -1 : this.delegate.getLoopCount();
    }

    @Override
    public int getFrameDurationMs(final int frameNumber) {
        return this.delegate == null ? 0 : this.delegate.getFrameDurationMs(frameNumber);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) final int alpha) {
        // The value is recorded even when there is no delegate to forward it to; the other two
        // setters follow the same order.
        if (this.delegate != null) this.delegate.setAlpha(alpha);
        this.alpha = alpha;
    }

    @Override
    public boolean drawFrame(final Drawable parent, final Canvas canvas, final int frameNumber) {
        // Short-circuits to false with no delegate, so nothing is drawn and no call is made.
        return this.delegate != null && this.delegate.drawFrame(parent, canvas, frameNumber);
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        if (this.delegate != null) this.delegate.setColorFilter(colorFilter);
        this.colorFilter = colorFilter;
    }

    @Override
    public void setBounds(final Rect bounds) {
        if (this.delegate != null) this.delegate.setBounds(bounds);
        this.bounds = bounds;
    }
}
