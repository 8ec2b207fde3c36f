package com.lorrevex.marathonappforandroid.model.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * toString returns "1" or "2", so string concatenation and logging show the code, not EMAIL or
 * PHONE.
 */
public enum  RegisterType {

    EMAIL("1"),
    PHONE("2");

    RegisterType(String value) {
        mValue = value;
    }

    /**
     * Get the ENUM by String Value.
     *
     * @param str String value.
     * @return matching ENUM.
     */
    public static RegisterType fromValue(String str) {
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
    private static final Map<String, RegisterType> STRING_MAPPING = new HashMap<>();

    static {
        RegisterType[] values = RegisterType.values();
        for (RegisterType accountType : values) {
            STRING_MAPPING.put(accountType.toString().toUpperCase(), accountType);
        }
    }
}
