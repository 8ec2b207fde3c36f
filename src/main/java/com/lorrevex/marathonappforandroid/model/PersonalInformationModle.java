/*
 * Holds one field alias and its content as private strings behind plain getters and setters.
 */
package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;

public class PersonalInformationModle extends BaseModel{
	
	private static final long serialVersionUID = 1L;

	private String field_alias; //字段别名
	private String field_content; //字段内容


	/**
	 * Static accessor returning the fixed serialization version, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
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
	


}
