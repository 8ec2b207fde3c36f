/*
 * Holds one equipment catalog entry as plain string fields, each with a getter and setter, on top
 * of BaseModel; toString joins most of them into a single comma-separated name=value line.
 */
package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;

public class EquipListDetailModel extends BaseModel {

    private String brand_name;		//品牌名称
    private String brand_icon;		//品牌图标
    private String equip_id;		//装备ID
    private String equip_name;		//装备名称
    private String equip_brand_type; //装备型号
    private String equip_img;		//装备图片
    /**
     * Kept as a string; nothing here parses it into a number.
     */
    private String equip_life;		//装备寿命
    /**
     * Unlike the other fields it has no label, and toString does not include it.
     */
    private String equip_abstract;

    private static final long serialVersionUID = 1L;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_icon() {
        return brand_icon;
    }

    public void setBrand_icon(String brand_icon) {
        this.brand_icon = brand_icon;
    }

    public String getEquip_id() {
        return equip_id;
    }

    public void setEquip_id(String equip_id) {
        this.equip_id = equip_id;
    }

    public String getEquip_name() {
        return equip_name;
    }

    public void setEquip_name(String equip_name) {
        this.equip_name = equip_name;
    }

    public String getEquip_brand_type() {
        return equip_brand_type;
    }

    public void setEquip_brand_type(String equip_brand_type) {
        this.equip_brand_type = equip_brand_type;
    }

    public String getEquip_img() {
        return equip_img;
    }

    public void setEquip_img(String equip_img) {
        this.equip_img = equip_img;
    }

    public String getEquip_life() {
        return equip_life;
    }

    public void setEquip_life(String equip_life) {
        this.equip_life = equip_life;
    }

    public String getEquip_abstract() {
        return equip_abstract;
    }

    public void setEquip_abstract(String equip_abstract) {
        this.equip_abstract = equip_abstract;
    }

    @Override
    public String toString() {
        // Builds name=value pairs in field order, separated by commas with no spaces; a null field
        // prints as the text null, so a missing brand_icon gives brand_icon=null.
        return "brand_name=" + this.brand_name + ",brand_icon=" + this.brand_icon +
                ",equip_id=" + this.equip_id + ",equip_name=" + this.equip_name
                + ",equip_brand_type=" + this.equip_brand_type
                + ",equip_img=" + this.equip_img + ",equip_life=" + this.equip_life;
    }
}
