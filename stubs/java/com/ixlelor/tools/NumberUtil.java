// Stand-in for the Fenqile pay SDK's number helper (com.ixlelor.tools).
package com.ixlelor.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {
    /**
     * Rounds value half-up to the given number of decimal places.
     */
    public static double format(double value, int scale) {
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
