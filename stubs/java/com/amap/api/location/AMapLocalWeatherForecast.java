// Stand-in for the AMap location SDK 1.x's weather forecast (see LocationManagerProxy): only the error of a request that could
// not reach the vendor's weather servers, with no forecast days.
package com.amap.api.location;

import com.amap.api.location.core.AMapLocException;

import java.util.ArrayList;
import java.util.List;

public class AMapLocalWeatherForecast {

    private final AMapLocException exception;
    private final List<AMapLocalDayWeatherForecast> days = new ArrayList<>();

    AMapLocalWeatherForecast(AMapLocException exception) {
        this.exception = exception;
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    public List<AMapLocalDayWeatherForecast> getWeatherForecast() {
        return days;
    }
}
