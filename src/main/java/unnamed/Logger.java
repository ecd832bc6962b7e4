package unnamed;

import android.util.Log;

/**
 * Logger of the work-scheduling parts: tags carry the "WM-" prefix, cut to Android's 23 characters,
 * and errors go to the Android log.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
