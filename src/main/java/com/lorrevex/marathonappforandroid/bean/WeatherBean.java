package com.lorrevex.marathonappforandroid.bean;

/**
 * The weather part of the run home info and weather replies; the app reads none of its fields
 * (the run tab shows WeatherInfoResponse.WeatherBean).
 */
public class WeatherBean {
}
