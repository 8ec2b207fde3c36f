/*
 * Holds an event's detail as parsed by Gson: text sections, a status code, sharing text and form
 * fields, and a list of match types, each carrying its own list of routes. Fields without
 * @SerializedName take JSON keys equal to their names.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 赛事详情
 */

public class EventDetail extends BaseModel {
    public String name;
    public String type; // 活动类型
    public String img;
    public int status;// 赛事状态
    public String introduction; // 赛事介绍
    public String guide; // 赛事指南
    public String problem; // 常见问题
    public List<EventMatchTypeRoute> list;
    
    @SerializedName("event_m_id")
    public int eventMatchId;

    @SerializedName("event_require")
    public String eventRequire; //赛事规程

    @SerializedName("receive_notice")
    public String receiveNotice;//领票须知

    @SerializedName("stay_traffic")
    public String stayTraffic;//住宿与交通

    @SerializedName("share_cont")
    public String shareContent;//分享文案
    public String entryFormUrl; // 报名表单页面的地址
    public String entryFormId; // 报名表单

    public String is_card_img;//碎片卡活动
    
    /**
     * Implements Serializable, as does Route, so a match type together with its routes can be
     * written by Java serialization.
     */
    public static class EventMatchTypeRoute implements Serializable{
    	@SerializedName("event_m_id")
    	public int eventMId;
    	
    	public String name;
    	
    	public List<Route> route;
    }
    
    public static class Route implements Serializable{
    	
    	public int id;
    	
    	public String name;
    	
    	public String route;
    	
    	@SerializedName("route_img")
    	public String routeImg;
    }
}
