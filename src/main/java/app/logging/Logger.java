/*
 * Static entry point for app logging that forwards each call to one LogPrinter, by default the
 * AndroidLogPrinter instance. Each method first asks the delegate whether its level (2 verbose, 3
 * debug, 5 warn, 6 error and wtf) is loggable and otherwise returns silently, so formatting and
 * tag lookup only run for lines that will be printed. Overloads taking a Class derive the tag from
 * its simple name. Pattern overloads build the message with String.format before delegating.
 */
package app.logging;

public class Logger {
    /**
     * Private and assigned only here, so all output goes to the AndroidLogPrinter singleton; with
     * its minimum of 5, verbose and debug calls are dropped.
     */
    private static LogPrinter delegate = AndroidLogPrinter.getInstance();

    public static boolean isLoggable(int level) {
        return delegate.isLoggable(level);
    }

    public static void verbose(Class<?> cls, String message) {
        if (delegate.isLoggable(2)) {
            delegate.verbose(tagOf(cls), message);
        }
    }

    /**
     * Uses the class's simple name, e.g. "OrderItem" for app.cart.model.OrderItem; an anonymous
     * class yields an empty string.
     */
    private static String tagOf(Class<?> cls) {
        return cls.getSimpleName();
    }

    public static void warn(Class<?> cls, String message) {
        if (delegate.isLoggable(5)) {
            delegate.warn(tagOf(cls), message);
        }
    }

    /**
     * The tag is passed through as given, unlike the Class overloads, which build it with tagOf.
     */
    public static void error(String tag, String pattern, Object... args) {
        if (delegate.isLoggable(6)) {
            delegate.error(tag, format(pattern, args));
        }
    }

    /**
     * The null locale means no localization is applied, so numbers format the same on every
     * device; e.g. format("%d of %s", 3, "x") gives "3 of x". A pattern that doesn't match its
     * arguments makes String.format throw.
     */
    private static String format(String pattern, Object... args) {
        return String.format(null, pattern, args);
    }

    public static void verbose(Class<?> cls, String pattern, Object arg1, Object arg2) {
        if (delegate.isLoggable(2)) {
            delegate.verbose(tagOf(cls), format(pattern, arg1, arg2));
        }
    }

    public static void verbose(Class<?> cls, String pattern, Object arg1) {
        if (delegate.isLoggable(2)) {
            delegate.verbose(tagOf(cls), format(pattern, arg1));
        }
    }

    public static void warn(String tag, String pattern, Object... args) {
        if (delegate.isLoggable(5)) {
            delegate.warn(tag, format(pattern, args));
        }
    }

    public static void verbose(Class<?> cls, String pattern, Object arg1, Object arg2, Object arg3) {
        if (isLoggable(2)) {
            // Goes through the public isLoggable and the two-argument verbose, which checks the
            // level a second time before delegating.
            verbose(cls, format(pattern, arg1, arg2, arg3));
        }
    }

    public static void verbose(String tag, String pattern, Object... args) {
        if (delegate.isLoggable(2)) {
            delegate.verbose(tag, format(pattern, args));
        }
    }

    public static void warn(Class<?> cls, String pattern, Object... args) {
        if (delegate.isLoggable(5)) {
            delegate.warn(tagOf(cls), format(pattern, args));
        }
    }

    public static void verbose(Class<?> cls, String pattern, Object arg1, Object arg2, Object arg3, Object arg4) {
        if (delegate.isLoggable(2)) {
            delegate.verbose(tagOf(cls), format(pattern, arg1, arg2, arg3, arg4));
        }
    }

    public static void verbose(Class<?> cls, String pattern, Object... args) {
        if (delegate.isLoggable(2)) {
            delegate.verbose(tagOf(cls), format(pattern, args));
        }
    }

    public static void error(String tag, String message) {
        if (delegate.isLoggable(6)) {
            delegate.error(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (delegate.isLoggable(3)) {
            delegate.debug(tag, message);
        }
    }

    public static void warn(Class<?> cls, Throwable throwable, String pattern, Object... args) {
        if (isLoggable(5)) {
            // Resolves to warn(Class, String, Throwable) rather than the varargs warn because Java
            // prefers a fixed-arity match, so the throwable reaches the delegate as a throwable
            // and not as a format argument.
            warn(cls, format(pattern, args), throwable);
        }
    }

    public static void error(Class<?> cls, String message, Throwable throwable) {
        if (delegate.isLoggable(6)) {
            delegate.error(tagOf(cls), message, throwable);
        }
    }

    public static void debug(Class<?> cls, String pattern, Object arg1) {
        if (delegate.isLoggable(3)) {
            delegate.debug(tagOf(cls), format(pattern, arg1));
        }
    }

    public static void warn(Class<?> cls, String message, Throwable throwable) {
        if (delegate.isLoggable(5)) {
            delegate.warn(tagOf(cls), message, throwable);
        }
    }

    public static void debug(String tag, String message, Throwable throwable) {
        if (delegate.isLoggable(3)) {
            delegate.debug(tag, message, throwable);
        }
    }

    public static void wtf(String tag, String message) {
        if (delegate.isLoggable(6)) {
            delegate.wtf(tag, message);
        }
    }

    public static void wtf(Class<?> cls, String message) {
        if (delegate.isLoggable(6)) {
            delegate.wtf(tagOf(cls), message);
        }
    }

    public static void wtf(String tag, String message, Throwable throwable) {
        if (delegate.isLoggable(6)) {
            delegate.wtf(tag, message, throwable);
        }
    }

    public static void wtf(String tag, String pattern, Object... args) {
        if (delegate.isLoggable(6)) {
            delegate.wtf(tag, format(pattern, args));
        }
    }

    public static void wtf(Class<?> cls, String pattern, Object... args) {
        if (delegate.isLoggable(6)) {
            delegate.wtf(tagOf(cls), format(pattern, args));
        }
    }

    public static void wtf(Class<?> cls, Throwable throwable, String pattern, Object... args) {
        if (delegate.isLoggable(6)) {
            // The pattern is formatted first and the throwable is passed separately, so the
            // printer appends its stack trace after the formatted text.
            delegate.wtf(tagOf(cls), format(pattern, args), throwable);
        }
    }

    public static void wtf(Class<?> cls, String message, Throwable throwable) {
        if (delegate.isLoggable(6)) {
            delegate.wtf(tagOf(cls), message, throwable);
        }
    }
}
