/*
 * Orders strings ignoring case; arguments that are not Strings fail the cast.
 */
package net.rentarex;

import java.util.Comparator;

/**
 * 字符串比较器
 */
public class StringComparator implements Comparator {

    public int compareStrings(String lhs, String rhs) {
        return lhs.compareToIgnoreCase(rhs);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareStrings((String) lhs, (String) rhs);
    }

}
