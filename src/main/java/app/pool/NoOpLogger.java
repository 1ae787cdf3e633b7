package app.pool;

/**
 * Hooks that do nothing.
 */
public final class NoOpLogger {

    /**
     * Every overload ignores its arguments, so a call costs only the evaluation of those
     * arguments.
     */
    public static void log() {
        // Does nothing
    }

    public static void log(String message) {
        // Does nothing
    }

    public static void log(String message, Object arg1) {
        // Does nothing
    }

    public static void log(String message, Object arg1, Object arg2, Object arg3) {
        // Does nothing
    }
}
