/*
 * Returns a class's declared methods in a repeatable order picked by its MethodOrder annotation.
 * getSortedMethods asks getComparator for a comparator and sorts the reflected array in place;
 * hashOrder is used when the annotation is absent.
 */
package app.reflect;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;

import app.annotation.MethodOrder;

public class MethodSorter {
    public static Method[] getSortedMethods(Class<?> clazz) {
        Comparator comparator = getComparator(clazz.getAnnotation(MethodOrder.class));
        Method[] methods = clazz.getDeclaredMethods();
        if (comparator != null) {
            Arrays.sort(methods, comparator);
        }

        return methods;
    }

    // Without an annotation the methods are ordered by the hash of their names
    public static Comparator<Method> getComparator(MethodOrder order) {
        return order == null ? hashOrder : order.value().getComparator();
    }

    public static final Comparator<Method> nameOrder = new Comparator<Method>() {
        @Override
        public int compare(Method first, Method second) {
            int result = first.getName().compareTo(second.getName());
            // Overloads share a name, so the full signature string breaks ties and keeps the order
            // total.
            return result != 0 ? result : first.toString().compareTo(second.toString());
        }
    };
    public static final Comparator<Method> hashOrder = new Comparator<Method>() {
        @Override
        public int compare(Method first, Method second) {
            int firstHash = first.getName().hashCode();
            int secondHash = second.getName().hashCode();
            if (firstHash != secondHash) {
                // Compares instead of subtracting, which could overflow; e.g. name "a" (hash 97)
                // sorts before "b" (hash 98).
                return firstHash < secondHash ? -1 : 1;
            } else {
                return MethodSorter.nameOrder.compare(first, second);
            }
        }
    };
}
