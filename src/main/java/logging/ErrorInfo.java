package logging;

import app.logging.Logger;

/**
 * The fan app's error log, written through the app's Logger.
 */
public class ErrorInfo {
    private static final String TAG = "ErrorInfo";

    /**
     * With no arguments the message is logged as given, so a '%' in it is not read as a format.
     */
    public static void log(String pattern, Object... args) {
        if (args.length == 0) {
            Logger.error(TAG, String.valueOf(pattern));
        } else {
            Logger.error(TAG, pattern, args);
        }
    }

    public static void logError(String message, Throwable throwable) {
        Logger.error(ErrorInfo.class, message, throwable);
    }
}
