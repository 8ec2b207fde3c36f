/*
 * Medal record stored in the medal table through the LiteOrm annotations and also used as a plain
 * bean. Besides its field accessors, it orders medals by their numeric id.
 */
package com.lanvarex.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.util.List;

/**
 * 勋章
 */
@Table("medal")
public class MedalModle extends BaseModle implements Comparable<MedalModle> {
	private static final long serialVersionUID = 1L;

	/**
	 * _id is the table's own auto-increment key and is separate from the string id that compareTo
	 * reads; no accessor exposes it.
	 */
	@PrimaryKey(AssignType.AUTO_INCREMENT)
	private long _id;
	
	private String id;
	private String img;
	private String name;
	private String text;
	private int key;
	private int type;
	/**
	 * The min and max bounds for distance, pace and take time are kept as strings; nothing here
	 * parses or compares them.
	 */
	private String max_distance;
	private String min_distance;
	private String max_pace;
	private String min_pace;
	private String max_take_time;
	private String min_take_time;
	private String username;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMax_distance() {
		return max_distance;
	}

	public void setMax_distance(String max_distance) {
		this.max_distance = max_distance;
	}

	public String getMin_distance() {
		return min_distance;
	}

	public void setMin_distance(String min_distance) {
		this.min_distance = min_distance;
	}

	public String getMax_pace() {
		return max_pace;
	}

	public void setMax_pace(String max_pace) {
		this.max_pace = max_pace;
	}

	public String getMin_pace() {
		return min_pace;
	}

	public void setMin_pace(String min_pace) {
		this.min_pace = min_pace;
	}

	public String getMax_take_time() {
		return max_take_time;
	}

	public void setMax_take_time(String max_take_time) {
		this.max_take_time = max_take_time;
	}

	public String getMin_take_time() {
		return min_take_time;
	}

	public void setMin_take_time(String min_take_time) {
		this.min_take_time = min_take_time;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/** 按编号排列 */
	@Override
	public int compareTo(MedalModle other) {
		// Both ids go through number, so the ordering is numeric: "9" sorts before "10", unlike
		// string order, and two unparsable ids compare as equal.
		return Long.compare(number(id), number(other.id));
	}

	/**
	 * Parses text as a long. Null, blank, non-numeric or out-of-range text throws a
	 * RuntimeException and maps to Long.MAX_VALUE, so such medals sort after every numeric id. For
	 * example, "abc" becomes MAX_VALUE and "42" becomes 42.
	 */
	private static long number(String text) {
		try {
			return Long.parseLong(text);
		} catch (RuntimeException e) {
			return Long.MAX_VALUE;
		}
	}
}
