package function;

/**
 * Told when the server answers that access is no longer valid (HTTP 401).
 */
public interface AccessInvalidCallback<T> {
    void accept(T value) throws Exception;
}
