package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.Comparator;

import app.reflect.MethodSorter;

/**
 * Picks the order in which MethodSorter lists a class's methods.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MethodOrder {

    Sorting value() default Sorting.HASH;

    enum Sorting {
        /** By name, then by full signature. */
        NAME(MethodSorter.nameOrder),
        /** By the hash of the name: fixed, but not alphabetical. */
        HASH(MethodSorter.hashOrder),
        /** As the JVM returns them. */
        JVM(null);

        private final Comparator<Method> comparator;

        Sorting(Comparator<Method> comparator) {
            this.comparator = comparator;
        }

        public Comparator<Method> getComparator() {
            return comparator;
        }
    }
}
