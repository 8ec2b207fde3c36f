/*
 * Bean for one piece of equipment with getters and setters over string fields, where distances and
 * flags are strings too. getWear_rate is the only accessor that changes what it returns: it caps a
 * percentage text above 100 at "100%". mEquipType starts as RETIRED and changes only through
 * setEquipType.
 */
package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;
import com.lorrevex.marathonappforandroid.util.StringUtils;

public class UserEquipDetailModle extends BaseModel{
    private String username;
    private String equip_used_life;//装备使用公里数
    private String has_retired;//是否已经退役 0,1
    private String equip_name;//装备名称
    private String equip_brand_type;//品牌型号
    private String equip_img;//装备图片
    private String brand_name;//品牌名称
    private String brand_icon;//品牌的icon地址
    private String equip_id;
    private String wear_rate;
    private String equip_life;

    private static final long serialVersionUID = 1L;



    /**
     * retired	退役装备列表
     */
    public enum EquipType {
        ADD, RETIRED
    }
    /**
     * Local tag with two values, ADD or RETIRED; it defaults to RETIRED until setEquipType is
     * called.
     */
    private EquipType mEquipType = EquipType.RETIRED;

    public EquipType getEquipType() {
        return mEquipType;
    }

    public void setEquipType(EquipType mEquipType) {
        this.mEquipType = mEquipType;
    }


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * id is inherited from the superclass; these two accessors read and write that field.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getEquip_used_life() {
        return equip_used_life;
    }

    public void setEquip_used_life(String equip_used_life) {
        this.equip_used_life = equip_used_life;
    }
    public String getHas_retired() {
        return has_retired;
    }

    public void setHas_retired(String has_retired) {
        this.has_retired = has_retired;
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
    public String getEquip_life() {
        return equip_life;
    }

    public void setEquip_life(String equip_life) {
        this.equip_life = equip_life;
    }
    /**
     * Returns the stored text unchanged unless its number is above 100. "120%" drops its last
     * character to give 120, so "100%" comes back; "85%" gives 85 and comes back as "85%".
     */
    public String getWear_rate() {
        if(!StringUtils.isEmpty(wear_rate)){
            // Precondition: the last character is a unit sign and the rest is a number. Otherwise
            // Float.parseFloat throws NumberFormatException, which this getter lets through to the
            // caller.
            float rate = Float.parseFloat(wear_rate.substring(0,wear_rate.length()-1));
            if(rate > 100){
                return "100%";
            }
        }
        return wear_rate;
    }

    public void setWear_rate(String wear_rate) {
        this.wear_rate = wear_rate;
    }
}
