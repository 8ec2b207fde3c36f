/*
 * Gson-mapped equipment record whose snake_case JSON keys fill the public fields; the three
 * helpers test string flags against "1".
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class RunEquipment extends BaseModel{

    @SerializedName("equip_used_life")
    public float equipUsedLife;

    @SerializedName("add_type")
    public String addType;// 装备添加类型

    @SerializedName("use_status")
    public String useStatus;// 使用状态 0 未使用 1 正在使用

    public String price;

    @SerializedName("brand_icon")
    public String brandIcon;

    @SerializedName("brand_name")
    public String brandName;

    @SerializedName("equipped_img")
    public String equippedImg;

    @SerializedName("equip_img")
    public String equipImg;

    @SerializedName("equip_name")
    public String equipName;

    @SerializedName("equip_brand_type")
    public String equipBrandType;

    public String trademark;

    @SerializedName("brand_abstract")
    public String brandAbstract;

    @SerializedName("used_life")
    public String usedLife;

    @SerializedName("has_retired")
    public String hasRetired; // 是否已退役 0:否 1:是


    /**
     * True only when hasRetired equals "1"; null or any other value gives false.
     */
    public boolean hasNotRetired() {
        return "1".equals(hasRetired);
    }

    /**
     * True only when addType equals "1".
     */
    public boolean isSystemDefined(){
        return "1".equals(addType);
    }
    /**
     * True only when useStatus equals "1", which the field comment marks as in use.
     */
    public boolean isUsing(){
        return "1".equals(useStatus);
    }

}
