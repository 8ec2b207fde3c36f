package com.lorrevex.marathonappforandroid.model.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The codes "1" to "5" map one-to-one to constants, and toString returns the code.
 */
public enum  SexyType {

    MALA("1"),
    WEIXIN("2"),
    QQ("3"),
    WEIBO("4"),
    FACEBOOK("5");

    SexyType(String value) {
        mValue = value;
    }

    /**
     * Get the ENUM by String Value.
     *
     * @param str String value.
     * @return matching ENUM.
     */
    public static SexyType fromValue(String str) {
        // Unknown codes give null; a null str throws NullPointerException.
        return STRING_MAPPING.get(str.toUpperCase());
    }

    /**
     * get the enum string form value;
     */
    public String toString() {
        return mValue;
    }

    /** String value. */
    private final String mValue;

    /** Mapping between string value and enum. */
    private static final Map<String, SexyType> STRING_MAPPING = new HashMap<>();

    static {
        // Map keys come from toString, so changing toString changes what fromValue accepts.
        SexyType[] values = SexyType.values();
        for (SexyType sexyType : values) {
            STRING_MAPPING.put(sexyType.toString().toUpperCase(), sexyType);
        }
    }
}
