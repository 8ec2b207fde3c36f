/*
 * Carries a third-party login result: the type code, open id, nickname and avatar. Unlike the
 * other beans, it extends no base class.
 */
package com.lanvarex.bean;

/**
 * 第三方登录得到的用户：type 2 微信，3 QQ，4 微博
 */
public class UserInfoObject {
	/**
	 * type is a String, so compare it against "2", "3" or "4" with equals, not with ==.
	 */
	private String type;
	private String open_id;
	private String nick;
	private String head;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOpen_id() {
		return open_id;
	}

	public void setOpen_id(String open_id) {
		this.open_id = open_id;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}
}
