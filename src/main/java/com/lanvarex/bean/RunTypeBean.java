/*
 * Serializable local run record stored by LiteOrm in the run_type table under an auto-increment
 * int id. Besides user and equipment ids, it keeps three long timestamps (startRunTime,
 * lastUpTime, lastDisTime), the run date string, elapsed and rest totals, speed text, average
 * speed, starting altitude with gains and losses, distance, a track string and an isUpload flag.
 * Several quantities are wider than in RunDateModle: take_time and rest_total_time are long and
 * the altitudes are double. Copying them into RunDateModle therefore needs casts that truncate,
 * e.g. an altitude_up of 12.7 cast to int becomes 12.
 */
package com.lanvarex.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 本地数据类
 */

@Table("run_type")
public class RunTypeBean extends BaseModle {

	private static final long serialVersionUID = 1L;

	/**
	 * Database-assigned primary key; a new object holds 0 until inserted.
	 */
	@PrimaryKey(AssignType.AUTO_INCREMENT)
	private int id;
	private String userId;// 用户Id
	private String user_equip_id;

	private long startRunTime;
	private long lastUpTime;
	/**
	 * 跑步日期
	 */
	private String ran_start_time;

	/**
	 * 用时
	 */
	private long take_time;

	/**
	 * 休息次数
	 */
	private int rest_count;

	/**
	 * 休息时间
	 */
	private long rest_total_time;
	/**
	 * Speed is kept as text, while average_speed beside it is a float.
	 */
	private String speed;
	/**
	 * 平均速度
	 */
	private float average_speed;
	/**
	 * Kept apart from altitude_up and altitude_down; this class computes no difference from it.
	 */
	private double altitude_start;
	private double altitude_up;
	private double altitude_down;
	/**
	 * 里程
	 */
	private float distance;

	private String track;

	/**
	 * False by default; exposed through isUpload() and setUpload().
	 */
	private boolean isUpload;

	private long lastDisTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUser_equip_id() {
		return user_equip_id;
	}

	public void setUser_equip_id(String user_equip_id) {
		this.user_equip_id = user_equip_id;
	}

	public long getStartRunTime() {
		return startRunTime;
	}

	public void setStartRunTime(long startRunTime) {
		this.startRunTime = startRunTime;
	}

	public long getLastUpTime() {
		return lastUpTime;
	}

	public void setLastUpTime(long lastUpTime) {
		this.lastUpTime = lastUpTime;
	}

	public String getRan_start_time() {
		return ran_start_time;
	}

	public void setRan_start_time(String ran_start_time) {
		this.ran_start_time = ran_start_time;
	}

	public long getTake_time() {
		return take_time;
	}

	/**
	 * The parameter is named runTime, but it fills take_time.
	 */
	public void setTake_time(long runTime) {
		this.take_time = runTime;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public float getAverage_speed() {
		return average_speed;
	}

	public void setAverage_speed(float average_speed) {
		this.average_speed = average_speed;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public String getTrack() {
		return track;
	}

	public void setTrack(String track) {
		this.track = track;
	}

	public int getRest_count() {
		return rest_count;
	}

	public void setRest_count(int rest_count) {
		this.rest_count = rest_count;
	}

	public long getRest_total_time() {
		return rest_total_time;
	}

	public void setRest_total_time(long rest_total_time) {
		this.rest_total_time = rest_total_time;
	}

	public double getAltitude_start() {
		return altitude_start;
	}

	public void setAltitude_start(double altitude_start) {
		this.altitude_start = altitude_start;
	}

	public double getAltitude_up() {
		return altitude_up;
	}

	public void setAltitude_up(double altitude_up) {
		this.altitude_up = altitude_up;
	}

	public double getAltitude_down() {
		return altitude_down;
	}

	public void setAltitude_down(double altitude_down) {
		this.altitude_down = altitude_down;
	}

	/**
	 * Named isUpload, so JavaBeans-style tools see the property as upload, not isUpload.
	 */
	public boolean isUpload() {
		return isUpload;
	}

	public void setUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}

	public long getLastDisTime() {
		return lastDisTime;
	}

	public void setLastDisTime(long lastDisTime) {
		this.lastDisTime = lastDisTime;
	}

	/**
	 * Lists every field except lastDisTime, in a fixed order ending with isUpload.
	 */
	@Override
	public String toString() {
		return "RunTypeBean [id=" + id + ", userId=" + userId
				+ ", user_equip_id=" + user_equip_id + ", startRunTime="
				+ startRunTime + ", lastUpTime=" + lastUpTime
				+ ", ran_start_time=" + ran_start_time + ", take_time="
				+ take_time + ", rest_count=" + rest_count
				+ ", rest_total_time=" + rest_total_time + ", speed=" + speed
				+ ", average_speed=" + average_speed + ", altitude_start="
				+ altitude_start + ", altitude_up=" + altitude_up
				+ ", altitude_down=" + altitude_down + ", distance=" + distance
				+ ", track=" + track + ", isUpload=" + isUpload + "]";
	}

}
