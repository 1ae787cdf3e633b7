package app.pool;

import androidx.annotation.NonNull;

/**
 * Tracks whether an object has been released, so that use after release can be detected.
 */
public abstract class ReleaseGuard {
    /**
     * Creates a new {@link ReleaseGuard}.
     */
    @NonNull
    public static ReleaseGuard create() {
        return new ReleaseGuardImpl();
    }

    /**
     * The private constructor limits subclasses to the nested implementation.
     */
    private ReleaseGuard() {
        // No-op.
    }

    /**
     * Package-private, so only code in this package can flip the flag.
     */
    abstract void setReleased(boolean released);

    /** @throws IllegalStateException if the parent object has been released. */
    public abstract void checkNotReleased();

    private static class ReleaseGuardImpl extends ReleaseGuard {
        /**
         * Volatile, so a release made on one thread is seen by checkNotReleased on another.
         */
        private volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkNotReleased() {
            // Any use after release fails at this point rather than later on stale state.
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
    
}
