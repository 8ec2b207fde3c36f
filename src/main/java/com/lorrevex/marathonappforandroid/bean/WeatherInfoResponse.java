package com.lorrevex.marathonappforandroid.bean;

public class WeatherInfoResponse {
    private WeatherBean weather;
    private LinkBean mDou;
    private LinkBean changeEquip;
    private LinkBean digitalActivity;

    public WeatherBean getWeather() {
        return weather;
    }

    public LinkBean getmDou() {
        return mDou;
    }

    public LinkBean getChangeEquip() {
        return changeEquip;
    }

    public LinkBean getDigitalActivity() {
        return digitalActivity;
    }

    public static class WeatherBean {
    }

    public static class LinkBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
