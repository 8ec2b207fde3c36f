/*
 * Describes one piece of a user's equipment, with server fields kept as strings and a few helpers
 * on top. getImageUri picks a network or local image source. hasRetired and getRetriedValue
 * convert between the string status codes and booleans. getWear_rate caps the returned wear
 * percentage at 100%. The EquipType field is separate state set by callers and is not derived from
 * has_retired.
 */
package com.lorrevex.marathonappforandroid.model;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.ralmebex.model.BaseModel;
import com.lorrevex.marathonappforandroid.util.ExceptionLogger;
import com.lorrevex.marathonappforandroid.util.ImageSourceChecker;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.io.File;

public class UserEquipModel extends BaseModel {

	/**
	 *  序列化ID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Status codes for has_retired: 1 for in use, 2 for retired.
	 */
	private static final String STATUS_NORMAL = "1";
	private static final String STATUS_RETIRED = "2";

	/**
	 * Starts as RETIRED for every new instance until setEquipType changes it.
	 */
	private EquipType mEquipType = EquipType.RETIRED;

	private String equip_used_life;
	private String has_retired;//"是否退役",
	private String equip_name;//"装备名称",
	private String equip_brand_type;//"装备型号",
	private String equip_img;//"装备图片",
	private String wear_rate;//"装备磨损度",
	private String equip_id;//"装备ID",
	private String equipped_img;//"装备图片url",
	private String use_status;
	private String add_type;
	private String username;//用户名
	private String brand_name; //品牌名称
	private String brand_icon; //品牌图标
	private String equip_life; //装备寿命
	private String equip_abstract; //装备描述


	/**
	 * Local file path, used by getImageUri when the image is not taken from the network.
	 */
	public String local_img;

	public EquipType getEquipType() {
		return mEquipType;
	}

	public void setEquipType(EquipType mEquipType) {
		this.mEquipType = mEquipType;
	}

	/**
	 * ImageSourceChecker decides the source: for network, equip_img is parsed into a Uri,
	 * otherwise local_img becomes a file Uri. Any exception, such as new File throwing on a null
	 * local_img, is logged and null is returned.
	 */
	public Uri getImageUri(Context context) {
		Uri uri = null;
		try {
			if (ImageSourceChecker.isNetworkImage(context)) {
				uri = UriUtil.parseUriOrNull(this.getEquip_img());
			} else {
				uri = Uri.fromFile(new File(local_img));
			}
		} catch (Exception e) {
			ExceptionLogger.log(e);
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
	 * id is declared in BaseModel rather than here.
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

	/**
	 * Only the exact string 2 counts as retired; null or 1 give false.
	 */
	public boolean hasRetired() {
		return STATUS_RETIRED.equals(has_retired);
	}

	/**
	 * Inverse of hasRetired: true maps to 2 and false to 1.
	 */
	public static String getRetriedValue(boolean isRetired) {
		return isRetired ? STATUS_RETIRED : STATUS_NORMAL;
	}

	public void setHas_retired(String has_retired) {
		this.has_retired = has_retired;
	}

	public String getEquip_name() {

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
	 * Drops the last character and parses the rest as a number, so 150% parses 150 and returns
	 * 100%, while 80% is returned unchanged. A null or empty value is returned as is. Any other
	 * value must be a number followed by one character, or parseFloat throws
	 * NumberFormatException, which is not caught here.
	 */
	public String getWear_rate() {
		if(!StringUtils.isEmpty(wear_rate)){
			if(Float.parseFloat( wear_rate.substring(0, wear_rate.length()-1))> 100.f){
				return "100%";
			}else{
				return wear_rate;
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

	public enum EquipType{
		WEAR, NORMAL, RETIRED
	}

}
