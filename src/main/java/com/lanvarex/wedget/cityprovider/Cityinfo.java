/*
 * A serializable pair of an id and a name for a province or city, read by CityCodeUtil.
 */
package com.lanvarex.wedget.cityprovider;

import java.io.Serializable;

/**
 * 省或市：编码与名称
 */
public class Cityinfo implements Serializable {
	private String id;
	private String city_name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
}
