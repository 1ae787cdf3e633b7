/*
 * Severity-level logging contract with a plain and a Throwable-carrying variant per level, plus
 * isLoggable so callers can skip building messages that would be dropped.
 */
package app.logging;

public interface LogPrinter {
    void debug(String tag, String message);

    void debug(String tag, String message, Throwable throwable);

    void error(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    boolean isLoggable(int level);

    void verbose(String tag, String message);

    void warn(String tag, String message);

    void warn(String tag, String message, Throwable throwable);

    void wtf(String tag, String message);

    void wtf(String tag, String message, Throwable throwable);
}
