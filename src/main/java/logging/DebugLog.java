package logging;

import app.logging.Logger;

/**
 * The fan app's debug log, written through the app's Logger.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void d(String pattern, Object... args) {
        Logger.debug(TAG, args.length == 0 ? pattern : String.format(pattern, args));
    }

    public static void log(String message) {
        Logger.debug(TAG, message);
    }
}
