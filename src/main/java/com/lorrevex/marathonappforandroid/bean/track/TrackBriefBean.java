/*
 * Holds one entry of the guided-route list: a wrapper whose single Track carries the route's id,
 * name, icon, detail-file address, open and close times and status, all exposed only through
 * getters.
 */
package com.lorrevex.marathonappforandroid.bean.track;

/**
 * One guided route of the list: its track info (the detail file is downloaded from ossUrl).
 */
public class TrackBriefBean {
    private Track track;

    public Track getTrack() {
        return track;
    }

    /**
     * Has no setters or constructor arguments, so every field stays at its default (null or 0)
     * unless it is set by reflection.
     */
    public static class Track {
        private String id;
        private String name;
        private String iconImg;
        private String ossUrl;
        /** Seconds. */
        private long openTime;
        private long closeTime;
        /** 99: taken down. */
        private int status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIconImg() {
            return iconImg;
        }

        public String getOssUrl() {
            return ossUrl;
        }

        public long getOpenTime() {
            return openTime;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
