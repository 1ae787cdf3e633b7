package com.selrodor.live.utils.device;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;

/** Colour effects of a light show, played on a view's background. */
public final class LightShowRenderer {
    private LightShowRenderer() {
    }

    /** How a show colours views: fade and flash lengths, and the colours a ColorTag may use. */
    public static final class LightShowConfig {
        /** Replaces the base colour of views with an active ColorTag; null keeps it. */
        public Integer overrideColor;
        /** The second colour given to a ColorTag when the show listens for colours. */
        @ColorInt
        public int secondaryColor;
        public long fadeMillis;
        public long flashMillis;

        public LightShowConfig(Integer overrideColor, @ColorInt int secondaryColor, long fadeMillis, long flashMillis) {
            this.overrideColor = overrideColor;
            this.secondaryColor = secondaryColor;
            this.fadeMillis = fadeMillis;
            this.flashMillis = flashMillis;
        }
    }

    /**
     * A view tag that restricts a view to given colours: while active, each colour set is reported to
     * the listener in turn, which plays it.
     */
    public static final class ColorTag {
        public interface ColorListener {
            void onColor(@ColorInt int color);
        }

        private final boolean active;
        private ColorListener listener;
        private int[] colors = new int[0];

        public ColorTag(boolean active) {
            this.active = active;
        }

        public boolean isActive() {
            return active;
        }

        public void setListener(ColorListener listener) {
            this.listener = listener;
        }

        public int[] getColors() {
            return colors;
        }

        public void setColors(int[] colors) {
            this.colors = colors;
            if (listener != null) {
                for (int color : colors) {
                    listener.onColor(color);
                }
            }
        }
    }

    /** A colour change that plays on a view. */
    public static final class Effect {
        private final int[] colors;
        private final long millis;

        Effect(long millis, int... colors) {
            this.colors = colors;
            this.millis = millis;
        }

        public void play(View view) {
            ValueAnimator animator = ValueAnimator.ofArgb(colors);
            animator.setDuration(millis);
            animator.addUpdateListener(a -> view.setBackgroundColor((Integer) a.getAnimatedValue()));
            animator.start();
        }
    }

    /** From the view's colour now to the given colour. */
    public static Effect createFade(View view, LightShowConfig config, @ColorInt int color) {
        return new Effect(config.fadeMillis, currentColor(view), color);
    }

    /** A white flash that falls back to the given colour. */
    public static Effect createFlash(View view, LightShowConfig config, @ColorInt int color) {
        return new Effect(config.flashMillis, Color.WHITE, color);
    }

    private static int currentColor(View view) {
        Drawable background = view.getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.BLACK;
    }
}
