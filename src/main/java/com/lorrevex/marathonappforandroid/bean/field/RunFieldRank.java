/*
 * Holds one row of a ranking: the runner's picture, nickname and uid, the vip and merchant flags,
 * a rank, a score kept as text, and like counters. The constants give zero-based positions for the
 * first three places.
 */
package com.lorrevex.marathonappforandroid.bean.field;

import java.io.Serializable;

public class RunFieldRank implements Serializable {

	/**
	 * The chain derives gold 0, silver 1 and bronze 2, so these match zero-based list positions,
	 * not necessarily the rank field's value.
	 */
	public static final int RANK_INDEX_GOLD = 0;
	public static final int RANK_INDEX_SILVER = RANK_INDEX_GOLD + 1;
	public static final int RANK_INDEX_BRONZE = RANK_INDEX_SILVER + 1;

	private String headImg;
	private String nickname;
	/**
	 * Kept as a String, so the value is shown as received and never parsed as a number here.
	 */
	private String score;
	private String uid;
	private boolean isVip;
	private boolean isMerchant;

	private int rank;

	private int likeNumber;
	private int likeStatus;

	public String getHeadImg() {
		
		return headImg;
	}

	/**
	 * getHeroID and setHeroID are the accessors for the uid field; no getter or setter here uses
	 * the name uid.
	 */
	public String getHeroID() {
		
		return uid;
	}

	public int getLikeNumber() {

		return likeNumber;
	}

	public int getLikeStatus() {

		return likeStatus;
	}

	public String getNickname() {
		
		return nickname;
	}

	public int getRank() {
		
		return rank;
	}

	public String getScore() {
		
		return score;
	}

	public boolean isMerchant() {

		return isMerchant;
	}

	public boolean isVip() {

		return isVip;
	}

	public void setHeadImg(String headImg) {
		
		this.headImg = headImg;
	}

	public void setHeroID(String uid) {
		
		this.uid = uid;
	}

	public void setLikeNumber(int likeNumber) {

		this.likeNumber = likeNumber;
	}

	public void setLikeStatus(int likeStatus) {

		this.likeStatus = likeStatus;
	}

	public void setMerchant(boolean isMerchant) {

		this.isMerchant = isMerchant;
	}

	public void setNickname(String nickname) {
		
		this.nickname = nickname;
	}

	public void setRank(int rank) {
		
		this.rank = rank;
	}

	public void setScore(String score) {
		
		this.score = score;
	}

	public void setVip(boolean isVip) {

		this.isVip = isVip;
	}

}
