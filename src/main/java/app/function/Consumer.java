package app.function;

/**
 * One-argument consumer whose accept may throw any checked exception (the same contract as g_2).
 */
public interface Consumer<T> extends g_2<T> {
}
