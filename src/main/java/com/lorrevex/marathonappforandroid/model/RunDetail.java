/*
 * Holds a run record with its track as parsed by Gson: times, distance, altitude, speeds, pace,
 * step figures, node data, medals, result and the equipment used, all scalars as strings.
 * dbUniqueId has no annotation, so Gson fills it only from a key named dbUniqueId and it otherwise
 * stays 0. isGpsDriftValue turns pace into a 0 or 1 flag.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑步记录详情包含轨迹
 */

public class RunDetail extends BaseModel {

    @SerializedName("user_id")
    public String user_id;

    @SerializedName("ran_start_time")
    public String ranStartTime;

    @SerializedName("ran_end_time")
    public String ranEndTime;

    @SerializedName("take_time")
    public String takeTime;

    public String distance;

    public String altitude;

    @SerializedName("max_speed")
    public String maxSpeed;

    @SerializedName("min_speed")
    public String minSpeed;

    @SerializedName("average_speed")
    public String averageSpeed;

    @SerializedName("altitude_up")
    public String altitudeUp;

    @SerializedName("altitude_down")
    public String altitudeDown;

    @SerializedName("rest_total_time")
    public String restTotalTime;

    public String pace;

    @SerializedName("speed_str")
    public String speedStr;

    @SerializedName("avr_step_rate")
    public String avrStepRate;

    @SerializedName("max_step_rate")
    public String maxStepRate;

    @SerializedName("avr_step_len")
    public String avrStepLen;

    @SerializedName("step_content")
    public String stepContent;

    public String track;

    @SerializedName("event_m_id")
    public String eventMId;

    @SerializedName("nodeattach")
    public String nodeAttach;

    public String node;

    public List<MedalModle> list;

    @SerializedName("result")
    public String result;

    @SerializedName("ran_equip_list")
    public ArrayList<RunEquipment> ranEquipList;

    public long dbUniqueId; // 数据库中的唯一ID
    
    // 配速低于120视为GPS漂移，配速无法解析时返回0
    public int isGpsDriftValue(){
    	try {
    		// Float.valueOf parses the string: "95" gives 1, "120" and "300" give 0 since the test
    		// is strict, and null or "abc" throw inside the try, which the catch turns into 0.
    		return Float.valueOf(pace) < 120 ? 1 : 0;
    	}catch (Exception e) {
    		return 0;
		}
    }
}
