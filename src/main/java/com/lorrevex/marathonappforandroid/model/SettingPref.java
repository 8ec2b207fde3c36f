/*
 * Gson-mapped settings: the JSON key "switch" fills switchValue, plus sex.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class SettingPref extends BaseModel{
    @SerializedName("switch")
    public int switchValue;

    public int sex;
}
