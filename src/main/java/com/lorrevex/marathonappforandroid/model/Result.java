/*
 * Gson fills one entry row of a results or pick-up slip query from the JSON keys named in the
 * annotations; every field stays a raw string except status.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

/**
 * One row of the results or pick-up slip query: a runner's entry in one race.
 */
public class Result extends BaseModel {

    @SerializedName("event_m_id")
    public String eventMId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("name")
    public String name;

    @SerializedName("username")
    public String username;

    @SerializedName("match_type")
    public String matchType;

    @SerializedName("num")
    public String num;

    @SerializedName("sex")
    public String sex;

    @SerializedName("result")
    public String result;

    @SerializedName("have_card")
    public String haveCard;

    /**
     * This is the only numeric field, and it stays 0 when the key is absent.
     */
    @SerializedName("status")
    public int status;
}
