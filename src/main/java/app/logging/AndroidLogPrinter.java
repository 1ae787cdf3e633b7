/*
 * Writes log lines to Android's Log through one shared instance, mapping each severity method to a
 * Log priority: 2 for verbose, 3 for debug, 5 for warn, and 6 for both error and wtf. Every tag is
 * prefixed with the instance tag. Overloads that take a Throwable append its printed stack trace
 * to the message. The printer writes whatever it is given, and only isLoggable looks at minLevel,
 * so filtering happens in callers that ask it first.
 */
package app.logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AndroidLogPrinter implements LogPrinter {
    public static final AndroidLogPrinter instance = new AndroidLogPrinter();
    /**
     * Starts as "unknown" and nothing in the class reassigns it, so every emitted tag looks like
     * "unknown:Foo".
     */
    private String tag = "unknown";
    /**
     * Priority 5 is Log.WARN, so isLoggable is true for 5 and above and false for verbose (2) and
     * debug (3).
     */
    private int minLevel = 5;

    private AndroidLogPrinter() {
    }

    public static AndroidLogPrinter getInstance() {
        return instance;
    }

    @Override
    public void debug(String tag, String message) {
        printLine(3, tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable throwable) {
        printLineWithTrace(3, tag, message, throwable);
    }

    @Override
    public void error(String tag, String message) {
        printLine(6, tag, message);
    }

    @Override
    public void verbose(String tag, String message) {
        printLine(2, tag, message);
    }

    @Override
    public boolean isLoggable(int level) {
        return this.minLevel <= level;
    }

    @Override
    public void warn(String tag, String message, Throwable throwable) {
        printLineWithTrace(5, tag, message, throwable);
    }

    @Override
    public void warn(String tag, String message) {
        printLine(5, tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        printLineWithTrace(6, tag, message, throwable);
    }

    @Override
    public void wtf(String tag, String message) {
        printLine(6, tag, message);
    }

    @Override
    public void wtf(String tag, String message, Throwable throwable) {
        printLineWithTrace(6, tag, message, throwable);
    }

    private void printLine(int priority, String tag, String message) {
        Log.println(priority, prefixTag(tag), message);
    }

    private void printLineWithTrace(int priority, String tag, String message, Throwable throwable) {
        Log.println(priority, prefixTag(tag), appendStackTrace(message, throwable));
    }

    /**
     * Joins the two tags with a colon, so caller tag "Cart" becomes "unknown:Cart"; a null
     * instance tag leaves the caller's tag unchanged.
     */
    private String prefixTag(String tag) {
        if (this.tag == null) {
            return tag;
        }
        return this.tag + ":" + tag;
    }

    /**
     * A null throwable still gets the newline, so the message then ends with "\n" and nothing
     * after it.
     */
    private static String appendStackTrace(String message, Throwable throwable) {
        return message + "\n" + stackTraceToString(throwable);
    }

    private static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter();
        // printStackTrace writes the trace, causes included, into the in-memory writer so it can
        // be returned as text.
        throwable.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }
}
