/*
 * Holds one run's measurements: user, equipment, start and end times, duration, speeds, pace,
 * altitude change, rests, GPS flag, track text, upload flag and track id. Fields are
 * package-private, so classes in this package can read them directly, while accessors use shorter
 * names than the fields they wrap. It carries the same fields, accessors and constant as
 * RunDateModle.
 */
package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;

public class RunDate extends BaseModel {

	private static final long serialVersionUID = 1L;
	/**
	 * Its value equals the name of the isUped field.
	 */
	public static final String ISUPED = "isUped";

	String userId;

	float distance;

	String user_equip_id;

	String ran_start_time;

	String ran_end_time;

	/**
	 * Units of take_time, pace and rest_total_time are not fixed here; each is stored exactly as
	 * set.
	 */
	int take_time;

	float max_speed;

	float min_speed;

	float average_speed;

	int pace;

	int altitude_up;

	int altitude_down;

	int rest_count;

	float rest_total_time;

	/**
	 * Starts at 0 until setIsGps writes another value.
	 */
	int is_gps = 0;

	String track;

	/**
	 * Plain int flag with no range check; any value setIsUped passes is kept.
	 */
	int isUped;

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

	/**
	 * Accessor names differ from the fields: EquipId wraps user_equip_id, StartTime and EndTime
	 * wrap ran_start_time and ran_end_time, TakeTime wraps take_time.
	 */
	public String getEquipId() {
		return user_equip_id;
	}

	public void setEquipId(String user_equip_id) {
		this.user_equip_id = user_equip_id;
	}

	public String getStartTime() {
		return ran_start_time;
	}

	public void setStartTime(String ran_start_time) {
		this.ran_start_time = ran_start_time;
	}

	public String getEndTime() {
		return ran_end_time;
	}

	public void setEndTime(String ran_end_time) {
		this.ran_end_time = ran_end_time;
	}

	public int getTakeTime() {
		return take_time;
	}

	public void setTakeTime(int take_time) {
		this.take_time = take_time;
	}

	public float getMaxSpeed() {
		return max_speed;
	}

	public void setMaxSpeed(float max_speed) {
		this.max_speed = max_speed;
	}

	public float getMinSpeed() {
		return min_speed;
	}

	public void setMinSpeed(float min_speed) {
		this.min_speed = min_speed;
	}

	/**
	 * AvgSpeed wraps average_speed and RestTime wraps rest_total_time, a float while rest_count is
	 * an int.
	 */
	public float getAvgSpeed() {
		return average_speed;
	}

	public void setAvgSpeed(float average_speed) {
		this.average_speed = average_speed;
	}

	public int getRestCount() {
		return rest_count;
	}

	public void setRestCount(int rest_count) {
		this.rest_count = rest_count;
	}

	public float getRestTime() {
		return rest_total_time;
	}

	public void setRestTime(float rest_total_time) {
		this.rest_total_time = rest_total_time;
	}

	public String getTrack() {
		return track;
	}

	public void setTrack(String track) {
		this.track = track;
	}

	/**
	 * RiseAltitude and DropAltitude wrap altitude_up and altitude_down as whole ints.
	 */
	public int getRiseAltitude() {
		return altitude_up;
	}

	public void setRiseAltitude(int altitude_up) {
		this.altitude_up = altitude_up;
	}

	public int getDropAltitude() {
		return altitude_down;
	}

	public void setDropAltitude(int altitude_down) {
		this.altitude_down = altitude_down;
	}

	public int getIsGps() {
		return is_gps;
	}

	public void setIsGps(int is_gps) {
		this.is_gps = is_gps;
	}

	public int getPace() {
		return pace;
	}

	public void setPace(int pace) {
		this.pace = pace;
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

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Chained appends print userId through track in declaration order, skipping trackId and
		// isUped; null strings print as null.
		sb.append("RunDateModle [userId=").append(userId).append(", distance=")
				.append(distance).append(", user_equip_id=")
				.append(user_equip_id).append(", ran_start_time=")
				.append(ran_start_time).append(", ran_end_time=")
				.append(ran_end_time).append(", take_time=").append(take_time)
				.append(", max_speed=").append(max_speed)
				.append(", min_speed=").append(min_speed)
				.append(", average_speed=").append(average_speed)
				.append(", pace=").append(pace).append(", altitude_up=")
				.append(altitude_up).append(", altitude_down=")
				.append(altitude_down).append(", rest_count=")
				.append(rest_count).append(", rest_total_time=")
				.append(rest_total_time).append(", is_gps=").append(is_gps)
				.append(", track=").append(track).append("]");
		return sb.toString();
	}

}
