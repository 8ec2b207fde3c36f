/*
 * Builds an upload payload: a timestamp plus a list of StatDataBean events. Each event holds a
 * name, type, count, target id and target name. The outer class has only setters, so code fills it
 * and serialization sends it. CacheStatDataBean extends the event with a time field of its own.
 */
package com.lorrevex.marathonappforandroid.bean.appstat;

import java.util.List;

/**
 * The app's usage events of one hour, as uploaded.
 */
public class StatListBean {
    /**
     * Neither outer field has a getter, so nothing in this class reads them back; they leave only
     * through serialization.
     */
    private long timestamp;
    private List<StatDataBean> data;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(List<StatDataBean> data) {
        this.data = data;
    }

    public static class StatDataBean {
        private String name;
        private String type;
        /**
         * count defaults to 0 until setCount is called.
         */
        private int count;
        private String targetID;
        private String targetName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTargetID() {
            return targetID;
        }

        public void setTargetID(String targetID) {
            this.targetID = targetID;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }
    }

    /**
     * An event waiting for upload, with the second it happened.
     */
    public static class CacheStatDataBean extends StatDataBean {
        /**
         * timeStamp differs from the outer timestamp by its capital S, so with field-name keys the
         * two serialize under different names.
         */
        private long timeStamp;

        public long getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}
