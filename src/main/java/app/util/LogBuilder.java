/*
 * Collects parts into one log line through chained append calls; toString returns the text so far.
 */
package app.util;

/**
 * Builds one log line from parts.
 */
public class LogBuilder {

    private final StringBuilder text;

    private LogBuilder(String start) {
        text = new StringBuilder(start);
    }

    public static LogBuilder of(String start) {
        return new LogBuilder(start);
    }

    /**
     * Appends the part's String.valueOf form, so a null part adds "null".
     */
    public LogBuilder append(Object part) {
        text.append(part);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
