package com.lorrevex.marathonappforandroid.bean.pgyer;

public class PgyerUpdateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appName;

        public String getAppName() {
            return appName;
        }
    }
}
