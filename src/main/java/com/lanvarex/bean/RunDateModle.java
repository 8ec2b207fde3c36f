/*
 * Serializable record of one run, stored by LiteOrm in the run_date table with an auto-increment
 * int id as primary key. It holds user and equipment ids, start and end time strings, distance,
 * duration, speeds, pace, altitude gain and loss, rest figures, a GPS flag, a track string, a
 * track id and an upload flag. Accessor names differ from field names: getEquipId reads
 * user_equip_id and getStartTime reads ran_start_time. Code that names stored columns must
 * therefore use the field names.
 */
package com.lanvarex.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("run_date")
public class RunDateModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	/**
	 * Equals the field name isUped, so it can name that column in query conditions; keep the two
	 * in step if either is renamed.
	 */
	public static final String ISUPED = "isUped";

	/**
	 * Assigned by the database on insert; a new object holds 0 until then.
	 */
	@PrimaryKey(AssignType.AUTO_INCREMENT)
	int id;
	/**
	 * Int flag, 0 by default; this class gives no meaning to other values.
	 */
	int isUped;
	String userId;// 用户Id
	float distance;// 里程
	String user_equip_id;// 装备Id
	String ran_start_time;// 起始日期
	String ran_end_time;//结束日期 
	/**
	 * Int here, while RunTypeBean keeps take_time as a long, so copying between them needs a cast.
	 */
	int take_time;// 时间
	float max_speed;//最大速度
	float min_speed;//最小速度
	float average_speed;// 平均速度
	/**
	 * Whole-number int, unlike the float speeds beside it.
	 */
	int pace;//配速

	int altitude_up;// 上升高度
	int altitude_down;// 下降高度
	int rest_count;// 休息次数
	float rest_total_time;// 休息总时长
	/**
	 * Set to 0 explicitly, the same value as the Java default.
	 */
	int is_gps = 0;// GPS状态
	String track;
	int trackId;
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public float getDistance() {
		return distance;
	}
	public void setDistance(float distance) {
		this.distance = distance;
	}
	
	public String getEquipId() {
		return user_equip_id;
	}
	public void setEquipId(String equipId) {
		this.user_equip_id = equipId;
	}
	public String getStartTime() {
		return ran_start_time;
	}
	public void setStartTime(String startTime) {
		this.ran_start_time = startTime;
	}
	public String getEndTime() {
		return ran_end_time;
	}
	public void setEndTime(String endTime) {
		this.ran_end_time = endTime;
	}
	public int getTakeTime() {
		return take_time;
	}
	public void setTakeTime(int takeTime) {
		this.take_time = takeTime;
	}
	public float getMaxSpeed() {
		return max_speed;
	}
	public void setMaxSpeed(float maxSpeed) {
		this.max_speed = maxSpeed;
	}
	public float getMinSpeed() {
		return min_speed;
	}
	public void setMinSpeed(float minSpeed) {
		this.min_speed = minSpeed;
	}
	public float getAvgSpeed() {
		return average_speed;
	}
	public void setAvgSpeed(float avgSpeed) {
		this.average_speed = avgSpeed;
	}
	public int getRestCount() {
		return rest_count;
	}
	public void setRestCount(int restCount) {
		this.rest_count = restCount;
	}
	public float getRestTime() {
		return rest_total_time;
	}
	public void setRestTime(float restTime) {
		this.rest_total_time = restTime;
	}
	public String getTrack() {
		return track;
	}
	public void setTrack(String track) {
		this.track = track;
	}
	public int getRiseAltitude() {
		return altitude_up;
	}
	public void setRiseAltitude(int riseAltitude) {
		this.altitude_up = riseAltitude;
	}
	public int getDropAltitude() {
		return altitude_down;
	}
	public void setDropAltitude(int dropAltitude) {
		this.altitude_down = dropAltitude;
	}
	public int getIsGps() {
		return is_gps;
	}
	public void setIsGps(int isGps) {
		this.is_gps = isGps;
	}
	public int getPace() {
		return pace;
	}
	public void setPace(int pace) {
		this.pace = pace;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getTrackId() {
		return trackId;
	}
	public void setTrackId(int trackId) {
		this.trackId = trackId;
	}
	public int getIsUped() {
		return isUped;
	}
	public void setIsUped(int isUped) {
		this.isUped = isUped;
	}
	/**
	 * Omits id, isUped and trackId; floats print in Java's default form, so a distance of 5 shows
	 * as 5.0.
	 */
	@Override
	public String toString() {
		return "RunDateModle [userId=" + userId + ", distance=" + distance
				+ ", user_equip_id=" + user_equip_id + ", ran_start_time="
				+ ran_start_time + ", ran_end_time=" + ran_end_time
				+ ", take_time=" + take_time + ", max_speed=" + max_speed
				+ ", min_speed=" + min_speed + ", average_speed="
				+ average_speed + ", pace=" + pace + ", altitude_up="
				+ altitude_up + ", altitude_down=" + altitude_down
				+ ", rest_count=" + rest_count + ", rest_total_time="
				+ rest_total_time + ", is_gps=" + is_gps + ", track=" + track
				+ "]";
	}
	
	
	
}
