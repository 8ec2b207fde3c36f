package app.function;

/**
 * One-argument consumer whose accept may throw any checked exception (the same contract as ThrowingConsumer).
 */
public interface Consumer<T> extends ThrowingConsumer<T> {
}
