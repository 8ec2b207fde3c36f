package logging;

/**
 * The short-named error log some callers use; writes through the app's Logger.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String message) {
        Logger.error(message);
    }
}
