package com.lorrevex.marathonappforandroid.model.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 穿戴设备
 * */
public enum  EquipType {

    /**
     * Codes are lowercase, but keys and input are both uppercased, so fromValue("Shoes") and
     * fromValue("SHOES") both return SHOES.
     */
    SHOES("shoes"),
    CLOTHES("clothes"),
    TROUSERS("trousers");

    EquipType(String value) {
        mValue = value;
    }

    /**
     * Get the ENUM by String Value.
     *
     * @param str String value.
     * @return matching ENUM.
     */
    public static EquipType fromValue(String str) {
        // Returns null for unknown input and throws NullPointerException for null.
        return STRING_MAPPING.get(str.toUpperCase());
    }

    /**
     * get the enum string from value;
     */
    public String toString() {
        return mValue;
    }

    /** String value. */
    private final String mValue;

    /** Mapping between string value and enum. */
    private static final Map<String, EquipType> STRING_MAPPING = new HashMap<>();

    static {
        EquipType[] values = EquipType.values();
        for (EquipType equipType : values) {
            STRING_MAPPING.put(equipType.toString().toUpperCase(), equipType);
        }
    }
}
