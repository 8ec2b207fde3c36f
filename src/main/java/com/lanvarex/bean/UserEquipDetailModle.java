/*
 * Serializable equipment entry stored by LiteOrm in the equipdetailmodle table, pairing a user
 * name and record id with brand, equipment, life and wear fields. Every field is a String,
 * including life, used life, retired state and wear rate, so comparisons need parsing first: as
 * text, "1000" sorts before "900". It repeats most of EquipListDetailModle's fields but has no
 * equip_abstract and no toString.
 */
package com.lanvarex.bean;

import com.litesuits.orm.db.annotation.Table;

/**
 * 装备实体类
 * */
@Table("equipdetailmodle")
public class UserEquipDetailModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	private String username;
	/**
	 * The record id is text here, unlike the int ids in RunDateModle and RunTypeBean.
	 */
	private String id;
	private String brand_name;
	private String brand_icon;
	private String equip_id;
	private String equip_name;
	private String equip_brand_type;
	private String equip_img;
	private String equip_life;
	private String equip_used_life;
	/**
	 * Retired state is a String, not a boolean, so any check must compare text.
	 */
	private String has_retired;
	/**
	 * Stored as given; nothing here computes it from equip_used_life and equip_life.
	 */
	private String wear_rate;


	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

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

	public String getWear_rate() {
		return wear_rate;
	}

	public void setWear_rate(String wear_rate) {
		this.wear_rate = wear_rate;
	}

}
