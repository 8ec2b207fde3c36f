package function;

/**
 * Told each time a watermark frame is added, moved or scaled.
 */
public interface FrameConsumer<T> {
    void accept(T frame) throws Exception;
}
