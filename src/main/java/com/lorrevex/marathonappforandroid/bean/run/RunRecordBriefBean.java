/*
 * Summarizes one run record: distance, pace, steps, calories, altitude, timing, source channel,
 * sport type and status. Gson maps it from JSON, and it is passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the fields in one fixed order that
 * must stay matched. Identity rests on dbId alone, through equals, hashCode and getFileName.
 * Helper predicates read codes from status, sportType, medalChecked and runId. The fields are
 * public, so direct reads skip the empty-string defaults that getRunId and getDeviceName apply.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 跑步记录简要信息
 */
public class RunRecordBriefBean implements Parcelable {
    /**
     * Channel codes; getDeviceName compares channel against these same values written as the
     * literals "1" and "3".
     */
    public static final String CHANNEL_APP = "1";
    public static final String CHANNEL_MANUAL = "3";
    /**
     * Status codes held in the status field. isSuspected treats both 2 and 3 as suspect, so a
     * repeated record also counts as suspected.
     */
    public static final int STATUS_DELETED = 99;
    public static final int STATUS_REPEATED = 3;
    // 状态枚举
    public static final int STATUS_SUSPECTED = 2;
    public static final int STATUS_VALID = 1;
    /**
     * Lets Android rebuild records from a Parcel through the Parcel constructor; newArray only
     * allocates, and every slot starts null.
     */
    public static final Creator<RunRecordBriefBean> CREATOR = new Creator<RunRecordBriefBean>() {
        @Override
        public RunRecordBriefBean createFromParcel(Parcel in) {
            return new RunRecordBriefBean(in);
        }

        @Override
        public RunRecordBriefBean[] newArray(int size) {
            return new RunRecordBriefBean[size];
        }
    };

    @SerializedName("equipID")
    public String equipID;
    @SerializedName("stepRate")
    public int stepRate;
    @SerializedName("distance")
    public float distance;
    @SerializedName("speed")
    public float speed;
    @SerializedName("duration")
    public int duration;
    @SerializedName("pace")
    public int pace;
    @SerializedName("stepNum")
    public long stepNum;
    @SerializedName("stepLength")
    public float stepLength;
    @SerializedName("calorie")
    public float calorie;
    @SerializedName("vitality")
    public int vitality;
    @SerializedName("altitudeUp")
    public double altitudeUp;
    @SerializedName("altitudeDown")
    public double altitudeDown;
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("endTime")
    public long endTime;
    @SerializedName("channel")
    public String channel;
    @SerializedName("channelName")
    public String channelName;
    @SerializedName("ossUrl")
    public String ossUrl;
    /**
     * The JSON key "id" lands in runId. A null or empty value makes isUnsync true and makes
     * getRunId return an empty string.
     */
    @SerializedName("id")
    public String runId;
    @SerializedName("runnerID")
    public String runnerId;
    /**
     * Meant to hold one of the STATUS_ codes, but any int is accepted.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("strategyID")
    public String strategyID;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("deviceName")
    public String deviceName;
    @SerializedName("sportType")
    public String sportType;
    /**
     * isMedalChecked treats any nonzero value as checked, not only 1.
     */
    @SerializedName("medalChecked")
    public int medalChecked;    //1:已检测，0未检测
    /**
     * faintDuration and environment are not written to or read from the parcel, so a record
     * rebuilt from a Parcel has both null.
     */
    @SerializedName("faintDuration")
    public String faintDuration;
    @SerializedName("environment")
    public String environment;    //跑步环境变化数据

    @SerializedName("hasChange")
    public boolean hasChange;
    public long dbId;
    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * one on either side shifts every later read and garbles the record. hasChange comes back from
     * a byte, where nonzero means true.
     */
    public RunRecordBriefBean(Parcel in) {
        dbId = in.readLong();
        runId = in.readString();
        runnerId = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        pace = in.readInt();
        duration = in.readInt();
        distance = in.readFloat();
        equipID = in.readString();
        calorie = in.readFloat();
        stepLength = in.readFloat();
        vitality = in.readInt();
        stepRate = in.readInt();
        stepNum = in.readLong();
        channel = in.readString();
        channelName = in.readString();
        strategyID = in.readString();
        status = in.readInt();
        speed = in.readFloat();
        ossUrl = in.readString();
        medalChecked = in.readInt();
        cityName = in.readString();
        sportType = in.readString();
        deviceName = in.readString();
        altitudeDown = in.readDouble();
        altitudeUp = in.readDouble();
        hasChange = in.readByte() != 0;
    }

    /**
     * Leaves every number at 0, every reference null and hasChange false.
     */
    public RunRecordBriefBean() {
    }

    /**
     * Sets every field, including faintDuration and environment; the parameter fatintDuration
     * feeds faintDuration. The arguments are positional and many share a type, so a swapped pair
     * such as startTime and endTime still compiles.
     */
    public RunRecordBriefBean(long dbId, String runId, String runnerId, long startTime, long endTime, int pace, int duration,
                              float distance, String equipID, float calorie, float stepLength, int vitality, int stepRate,
                              long stepNum, String channel, String channelName, String strategyID, int status, float speed, String ossUrl,
                              int medalChecked, String fatintDuration, String environment, String cityName, String sportType, String deviceName, double altitudeDown, double altitudeUp, boolean hasChange) {
        this.dbId = dbId;
        this.runId = runId;
        this.runnerId = runnerId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pace = pace;
        this.duration = duration;
        this.distance = distance;
        this.equipID = equipID;
        this.calorie = calorie;
        this.stepLength = stepLength;
        this.vitality = vitality;
        this.stepRate = stepRate;
        this.stepNum = stepNum;
        this.channel = channel;
        this.channelName = channelName;
        this.strategyID = strategyID;
        this.status = status;
        this.speed = speed;
        this.ossUrl = ossUrl;
        this.medalChecked = medalChecked;
        this.faintDuration = fatintDuration;
        this.environment = environment;
        this.cityName = cityName;
        this.sportType = sportType;
        this.deviceName = deviceName;
        this.altitudeDown = altitudeDown;
        this.altitudeUp = altitudeUp;
        this.hasChange = hasChange;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares dbId only. Two records with the same dbId but different content are equal, and two
     * records both left at dbId 0 are equal too.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null &&
                obj instanceof RunRecordBriefBean &&
                dbId == ((RunRecordBriefBean) obj).dbId;
    }

