/*
 * Models the sign-up form for one event, keyed by event_m_id, as a list of groups and a list of
 * match types. Its nested classes describe the pieces: a group has a fields list, a field has a
 * settings list, a setting has an items list, and a match type has prices, times, an address and a
 * player count. Every list is a raw List, so element types are not checked at compile time and
 * readers must cast each element. The nested classes are inner rather than static, so each needs
 * an enclosing instance to be created and keeps a reference to it.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 报名信息表：分组、字段、设置与赛事类型
 */
public class SubmittedPersonalInformationModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	private int event_m_id;
	/**
	 * These are raw lists, so they hold whatever element type the code that fills them stores;
	 * nothing here checks it.
	 */
	private List groups;
	private List event_match_types;

	public int getEvent_m_id() {
		return event_m_id;
	}

	public void setEvent_m_id(int event_m_id) {
		this.event_m_id = event_m_id;
	}

	public List getGroups() {
		return groups;
	}

	public void setGroups(List groups) {
		this.groups = groups;
	}

	public List getEvent_match_types() {
		return event_match_types;
	}

	public void setEvent_match_types(List event_match_types) {
		this.event_match_types = event_match_types;
	}

	/**
	 * Because Field is an inner class, it is created as outer.new Field(), and Java serialization
	 * of a Field also writes its enclosing SubmittedPersonalInformationModle.
	 */
	public class Field implements java.io.Serializable {
		private String field_type;
		private String field_alias;
		/**
		 * associate_field_alias and Setting.associate_field_value are plain strings; any matching
		 * between them happens outside this class.
		 */
		private String associate_field_alias;
		private List settings;
		private String field_title;
		private String field_cache_content;
		private int field_id;
		/**
		 * field_sort and group_sort are strings, so sorting by them as text puts "10" before "9";
		 * parse them to get numeric order.
		 */
		private String field_sort;

		public String getField_type() {
			return field_type;
		}

		public void setField_type(String field_type) {
			this.field_type = field_type;
		}

		public String getField_alias() {
			return field_alias;
		}

		public void setField_alias(String field_alias) {
			this.field_alias = field_alias;
		}

		public String getAssociate_field_alias() {
			return associate_field_alias;
		}

		public void setAssociate_field_alias(String associate_field_alias) {
			this.associate_field_alias = associate_field_alias;
		}

		public List getSettings() {
			return settings;
		}

		public void setSettings(List settings) {
			this.settings = settings;
		}

		public String getField_title() {
			return field_title;
		}

		public void setField_title(String field_title) {
			this.field_title = field_title;
		}

		public String getField_cache_content() {
			return field_cache_content;
		}

		public void setField_cache_content(String field_cache_content) {
			this.field_cache_content = field_cache_content;
		}

		public int getField_id() {
			return field_id;
		}

		public void setField_id(int field_id) {
			this.field_id = field_id;
		}

		public String getField_sort() {
			return field_sort;
		}

		public void setField_sort(String field_sort) {
			this.field_sort = field_sort;
		}
	}

	/**
	 * Same inner-class rule as Field: a Group needs an enclosing instance. group_id is an int that
	 * reads 0 until set.
	 */
	public class Group implements java.io.Serializable {
		private String group_title;
		private List fields;
		private int group_id;
		private String group_sort;

		public String getGroup_title() {
			return group_title;
		}

		public void setGroup_title(String group_title) {
			this.group_title = group_title;
		}

		public List getFields() {
			return fields;
		}

		public void setFields(List fields) {
			this.fields = fields;
		}

		public int getGroup_id() {
			return group_id;
		}

		public void setGroup_id(int group_id) {
			this.group_id = group_id;
		}

		public String getGroup_sort() {
			return group_sort;
		}

		public void setGroup_sort(String group_sort) {
			this.group_sort = group_sort;
		}
	}

	public class Setting implements java.io.Serializable {
		private String associate_field_value;
		/**
		 * is_required and is_displayed are strings, not booleans, and which values count as true
		 * is not defined here.
		 */
		private String is_required;
		private String is_displayed;
		/**
		 * check_rule is only stored as text; nothing in this class applies it to any input.
		 */
		private String check_rule;
		private List items;
		private String default_value;
		private int setting_id;

		public String getAssociate_field_value() {
			return associate_field_value;
		}

		public void setAssociate_field_value(String associate_field_value) {
			this.associate_field_value = associate_field_value;
		}

		public String getIs_required() {
			return is_required;
		}

		public void setIs_required(String is_required) {
			this.is_required = is_required;
		}

		public String getIs_displayed() {
			return is_displayed;
		}

		public void setIs_displayed(String is_displayed) {
			this.is_displayed = is_displayed;
		}

		public String getCheck_rule() {
			return check_rule;
		}

		public void setCheck_rule(String check_rule) {
			this.check_rule = check_rule;
		}

		public List getItems() {
			return items;
		}

		public void setItems(List items) {
			this.items = items;
		}

		public String getDefault_value() {
			return default_value;
		}

		public void setDefault_value(String default_value) {
			this.default_value = default_value;
		}

		public int getSetting_id() {
			return setting_id;
		}

		public void setSetting_id(int setting_id) {
			this.setting_id = setting_id;
		}
	}

	public class EventMatchType implements java.io.Serializable {
		private String match_name;
		private int match_id;
		/**
		 * Both prices, the start and end times and player_count are all strings, so any comparison
		 * or sum needs parsing and handling of null or malformed values.
		 */
		private String price_in;
		private String price_out;
		private String start_time;
		private String end_time;
		private String address;
		private String player_count;

		public String getMatch_name() {
			return match_name;
		}

		public void setMatch_name(String match_name) {
			this.match_name = match_name;
		}

		public int getMatch_id() {
			return match_id;
		}

		public void setMatch_id(int match_id) {
			this.match_id = match_id;
		}

		public String getPrice_in() {
			return price_in;
		}

		public void setPrice_in(String price_in) {
			this.price_in = price_in;
		}

		public String getPrice_out() {
			return price_out;
		}

		public void setPrice_out(String price_out) {
			this.price_out = price_out;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getPlayer_count() {
			return player_count;
		}

		public void setPlayer_count(String player_count) {
			this.player_count = player_count;
		}
	}

	/**
	 * Item pairs an int key with a string value. Like the other inner classes, it needs an
	 * enclosing instance, and its key reads 0 until set.
	 */
	public class Item implements java.io.Serializable {
		private String value;
		private int key;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public int getKey() {
			return key;
		}

		public void setKey(int key) {
			this.key = key;
		}
	}
}
