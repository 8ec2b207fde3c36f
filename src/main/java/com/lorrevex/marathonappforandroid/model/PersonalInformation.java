/*
 * Pairs a field alias with its content, read by Gson from field_alias and field_content.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class PersonalInformation extends BaseModel {
    @SerializedName("field_alias")
    public String fieldAlias;

    @SerializedName("field_content")
    public String fieldContent;

}
