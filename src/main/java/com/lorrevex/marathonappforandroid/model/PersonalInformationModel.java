/*
 * Holds one labelled personal-information entry as an alias string and a content string on top of
 * BaseModel.
 */
package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;

public class PersonalInformationModel extends BaseModel {

    private static final long serialVersionUID = 1L;
    private String field_alias;
    private String field_content;

    /**
     * Static accessor that only returns the constant serialVersionUID of 1.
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
