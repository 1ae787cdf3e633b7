package anim.backend;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;

/** Backend for animated drawable. */
public interface AnimationBackend extends AnimationInfo {

    /** Returns the number of animation frames. */
    int getFrameCount();

    /** Returns the number of times the animation should be looped. */
    int getLoopCount();

    /** Draw a frame on the canvas. Returns true if the frame was drawn. */
    boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber);

    /** Sets the bounds to draw in. */
    void setBounds(Rect bounds);

    /** Set the alpha value to use for drawing the frames. */
    void setAlpha(@IntRange(from = 0, to = 255) int alpha);

    /** Set the color filter to use for drawing the frames. */
    void setColorFilter(ColorFilter colorFilter);

    /**
     * ForwardingBackend forwards this only when it holds a delegate; with none, clearing does
     * nothing at all.
     */
    void clear();
}
