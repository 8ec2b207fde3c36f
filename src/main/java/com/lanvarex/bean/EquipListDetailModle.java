/*
 * Plain serializable holder for one equipment listing: brand name and icon, plus the equipment's
 * id, name, brand type, image, life and abstract, each a String with a getter and setter. Setters
 * store values exactly as given, with no parsing or checks, so each field reads null until it is
 * set.
 */
package com.lanvarex.bean;

public class EquipListDetailModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	private String brand_name;
	private String brand_icon;
	private String equip_id;
	private String equip_name;
	private String equip_brand_type;
	private String equip_img;
	/**
	 * Life is kept as text here, so any numeric use needs parsing first.
	 */
	private String equip_life;
	private String equip_abstract;
	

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
		// Joins name=value pairs with commas in field order but stops at equip_life, so
		// equip_abstract is not shown; a null field prints as null, e.g.
		// brand_name=null,brand_icon=....
		return "brand_name=" + brand_name + ",brand_icon=" + brand_icon
				+ ",equip_id=" + equip_id + ",equip_name=" + equip_name
				+ ",equip_brand_type=" + equip_brand_type + ",equip_img="
				+ equip_img + ",equip_life=" + equip_life;
	}

}
