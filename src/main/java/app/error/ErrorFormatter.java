/*
 * Builds the error line "file1 -> file2: message", omitting each part whose argument is null;
 * formatMessage just calls format.
 */
package app.error;

import java.io.File;

public final class ErrorFormatter {

    public static final String formatMessage(File file1, File file2, String message) {
        return format(file1, file2, message);
    }

    public static final String format(File file1, File file2, String message) {
        // Example: (null, b, "x") gives " -> b: x".
        final StringBuilder sb = new StringBuilder(file1 == null ? "" : file1.toString());
        if (file2 != null) {
            sb.append(" -> " + file2);
        }
        if (message != null) {
            sb.append(": " + message);
        }
        return sb.toString();
    }
}
