package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.c.a_2;

public class PersonalInformation extends a_2 {
    /**
     * The same alias and content pair as PersonalInformationModle, but as public fields.
     */
    @SerializedName("field_alias")
    public String fieldAlias;

    @SerializedName("field_content")
    public String fieldContent;

}
