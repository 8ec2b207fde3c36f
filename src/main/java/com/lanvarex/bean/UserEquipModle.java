/*
 * Holds one user equipment record as plain String properties, mapped by the LiteOrm @Table
 * annotation to the "equipmodle" table and extending BaseModle. Every getter and setter only reads
 * or writes its field, with no checks, defaults or conversion.
 */
package com.lanvarex.bean;

import com.litesuits.orm.db.annotation.Table;

/**
 * 用户装备实体
 */
@Table("equipmodle")
public class UserEquipModle extends BaseModle{
	private static final long serialVersionUID = 1L;
	/**
	 * Every value here is kept as a String, including status, used life and the retired flag, so
	 * any numeric or boolean meaning must be parsed by callers; each field stays null until its
	 * setter runs.
	 */
	private String id,username,use_status,equip_used_life,has_retired,equip_name,equip_brand_type,equip_img,equipped_img,add_type,equip_id;
	/**
	 * The brand name and icon sit beside the equipment fields and are set independently of
	 * equip_brand_type, so nothing here keeps them consistent with it.
	 */
	private String brand_name;
	private String brand_icon;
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

}
