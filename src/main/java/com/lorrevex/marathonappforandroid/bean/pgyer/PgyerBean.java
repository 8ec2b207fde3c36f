/*
 * Nests a DataBean holding appKey and appVersion strings; neither level has setters, so a new
 * instance returns null throughout.
 */
package com.lorrevex.marathonappforandroid.bean.pgyer;

public class PgyerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appKey;
        private String appVersion;

        public String getAppKey() {
            return appKey;
        }

        public String getAppVersion() {
            return appVersion;
        }
    }
}
