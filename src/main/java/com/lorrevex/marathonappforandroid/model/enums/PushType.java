package com.lorrevex.marathonappforandroid.model.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Codes start at "3", so fromValue of any other string, such as "1", returns null and the push is
 * treated as untyped.
 */
public enum  PushType {

    SYSTEM("3"),
    OFFLINE("4"),
    UPDATE("5"),
    WINBALLOT("6"),
    TRAINING("7");

    PushType(String value) {
        mValue = value;
    }

    /**
     * Get the ENUM by String Value.
     *
     * @param str String value.
     * @return matching ENUM.
     */
    public static PushType fromValue(String str) {
        // A null str throws NullPointerException before the lookup.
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
    private static final Map<String, PushType> STRING_MAPPING = new HashMap<>();

    static {
        PushType[] values = PushType.values();
        for (PushType type : values) {
            STRING_MAPPING.put(type.toString().toUpperCase(), type);
        }
    }
}
