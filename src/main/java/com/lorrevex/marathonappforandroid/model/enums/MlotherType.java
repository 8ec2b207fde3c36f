package com.lorrevex.marathonappforandroid.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum  MlotherType {

    MILEAGE("mileage"),
    DISTANCE("distance"),
    PB("pb"),
    FARTHEST("farthest"),
    RECORD("record");

    /**
     * The constructor must not touch STRING_MAPPING, because the constants are built before the
     * map is assigned and it is still null then.
     */
    MlotherType(String value) {
        mValue = value;
    }

    /**
     * Get the ENUM by String Value.
     *
     * @param str String value.
     * @return matching ENUM.
     */
    public static MlotherType fromValue(String str) {
        // Matching ignores case, so "PB" and "pb" both return PB; unknown input gives null.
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
    private static final Map<String, MlotherType> STRING_MAPPING = new HashMap<>();

    static {
        MlotherType[] values = MlotherType.values();
        for (MlotherType type : values) {
            STRING_MAPPING.put(type.toString().toUpperCase(), type);
        }
    }
}
