/*
 * Holds one race result as parsed by Gson: event and runner identity, the result and date,
 * rankings by sex and overall, and player and total counts. All values are strings, so any
 * arithmetic on rankings or counts needs parsing first.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

/**
 * 成绩详情
 */

public class ResultDetail extends BaseModel {

    @SerializedName("event_m_id")
    public String eventMId;

    @SerializedName("runing_r_id")
    public String runingRId;

    @SerializedName("event_name")
    public String eventName;

    @SerializedName("username")
    public String username;

    @SerializedName("event_type")
    public String eventType;

    @SerializedName("result")
    public String result;

    @SerializedName("date")
    public String date;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("sex")
    public String sex;

    @SerializedName("sex_ranking")
    public String sexRanking;

    @SerializedName("sex_number")
    public String sexNumber;

    @SerializedName("net_ranking")
    public String netRanking;

    @SerializedName("player_num")
    public String playerNum;

    @SerializedName("total_number")
    public String totalNumber;
}
