/*
 * Gson-mapped filter options: the JSON key city fills regions and event_type fills types.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.zaldarix.e.c_2;

import java.util.List;

public class EventFilterModel extends c_2 {
    @SerializedName("city")
    public List<EventRegionModel> regions;
    @SerializedName("event_type")
    public List<EventTypeModel> types;
}
