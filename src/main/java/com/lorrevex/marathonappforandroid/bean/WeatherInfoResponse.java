/*
 * Parses a reply with a nested weather part and three link entries. Each LinkBean gives a url and
 * a balance string, and each link can be null on its own.
 */
package com.lorrevex.marathonappforandroid.bean;

public class WeatherInfoResponse {
    /**
     * Inside this class, the name WeatherBean means the nested WeatherInfoResponse.WeatherBean.
     * That nested class shadows the package-level WeatherBean, so this field has the nested type.
     */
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
        private String weather;
        private String temp;
        private String iconV2;

        public String getWeather() {
            return weather;
        }

        public String getTemp() {
            return temp;
        }

        public String getIconV2() {
            return iconV2;
        }
    }

    public static class LinkBean {
        private String url;
        /**
         * balance is text, so any arithmetic on it needs parsing first.
         */
        private String balance;

        public String getUrl() {
            return url;
        }

        public String getBalance() {
            return balance;
        }
    }
}
