/*
 * A consumer of a primitive long that may throw any exception.
 */
package app.function;

public interface ThrowingLongConsumer {
    /**
     * 接收 value
     */
    void accept(long value) throws Exception;
}
