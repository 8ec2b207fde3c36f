package com.lorrevex.marathonappforandroid.model.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The constants map one-to-one to the codes "1" and "2", and toString returns the code.
 */
public enum  ComeFromType {

    NORMAL("1"),
    OFFICIAL_WEBSITE("2");

    ComeFromType(String value) {
        mValue = value;
    }

    /**
     * Get the ENUM by String Value.
     *
     * @param str String value.
     * @return matching ENUM.
     */
    public static ComeFromType fromValue(String str) {
        // Any other string gives null; a null str throws NullPointerException.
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
    private static final Map<String, ComeFromType> STRING_MAPPING = new HashMap<>();

    static {
        // This block must stay after the map declaration, because static initializers run in
        // textual order.
        ComeFromType[] values = ComeFromType.values();
        for (ComeFromType accountType : values) {
            STRING_MAPPING.put(accountType.toString().toUpperCase(), accountType);
        }
    }
}
