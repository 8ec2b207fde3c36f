package com.lorrevex.marathonappforandroid.bean.pgyer;

public class PgyerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appKey;

        public String getAppKey() {
            return appKey;
        }
    }
}
