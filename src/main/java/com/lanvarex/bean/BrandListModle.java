/*
 * Holds one equipment brand's id, name and display value, all strings that stay null until set,
 * with no logic beyond getters and setters.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 装备品牌
 */
public class BrandListModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String display;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}
}
