/*
 * Bean for one equipment entry with string fields and getters and setters, plus a few derived
 * reads. getImageUri picks the image source by network state: the remote equip_img text when
 * NetworkUtils reports a connection, otherwise a file URI built from local_img. getWear_rate caps
 * a percentage above 100 at "100%", and getEquip_name passes the name through
 * StringUtils.nullToEmpty. The EquipType tag starts as RETIRED and changes only through
 * setEquipType.
 */
package com.lorrevex.marathonappforandroid.model;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.ralmebex.model.BaseModel;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.io.File;

public class UserEquipModle extends BaseModel {

    private static final long serialVersionUID = 1L;

    private String username;
    private String use_status;//状态 0,1
    private String equip_used_life;//装备使用公里数
    private String has_retired;//是否已经退役 0,1
    private String equip_name;//装备名称
    private String equip_brand_type;//品牌型号
    private String equip_img;//装备图片
    private String brand_name;//品牌名称
    private String brand_icon;//品牌的icon地址
    private String add_type;
    private String equip_id;
    private String wear_rate;
    private String equip_life;

    /**
     * Public but also reached through getLocal_img and setLocal_img. getImageUri reads it directly
     * when offline, so it must hold a file path before that call.
     */
    public String local_img;//本地图片地址
    private String equip_abstract;
    private String equipped_img;//和个人详情已装备的装备图片形成区分

    /**
     * wear 装备保养列表
     * retired	退役装备列表
     */
    public enum EquipType {
        WEAR, RETIRED
    }
    /**
     * Defaults to RETIRED until setEquipType is called; this enum's other value is WEAR, not ADD
     * as in the detail model.
     */
    private EquipType mEquipType = EquipType.RETIRED;

    public EquipType getEquipType() {
        return mEquipType;
    }

    public void setEquipType(EquipType mEquipType) {
        this.mEquipType = mEquipType;
    }


    /**
     * Returns null when parsing fails or any exception is thrown, so callers must handle a null
     * Uri.
     */
    public Uri getImageUri(Context context){
        Uri uri = null;
        try {
            if(NetworkUtils.isNetworkAvailable(context)) {
                // Fresco's parseUriOrNull yields null for a null string, so a missing equip_img
                // also gives null here.
                uri = UriUtil.parseUriOrNull(getEquip_img());
            }else{
                // new File(null) throws NullPointerException, and the catch below turns that into
                // a null return.
                File file = new File(local_img);
                uri = Uri.fromFile(file);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return uri;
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
    public String getUse_status() {
        return use_status;
    }

    public void setUse_status(String use_status) {
        this.use_status = use_status;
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
        // Only this getter normalises through nullToEmpty; the other getters return fields exactly
        // as stored, null included.
        return StringUtils.nullToEmpty(equip_name);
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
    public String getEquipped_img() {
        return equipped_img;
    }

    public void setEquipped_img(String equipped_img) {
        this.equipped_img = equipped_img;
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
    public String getAdd_type() {
        return add_type;
    }

    public void setAdd_type(String add_type) {
        this.add_type = add_type;
    }
    public String getEquip_id() {
        return equip_id;
    }

    public void setEquip_id(String equip_id) {
        this.equip_id = equip_id;
    }
    public String getLocal_img() {
        return local_img;
    }

    public void setLocal_img(String local_img) {
        this.local_img = local_img;
    }
    /**
     * Same cap as in the detail model: "150%" parses to 150 and gives "100%", while "40%" comes
     * back unchanged.
     */
    public String getWear_rate() {
        if(!StringUtils.isEmpty(wear_rate)){
            // Drops the last character before parsing, so a value without a trailing sign or with
            // non-numeric text throws NumberFormatException to the caller.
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
}
