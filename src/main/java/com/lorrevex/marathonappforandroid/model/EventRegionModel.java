/*
 * Gson-mapped region: a name plus its cities, read from the JSON key list.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.zaldarix.e.c_2;

import java.util.List;

public class EventRegionModel extends c_2 {

    public String name;

    @SerializedName("list")
    public List<EventCityModel> cities;
}
