/*
 * A two-argument boolean test that, unlike BiPredicate, may throw any exception.
 */
package app.function;

public interface ThrowingBiPredicate<T1, T2> {

    boolean test(T1 t1, T2 t2) throws Exception;
}
