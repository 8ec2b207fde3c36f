/*
 * Serializable AndroidAnnotations bean pairing an int id with a field alias and that field's
 * content, both stored as text.
 */
package com.lanvarex.bean;

import org.androidannotations.annotations.EBean;

@EBean
public class PersonalInformationModle extends BaseModle {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive, so it is 0 until setId runs.
	 */
	private int id;	
	private String field_alias;
	private String field_content;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getField_alias() {
		return field_alias;
	}
	public void setField_alias(String field_alias) {
		this.field_alias = field_alias;
	}
	public String getField_content() {
		return field_content;
	}
	public void setField_content(String field_content) {
		this.field_content = field_content;
	}
	/**
	 * Static accessor for the fixed serialization id 1L; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}	
	
	
}
