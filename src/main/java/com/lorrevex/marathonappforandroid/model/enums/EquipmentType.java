/*
 * Wearable equipment kinds that Gson maps to and from their lowercase JSON names.
 */
package com.lorrevex.marathonappforandroid.model.enums;

import com.google.gson.annotations.SerializedName;

public enum EquipmentType {

    @SerializedName("shoes")
    SHOES,

    @SerializedName("clothes")
    CLOTHES,

    @SerializedName("trousers")
    TROUSERS
}
