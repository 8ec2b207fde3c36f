package com.lorrevex.marathonappforandroid.model.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * toString yields the numeric code, so BIND gives "4", and fromValue("4") gives BIND back.
 */
public enum CheckCodeType {

    NORMAL("1"),
    PASSWORD_FIND("2"),
    REGISTER("3"),
    BIND("4");

    CheckCodeType(String value) {
        mValue = value;
    }

    /**
     * Get the ENUM by String Value.
     *
     * @param str String value.
     * @return matching ENUM.
     */
    public static CheckCodeType fromValue(String str) {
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
    private static final Map<String, CheckCodeType> STRING_MAPPING = new HashMap<>();

    static {
        CheckCodeType[] values = CheckCodeType.values();
        for (CheckCodeType accountType : values) {
            STRING_MAPPING.put(accountType.toString().toUpperCase(), accountType);
        }
    }
}
