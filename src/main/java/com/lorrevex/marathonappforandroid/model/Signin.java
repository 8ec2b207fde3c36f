/*
 * Plain data holder filled from JSON by Gson through each field's annotation: ids, times, price
 * and statuses given as text stay strings, and only status, type and eventStatus are nullable
 * Integers that stay null when their key is absent, so they need a null check before unboxing.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class Signin extends BaseModel {
    @SerializedName("user_event_id")
    public String userEventId;
    @SerializedName("event_type")
    public String eventType;
    @SerializedName("event_m_id")
    public String eventMId;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public String price;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("img_type")
    public String imgType;
    @SerializedName("status")
    public Integer status;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("down_status")
    public String downStatus;
    @SerializedName("type")
    public Integer type;
    @SerializedName("event_status")
    public Integer eventStatus;

}
