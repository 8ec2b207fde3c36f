/*
 * Holds one detail record parsed by Gson, each field bound to the snake_case JSON key in its
 * @SerializedName; all scalar values stay strings, and img carries a list of Route entries.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

import java.util.List;

public class CollarSingleDetail extends BaseModel {

    @SerializedName("host")
    public String host;

    @SerializedName("event_name")
    public String eventName;

    @SerializedName("num")
    public String num;

    @SerializedName("reminder")
    public String reminder;

    @SerializedName("own_receive")
    public String ownReceive;

    @SerializedName("other_receive")
    public String otherReceive;

    @SerializedName("proxy")
    public String proxy;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    @SerializedName("address")
    public String address;

    @SerializedName("items_img")
    public String itemsImg;

    @SerializedName("items_table_img")
    public String itemsTableImg;

    @SerializedName("img")
    public List<Route> img;

    /**
     * Each Route pairs an image URL from img_url with its explain text; explain has no annotation,
     * so Gson matches it by field name.
     */
    public static class Route{
        @SerializedName("img_url")
        public String imgUrl;

        public String explain;
    }

}
