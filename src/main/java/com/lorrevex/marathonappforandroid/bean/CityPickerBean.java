package com.lorrevex.marathonappforandroid.bean;

import android.text.TextUtils;

/**
 * A city of the city picker, as sent in the remote config (hotcities, foreigncities) and stored
 * in the CITY_PICKER_BEAN table (CityPickerBeanDao). The pinyin is filled in on the device.
 */
public class CityPickerBean {

    private Long id;
    private String name;
    private String pinyin;
    private String adcode;
    private String citycode;
    private String lat;
    private String lng;

    public CityPickerBean() {
    }

    public CityPickerBean(Long id, String name, String pinyin, String adcode, String citycode, String lat, String lng) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.adcode = adcode;
        this.citycode = citycode;
        this.lat = lat;
        this.lng = lng;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * The index letter: the pinyin's first letter in upper case, "#" when it is not a letter.
     */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char first = Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