    /**
     * Folds the 64-bit dbId into an int by XOR of its high and low halves, consistent with equals.
     * For dbId (1L<<32)+5, 1 XOR 5 gives 4.
     */
    @Override
    public int hashCode() {
        return (int) (dbId ^ (dbId >>> 32));
    }

    public double getAltitudeDown() {
        return altitudeDown;
    }

    public double getAltitudeUp() {
        return altitudeUp;
    }

    public float getCalorie() {
        return calorie;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCityName() {
        return cityName;
    }

    public long getDbId() {
        return dbId;
    }

    public String getDeviceName() {
        // Returns "" when deviceName is null or when channel is "1" or "3", the CHANNEL_APP and
        // CHANNEL_MANUAL values. For channel "2" with name "Watch" it returns "Watch".
        if (deviceName == null) {
            return "";
        }
        return "1".equals(channel) || "3".equals(channel) ? "" : deviceName;
    }

    public float getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getEquipID() {
        return equipID;
    }

    public String getFaintDuration() {
        return faintDuration;
    }

    /**
     * Derives the name from dbId alone: dbId 42 gives "42", and a record left at dbId 0 gives "0".
     */
    public String getFileName() {
        return String.valueOf(dbId);
    }

    /**
     * Returns the same field as isHasChange; both accessors exist side by side.
     */
    public boolean getHasChange () {
        return hasChange;
    }

    public int getMedalChecked() {
        return medalChecked;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public int getPace() {
        return pace;
    }

    public String getRunId() {
        // Turns a null runId into "" but returns an empty runId unchanged.
        return runId == null ? "" : runId;
    }

    public String getRunnerId() {
        return runnerId;
    }

    public float getSpeed() {
        return speed;
    }

    public String getSportType() {
        return sportType;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public float getStepLength() {
        return stepLength;
    }

    public long getStepNum() {
        return stepNum;
    }

    public int getStepRate() {
        return stepRate;
    }

    public String getStrategyID() {
        return strategyID;
    }

    public int getVitality() {
        return vitality;
    }

    /**
     * sportType codes: "3" tests as cycling here, "1" as indoor and "2" as trail. A null or any
     * other code makes all three checks false.
     */
    public boolean isCycling() {
        return "3".equals(sportType);
    }

    public boolean isHasChange() { return hasChange;  }

    public boolean isIndoor() {
        return "1".equals(sportType);
    }

    public boolean isMedalChecked() {
        return medalChecked != 0;
    }

    /**
     * True for STATUS_SUSPECTED (2) and STATUS_REPEATED (3); STATUS_VALID, STATUS_DELETED and any
     * other value give false.
     */
    public boolean isSuspected() {
        return status == STATUS_SUSPECTED || status == STATUS_REPEATED;
    }

    public boolean isTrail() {
        return "2".equals(sportType);
    }

    /**
     * True when runId is null or empty, which is the same case in which getRunId returns "".
     */
    public boolean isUnsync() {
        return TextUtils.isEmpty(runId);
    }

    public void setAltitudeDown(double altitudeDown) {
        this.altitudeDown = altitudeDown;
    }

    public void setAltitudeUp(double altitudeUp) {
        this.altitudeUp = altitudeUp;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setEquipID(String equipID) {
        this.equipID = equipID;
    }

    public void setFaintDuration(String faintDuration) {
        this.faintDuration = faintDuration;
    }

    public void setHasChange (boolean hasChange) {
        this.hasChange = hasChange;
    }

    public void setMedalChecked(int medalChecked) {
        this.medalChecked = medalChecked;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setRunId(String runId) {
        this.runId = runId;
    }

    public void setRunnerId(String runnerId) {
        this.runnerId = runnerId;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStepLength(float stepLength) {
        this.stepLength = stepLength;
    }

    /**
     * The int overload widens into the long field, so both forms store the same value.
     */
    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setStepNum(long stepNum) {
        this.stepNum = stepNum;
    }

    public void setStepRate(int stepRate) {
        this.stepRate = stepRate;
    }

    public void setStrategyID(String strategyID) {
        this.strategyID = strategyID;
    }

    public void setVitality(int vitality) {
        this.vitality = vitality;
    }

    /**
     * This order is the contract read back by the Parcel constructor, and flags is ignored.
     * hasChange is written as byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dbId);
        dest.writeString(runId);
        dest.writeString(runnerId);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(pace);
        dest.writeInt(duration);
        dest.writeFloat(distance);
        dest.writeString(equipID);
        dest.writeFloat(calorie);
        dest.writeFloat(stepLength);
        dest.writeInt(vitality);
        dest.writeInt(stepRate);
        dest.writeLong(stepNum);
        dest.writeString(channel);
        dest.writeString(channelName);
        dest.writeString(strategyID);
        dest.writeInt(status);
        dest.writeFloat(speed);
        dest.writeString(ossUrl);
        dest.writeInt(medalChecked);
        dest.writeString(cityName);
        dest.writeString(sportType);
        dest.writeString(deviceName);
        dest.writeDouble(altitudeDown);
        dest.writeDouble(altitudeUp);
        dest.writeByte((byte) (hasChange ? 1 : 0));
    }

}
