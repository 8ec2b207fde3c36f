/*
 * Bundles an ad block, a list of run tips and a weather record into one object, reusing
 * WeatherInfoResponse's nested WeatherBean type. All three getters return null until their setters
 * run.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.lorrevex.marathonappforandroid.bean.WeatherInfoResponse.WeatherBean;
import com.lorrevex.marathonappforandroid.bean.run.RunTip;

import java.util.List;

public class RunHomeInfoBean {
    private ADBean ad;
    private List<RunTip> tasks;
    private WeatherBean weather;

    public ADBean getAd() {
        return ad;
    }

    public void setAd(ADBean ad) {
        this.ad = ad;
    }

    public List<RunTip> getTasks() {
        return tasks;
    }

    public void setTasks(List<RunTip> tasks) {
        this.tasks = tasks;
    }

    public WeatherBean getWeather() {
        return weather;
    }

    public void setWeather(WeatherBean weather) {
        this.weather = weather;
    }


}
