// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): one fix with its place names.
package com.baidu.location;

/**
 * A fix here carries only coordinates and place names, with no location type or accuracy radius as
 * the SDK's BDLocation gives.
 */
public class BDLocation {

    private double latitude;
    private double longitude;
    private String city;
    private String cityCode;
    private String adCode;
    private String province;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
