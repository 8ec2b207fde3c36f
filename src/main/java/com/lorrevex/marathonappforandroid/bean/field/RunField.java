/*
 * Describes one run field: its texts, place, distance, rankings, finishers, images and track
 * points. Coordinates resolve through fallbacks: getLat and getLng prefer the point object over
 * the plain lat and lng fields. getStartLat and getStartLng prefer startPoint and otherwise fall
 * back to getLat and getLng, giving a chain of up to three sources. canRun decides from the flag
 * string whether the field can be run. It is Serializable, so whole instances can go through Java
 * serialization, and everything they hold must allow that.
 */
package com.lorrevex.marathonappforandroid.bean.field;

import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.bean.MaraUser;

import java.io.Serializable;
import java.util.List;

public class RunField implements Serializable {

	private String city;
	private double distance;
	private String id;
	private String nickname;
	private String province;
	private String title;
	private String smallTitle;// 每个跑场的副标题
	private String headImg;
	private String intro;// 跑场描述
	private int finishCount;
	/**
	 * Type key read by canRun; an empty value or "ground" means the field can be run.
	 */
	private String flag;
	private boolean isVip;
	private boolean isMerchant;

	/**
	 * When point is set it overrides lat and lng; when startPoint is set it overrides both for the
	 * start position only.
	 */
	private RunFieldTrackPoint startPoint, point;
	private List<RunFieldTrackPoint> trackpoints;

	private double lat;// 纬度
	private double lng;// 经度

	/**
	 * Finishers and the two rank lists stay null until set, and the getters return them as stored.
	 */
	private List<MaraUser> finishers;
	private List<RunFieldRank> paceRanks, distanceRanks;
	
	private List<String> images;


	public boolean canRun() {
		
		// A null or empty flag counts as runnable, so entries without a type behave like "ground";
		// any other non-empty value returns false.
		return TextUtils.isEmpty(flag) || "ground".equals(flag);
		
	}

	public String getCity() {
		
		return city;
	}

	public double getDistance() {
		
		return distance;
	}

	public List<RunFieldRank> getDistanceRanks() {
		
		return distanceRanks;
	}

	public int getFinishCount() {
		
		return finishCount;
	}

	public List<MaraUser> getFinishers() {
		
		return finishers;
	}
	
	public String getFlag() {
		
		return flag;
	}

	public String getHeadImg() {
		
		return headImg;
	}

	public String getId() {
		
		return id;
	}

	public List<String> getImages() {
		
		return images;
	}

	public String getIntro() {
		
		return intro;
	}

	public double getLat() {
		
		// The point object wins over the plain field; with point latitude 31.2 and lat 30.0, this
		// returns 31.2.
		if (point != null) {
			return point.getLat();
		} else {
			return lat;
		}
	}

	public double getLng() {
		
		// Same rule as getLat, so the latitude and longitude of a result always come from the same
		// source.
		if (point != null) {
			return point.getLng();
		} else {
			return lng;
		}
	}

	public String getNickname() {
		
		return nickname;
	}

	public List<RunFieldRank> getPaceRanks() {
		
		return paceRanks;
	}

	public RunFieldTrackPoint getPoint() {
		
		return point;
	}
	
	public String getProvince() {
		
		return province;
	}
	
	public String getSmallTitle() {
		
		return smallTitle;
	}

	public double getStartLat() {
		
		// Two-level fallback: with startPoint null this defers to getLat, which may itself use
		// point or the plain lat field; with neither object set, the plain lat field serves as the
		// start.
		if (this.startPoint == null) {
			return getLat();
		} else {
			return this.startPoint.getLat();
		}
	}

	public double getStartLng() {
		
		if (this.startPoint == null) {
			return getLng();
		} else {
			return this.startPoint.getLng();
		}
	}

	public RunFieldTrackPoint getStartPoint() {
		
		return startPoint;
	}

	public String getTitle() {
		
		return title;
	}

	public List<RunFieldTrackPoint> getTrackpoints() {
		
		return trackpoints;
	}

	public boolean isMerchant() {

		return isMerchant;
	}

	public boolean isVip() {
		
		return isVip;
	}

	public void setCity(String city) {
		
		this.city = city;
	}

	public void setDistance(double distance) {
		
		this.distance = distance;
	}

	public void setDistanceRanks(List<RunFieldRank> distanceRanks) {
		
		this.distanceRanks = distanceRanks;
	}
	
	public void setFinishCount(int finishCount) {
		
		this.finishCount = finishCount;
	}
	
	public void setFinishers(List<MaraUser> finishers) {
		
		this.finishers = finishers;
	}
	
	public void setFlag(String flag) {
		
		this.flag = flag;
	}

	public void setHeadImg(String headImg) {
		
		this.headImg = headImg;
	}
	
	public void setId(String id) {
		
		this.id = id;
	}
	
	public void setImages(List<String> images) {
		
		this.images = images;
	}

	/**
	 * Writes the same intro field as setIntro, so either setter gives the same result.
	 */
	public void setInto(String intro) {
		
		this.intro = intro;
	}

	public void setIntro(String intro) {
		
		this.intro = intro;
	}

	public void setLat(double lat) {
		
		this.lat = lat;
	}

	public void setLng(double lng) {
		
		this.lng = lng;
	}

	public void setMerchant(boolean isMerchant) {

		this.isMerchant = isMerchant;
	}

	public void setNickname(String nickname) {
		
		this.nickname = nickname;
	}

	public void setPaceRanks(List<RunFieldRank> paceRanks) {
		
		this.paceRanks = paceRanks;
	}
	
	public void setPoint(RunFieldTrackPoint point) {
		
		this.point = point;
	}
	
	public void setProvince(String province) {
		
		this.province = province;
	}
	
	public void setSmallTitle(String smallTitle) {
		
		this.smallTitle = smallTitle;
	}
	
	public void setStartPoint(RunFieldTrackPoint startPoint) {
		
		this.startPoint = startPoint;
	}
	
	public void setTitle(String title) {
		
		this.title = title;
	}

	public void setTrackpoints(List<RunFieldTrackPoint> trackpoints) {
		
		this.trackpoints = trackpoints;
	}

	public void setVip(boolean isVip) {
		
		this.isVip = isVip;
	}

}
