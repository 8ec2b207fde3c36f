/*
 * Holds one item of equipment under a brand: its name, id, image and the brand's icon, all strings
 * that stay null until set.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 品牌下的装备
 */
public class EquipListModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	private String equip_name;
	/**
	 * The id is a String, so it is compared and passed on as text.
	 */
	private String equip_id;
	private String equip_img;
	private String brand_icon;

	public String getEquip_name() {
		return equip_name;
	}

	public void setEquip_name(String equip_name) {
		this.equip_name = equip_name;
	}

	public String getEquip_id() {
		return equip_id;
	}

	public void setEquip_id(String equip_id) {
		this.equip_id = equip_id;
	}

	public String getEquip_img() {
		return equip_img;
	}

	public void setEquip_img(String equip_img) {
		this.equip_img = equip_img;
	}

	public String getBrand_icon() {
		return brand_icon;
	}

	public void setBrand_icon(String brand_icon) {
		this.brand_icon = brand_icon;
	}
}
