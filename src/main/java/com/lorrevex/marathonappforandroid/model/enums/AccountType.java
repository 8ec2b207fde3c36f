package com.lorrevex.marathonappforandroid.model.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant carries a string code; toString returns that code rather than the constant name,
 * so the map below is keyed by codes.
 */
public enum  AccountType {

    MALA("1"),
    WEIXIN("2"),
    QQ("3"),
    WEIBO("4"),
    FACEBOOK("5"),
    PHONE("4"),
    EMAIL("5");

    AccountType(String value) {
        mValue = value;
    }

    /**
     * Get the ENUM by String Value.
     *
     * @param str String value.
     * @return matching ENUM.
     */
    public static AccountType fromValue(String str) {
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
    private static final Map<String, AccountType> STRING_MAPPING = new HashMap<>();

    static {
        AccountType[] values = AccountType.values();
        for (AccountType accountType : values) {
            STRING_MAPPING.put(accountType.toString().toUpperCase(), accountType);
        }
    }
}
