package com.lorrevex.marathonappforandroid.widget.dragscaleview.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * 除法运算方法
     * @param v1 被除数
     * @param v2 除数
     * @param scale 除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     * @return Two float numbers are divided
     */
    public static String div(double v1,double v2,int scale){
        // BigDecimal.valueOf(double) uses the double's shortest decimal form, so div(0.1, 1, 20)
        // gives 0.10000000000000000000. A v2 of zero throws ArithmeticException.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.divide(b2,scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 判断通讯录名称是否合法 只判断首字母，a-z|A-Z|汉字
     */
    public static boolean addressBookName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Only the first character is tested: ASCII letters first, then U+4E00 to U+9FA5.
        name = name.charAt(0) + "";
        Pattern p = Pattern.compile("[a-zA-Z]");
        Matcher m = p.matcher(name);
        if (m.matches()) {//a-z
            return true;
        } else {
            p = Pattern.compile("[\u4e00-\u9fa5]");
            m = p.matcher(name);
            return m.matches();//汉字
        }
    }

    /**
     * 判断是否是英文
     */
    public static boolean isEnglish(String name) {
        // The pattern uses *, so an empty string returns true. A null name throws
        // NullPointerException.
        return name.matches("^[a-zA-Z]*");
    }

    public static CharSequence trimTrailingWhitespace(CharSequence source) {
        if (source == null) {
            return "";
        } else {
            int i = source.length();
            // Walks back from the end. i stops at the last non-whitespace index, or at -1 if every
            // character is whitespace, which gives an empty result. For example, "ab  " gives
            // "ab".
            do {
                if (--i < 0) {
                    break;
                }
            } while (Character.isWhitespace(source.charAt(i)));

            return source.subSequence(0, i + 1);
        }
    }
}
