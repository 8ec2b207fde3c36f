package com.ralmebex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of the Gson models of the older screens: the record's id, as the server sends it.
 */
public class BaseModel implements Serializable {

    @SerializedName("id")
    public String id;
}
