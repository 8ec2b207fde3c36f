/*
 * Holds one system message as three strings (id, title and create_time), with no parsing of the
 * time and no check on any value.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMsgModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String create_time;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
}
