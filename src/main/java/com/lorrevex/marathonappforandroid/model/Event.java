/*
 * Maps one event both to the Sprinkles table events and to JSON through Gson. The local key _id
 * auto-increments per inserted row and is separate from the server id string; @DynamicColumn
 * fields are not stored in the table but filled from query result columns of the same name.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.DynamicColumn;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

@Table("events")
public class Event extends Model {
    @Key
    @Column("_id")
    @AutoIncrement
    public long _id;
    
    @Column("id")
    public String id;
    @Column("name")
    public String name;

    @Column("top")
    public String top;
    @SerializedName("start_num")
    @Column("start_num")
    public String startNum;
    @SerializedName("end_time")
    @Column("end_time")
    public String endNum;
    @SerializedName("index_img_url")
    @Column("index_img_url")
    public String indexImgUrl;
    @SerializedName("sign_up_time_st")
    @Column("sign_up_time_st")
    public String signUpTimeSt;
    @SerializedName("event_start_time")
    @Column("event_start_time")
    public String eventStartTime;
    @SerializedName("event_status")
    @Column("event_status")
    public int eventStatus;
    @Column("status")
    public int status;

    @DynamicColumn("is_invtation")
    public String is_invtation;//是否参与

    @DynamicColumn("my_count")
    public int count;//我要挑战的总人数

}
