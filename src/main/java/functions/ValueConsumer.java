package functions;

/**
 * The app's callback for a value picked in a dialog; it may throw, and the dialog code catches.
 */
public interface ValueConsumer<T> {
    void accept(T value) throws Exception;
}
