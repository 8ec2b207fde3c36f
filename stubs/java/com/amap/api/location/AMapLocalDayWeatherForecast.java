// Stand-in for the AMap location SDK 1.x's one day of a weather forecast (see LocationManagerProxy): called members only;
// no forecast is made here, so none is ever built.
package com.amap.api.location;

public class AMapLocalDayWeatherForecast {

    private String date;
    private String dayTemp;
    private String dayWeather;
    private String dayWindPower;

    private AMapLocalDayWeatherForecast() {
    }

    public String getDate() {
        return date;
    }

    public String getDayTemp() {
        return dayTemp;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getDayWindPower() {
        return dayWindPower;
    }
}
