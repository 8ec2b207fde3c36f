/*
 * Describes one map point by type, subtype, name and latitude and longitude, and defines string
 * constants for the type and subtype values. The types fall into three groups, and each subtype
 * constant begins with the string of its group's type. The type and subtype getters return "" for
 * null, while getPointName can return null.
 */
package com.lorrevex.marathonappforandroid.bean;

/**
 * description : 旅游行信息点实体类
 */
public class TripPoiBean
{
    private String pointType;
    private String pointSubType;
    private String pointName;
    /**
     * The coordinates are doubles defaulting to 0.0, so an unset point reads as 0,0 rather than as
     * missing.
     */
    private double latitude;
    private double longitude;

    /**
     * These are the three top-level type values; every subtype constant below starts with one of
     * these strings.
     */
    public static final String TYPE_MATCH = "POINT_MATCH";
    public static final String TYPE_TOUR = "POINT_TOUR";
    public static final String TYPE_TRAVEL = "POINT_TRAVEL";

    public static final String SUBTYPE_TRAVEL_HOTEL = "POINT_TRAVEL_HOTEL";
    public static final String SUBTYPE_TRAVEL_STATION = "POINT_TRAVEL_STATION";
    public static final String SUBTYPE_TRAVEL_AIRPORT = "POINT_TRAVEL_AIRPORT";

    /**
     * Although it sits among the subtypes as SCENIC, its value starts with POINT_TOUR, so it
     * belongs to the TYPE_TOUR group.
     */
    public static final String SUBTYPE_SCENIC_FAMOUS = "POINT_TOUR_SCENE";

    public static final String SUBTYPE_MATCH_FINISH = "POINT_MATCH_FINISH";
    public static final String SUBTYPE_MATCH_START = "POINT_MATCH_START";
    public static final String SUBTYPE_MATCH_CP = "POINT_MATCH_CP";
    public static final String SUBTYPE_MATCH_TIME = "POINT_MATCH_TIME";
    public static final String SUBTYPE_MATCH_PHOTO = "POINT_MATCH_PHOTO";
    public static final String SUBTYPE_MATCH_TOILET = "POINT_MATCH_TOILET";
    public static final String SUBTYPE_MATCH_SUPPLY = "POINT_MATCH_SUPPLY";

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    /**
     * Unlike the type and subtype getters, this one passes null through.
     */
    public String getPointName()
    {
        return pointName;
    }

    /**
     * An unset subtype reads as "", which equals none of the constants, so an equals check against
     * them returns false instead of throwing.
     */
    public String getPointSubType()
    {
        return pointSubType == null ? "" : pointSubType;
    }

    public String getPointType()
    {
        return pointType == null ? "" : pointType;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    public void setPointName(String pointName)
    {
        this.pointName = pointName;
    }

    public void setPointSubType(String pointSubType)
    {
        this.pointSubType = pointSubType;
    }

    public void setPointType(String pointType)
    {
        this.pointType = pointType;
    }
}
