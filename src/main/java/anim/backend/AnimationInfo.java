package anim.backend;

/** Represents basic information about an animation. */
public interface AnimationInfo {
    /**
     * Returns how long the given frame is shown, in milliseconds.
     */
    int getFrameDurationMs(int frameNumber);

    int getIntrinsicWidth();

    int getIntrinsicHeight();
}
