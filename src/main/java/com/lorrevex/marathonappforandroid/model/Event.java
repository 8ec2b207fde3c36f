package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;

import d.a.a.a.a_2;
import d.a.a.a.b_2;
import d.a.a.a.c_2;
import d.a.a.a.d_2;
import d.a.a.a.e_2;
import d.a.a.f;

@e_2(a = "events")
public class Event extends f {
    @d_2
    @b_2(a = "_id")
    @a_2
    public long _id;
    
    @b_2(a = "id")
    public String id;
    @b_2(a = "name")
    public String name;

    @b_2(a = "top")
    public String top;
    @SerializedName("start_num")
    @b_2(a = "start_num")
    public String startNum;
    /**
     * Although named endNum, this field is bound to the end_time key in both annotations.
     */
    @SerializedName("end_time")
    @b_2(a = "end_time")
    public String endNum;
    @SerializedName("index_img_url")
    @b_2(a = "index_img_url")
    public String indexImgUrl;
    @SerializedName("sign_up_time_st")
    @b_2(a = "sign_up_time_st")
    public String signUpTimeSt;
    @SerializedName("event_start_time")
    @b_2(a = "event_start_time")
    public String eventStartTime;
    @SerializedName("event_status")
    @b_2(a = "event_status")
    public int eventStatus;
    @b_2(a = "status")
    public int status;

    /**
     * The name is spelled is_invtation to match its key.
     */
    @c_2(a = "is_invtation")
    public String is_invtation;//是否参与

    @c_2(a = "my_count")
    public int count;//我要挑战的总人数

}
