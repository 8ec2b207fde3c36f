// Stand-in for the AMap location SDK 1.x's live weather (see LocationManagerProxy): only the error of a request that could
// not reach the vendor's weather servers; it holds no weather.
package com.amap.api.location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocalWeatherLive {

    private final AMapLocException exception;
    private String weather;
    private String temperature;
    private String windPower;
    private String humidity;

    AMapLocalWeatherLive(AMapLocException exception) {
        this.exception = exception;
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWindPower() {
        return windPower;
    }

    public String getHumidity() {
        return humidity;
    }
}
