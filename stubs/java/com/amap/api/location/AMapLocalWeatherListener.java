// Stand-in for the AMap location SDK 1.x's weather listener (see LocationManagerProxy): called members only.
package com.amap.api.location;

public interface AMapLocalWeatherListener {

    void onWeatherLiveSearched(AMapLocalWeatherLive live);

    void onWeatherForecaseSearched(AMapLocalWeatherForecast forecast);
}
