/*
 * Wraps a single WeatherBean, the type nested in WeatherInfoResponse, behind a plain getter and
 * setter; an unset value reads as null.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.lorrevex.marathonappforandroid.bean.WeatherInfoResponse.WeatherBean;

/**
 * description : 天气数据bean
 */
public class WeatherResponse
{
    private WeatherBean weather;

    public WeatherBean getWeather()
    {
        return weather;
    }

    public void setWeather(WeatherBean weather)
    {
        this.weather = weather;
    }
}
