/*
 * Nests a DataBean holding appName, appVersion, appUpdated and appUpdateDescription, all kept as
 * strings with getters only. Because appUpdated is a string too, any comparison or date use must
 * parse it first.
 */
package com.lorrevex.marathonappforandroid.bean.pgyer;

public class PgyerUpdateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appName;
        private String appVersion;
        private String appUpdated;
        private String appUpdateDescription;

        public String getAppName() {
            return appName;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getAppUpdated() {
            return appUpdated;
        }

        public String getAppUpdateDescription() {
            return appUpdateDescription;
        }
    }
}
