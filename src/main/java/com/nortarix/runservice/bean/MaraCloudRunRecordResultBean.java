/*
 * Wraps an int code, a message and a result. The result has two parts: a bare record under
 * bike_record_adapter_android, and a RecordAdapterBean under record_adapter that pairs a record
 * with a list of RunPb entries. Both parts use the same MaraCloudRunRecord type, nested three
 * levels deep, so outside code refers to it as
 * MaraCloudRunRecordResultBean.MaraCloudRunRecordResult.RecordAdapterBean.MaraCloudRunRecord. No
 * class here does any work beyond storing values: each object field starts null and each number
 * starts at zero until its setter runs.
 */
package com.nortarix.runservice.bean;

import java.util.ArrayList;

public class MaraCloudRunRecordResultBean {

    /**
     * Stays 0 until setCode is called, so an unset bean cannot be told apart from one that
     * received a code of 0.
     */
    private int code;
    private String message;
    /**
     * Null until setResult is called. A chain such as getResult().getRecord_adapter().getRecord()
     * needs a null check at each step.
     */
    private MaraCloudRunRecordResult result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MaraCloudRunRecordResult getResult() {
        return result;
    }

    public void setResult(MaraCloudRunRecordResult result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an outer MaraCloudRunRecordResultBean instance.
     */
    public static class MaraCloudRunRecordResult {

        /**
         * Typed as the record class nested inside RecordAdapterBean, not as RecordAdapterBean
         * itself, so this part holds a record with no pbs list beside it.
         */
        private RecordAdapterBean.MaraCloudRunRecord bike_record_adapter_android;
        /**
         * Holds the fuller shape, a record together with its pbs list. It is set independently of
         * the field above, so either, both or neither may be null.
         */
        private RecordAdapterBean record_adapter;

        public RecordAdapterBean.MaraCloudRunRecord getBike_record_adapter_android() {
            return bike_record_adapter_android;
        }

        public void setBike_record_adapter_android(RecordAdapterBean.MaraCloudRunRecord bike_record_adapter_android) {
            this.bike_record_adapter_android = bike_record_adapter_android;
        }

        public RecordAdapterBean getRecord_adapter() {
            return record_adapter;
        }

        public void setRecord_adapter(RecordAdapterBean record_adapter) {
            this.record_adapter = record_adapter;
        }

        /**
         * Groups one record with an ArrayList of RunPb entries. No import names RunPb, so it
         * resolves in this package.
         */
        public static class RecordAdapterBean {

            private MaraCloudRunRecord record;
            /**
             * getPbs returns this same list object and setPbs keeps the list it is given. Changes
             * made through either reference show up in the bean. The field is null, not an empty
             * list, until it is set.
             */
            private ArrayList<RunPb> pbs;

            public ArrayList<RunPb> getPbs() {
                return pbs;
            }

            public void setPbs(ArrayList<RunPb> pbs) {
                this.pbs = pbs;
            }

            public MaraCloudRunRecord getRecord() {
                return record;
            }

            public void setRecord(MaraCloudRunRecord record) {
                this.record = record;
            }

            /**
             * A flat holder of one record's values, mixing String, int, float and long fields.
             * Several values come in pairs, such as a code with a name or a time in two types.
             * Every pair is stored separately, and no method derives or checks one against the
             * other.
             */
            public static class MaraCloudRunRecord {

                private String channel;
                /**
                 * createtime and updatetime are Strings, while startTime and endTime are longs.
                 * Times therefore come in two forms, and this class does no conversion between
                 * them.
                 */
                private String createtime;
                private String version;
                private String city;
                /**
                 * The int status sits beside the String statusName. Nothing here keeps the two
                 * consistent, and the same holds for sportType with sportTypeName and channel with
                 * channelName.
                 */
                private int status;
                /**
                 * Amounts such as calorie, distance, stepLength and pace are floats, so they keep
                 * only about seven significant digits.
                 */
                private float calorie;
                private String deviceName;
                private String updatetime;
                private int stepRate;
                private String channelName;
                private int vitality;
                private String sportTypeName;
                private float distance;
                /**
                 * longitude and latitude are floats, so coordinates lose their last decimals. For
                 * example, 116.123456789 is stored as about 116.12346.
                 */
                private float longitude;
                private long endTime;
                private long startTime;
                private float stepLength;
                private float pace;
                private String ossUrl;
                private int stepNum;
                private float latitude;
                /**
                 * An int, while startTime and endTime are longs. Nothing here computes duration
                 * from endTime minus startTime, so the three values can disagree.
                 */
                private int duration;
                /**
                 * Every identifier in this record is a String, including id, strategyID, equipID,
                 * vendorRecordID, vendorDeviceID and runnerID. No format is checked.
                 */
                private String id;
                private String sportType;
                private String strategyID;
                private String statusName;
                private String equipID;
                private String vendorRecordID;
                private String province;
                private String vendorDeviceID;
                private String runnerID;
                private String deviceInfo;


                public String getChannel() {
                    return channel;
                }

                public void setChannel(String channel) {
                    this.channel = channel;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public String getVersion() {
                    return version;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public float getCalorie() {
                    return calorie;
                }

                public void setCalorie(float calorie) {
                    this.calorie = calorie;
                }

                public String getDeviceName() {
                    return deviceName;
                }

                public void setDeviceName(String deviceName) {
                    this.deviceName = deviceName;
                }

                public String getUpdatetime() {
                    return updatetime;
                }

                public void setUpdatetime(String updatetime) {
                    this.updatetime = updatetime;
                }

                public int getStepRate() {
                    return stepRate;
                }

                public void setStepRate(int stepRate) {
                    this.stepRate = stepRate;
                }

                public String getChannelName() {
                    return channelName;
                }

                public void setChannelName(String channelName) {
                    this.channelName = channelName;
                }

                public int getVitality() {
                    return vitality;
                }

                public void setVitality(int vitality) {
                    this.vitality = vitality;
                }

                public String getSportTypeName() {
                    return sportTypeName;
                }

                public void setSportTypeName(String sportTypeName) {
                    this.sportTypeName = sportTypeName;
                }

                /**
                 * Returns the stored float as set, with no unit conversion. It is 0.0 until
                 * setDistance is called.
                 */
                public float getDistance() {
                    return distance;
                }

                public void setDistance(float distance) {
                    this.distance = distance;
                }

                public float getLongitude() {
                    return longitude;
                }

                public void setLongitude(float longitude) {
                    this.longitude = longitude;
                }

                public long getEndTime() {
                    return endTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public long getStartTime() {
                    return startTime;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public float getStepLength() {
                    return stepLength;
                }

                public void setStepLength(float stepLength) {
                    this.stepLength = stepLength;
                }

                public float getPace() {
                    return pace;
                }

                public void setPace(float pace) {
                    this.pace = pace;
                }

                public String getOssUrl() {
                    return ossUrl;
                }

                public void setOssUrl(String ossUrl) {
                    this.ossUrl = ossUrl;
                }

                public int getStepNum() {
                    return stepNum;
                }

                public void setStepNum(int stepNum) {
                    this.stepNum = stepNum;
                }

                public float getLatitude() {
                    return latitude;
                }

                public void setLatitude(float latitude) {
                    this.latitude = latitude;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSportType() {
                    return sportType;
                }

                public void setSportType(String sportType) {
                    this.sportType = sportType;
                }

                public String getStrategyID() {
                    return strategyID;
                }

                public void setStrategyID(String strategyID) {
                    this.strategyID = strategyID;
                }

                public String getStatusName() {
                    return statusName;
                }

                public void setStatusName(String statusName) {
                    this.statusName = statusName;
                }

                public String getEquipID() {
                    return equipID;
                }

                public void setEquipID(String equipID) {
                    this.equipID = equipID;
                }

                public String getVendorRecordID() {
                    return vendorRecordID;
                }

                public void setVendorRecordID(String vendorRecordID) {
                    this.vendorRecordID = vendorRecordID;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getVendorDeviceID() {
                    return vendorDeviceID;
                }

                public void setVendorDeviceID(String vendorDeviceID) {
                    this.vendorDeviceID = vendorDeviceID;
                }

                /**
                 * Returns the runner identifier exactly as stored. It may be null if the record
                 * was built without one.
                 */
                public String getRunnerID() {
                    return runnerID;
                }

                public void setRunnerID(String runnerID) {
                    this.runnerID = runnerID;
                }

                /**
                 * deviceInfo sits beside deviceName and vendorDeviceID. Each is stored on its own,
                 * with no link checked between them.
                 */
                public String getDeviceInfo() {
                    return deviceInfo;
                }

                public void setDeviceInfo(String deviceInfo) {
                    this.deviceInfo = deviceInfo;
                }
            }
        }
    }
}
