/*
 * Describes one match by id, name, pictures, start time, place and label, and carries two
 * RouterEntity values, route and router. Only id, name and listPicUrl have setters. Serializable
 * works across the whole object because RouterEntity implements it as well.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import java.io.Serializable;

public class MatchBean implements Serializable {
    private String id;
    private String name;
    private String listPicUrl;
    private String pic;
    private String beginTime;
    private String city;
    private String country;
    private String label;
    /**
     * route and router are separate fields of the same type; each getter returns only its own
     * field, so reading one never shows a value held in the other.
     */
    private RouterEntity route;
    private RouterEntity router;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getListPicUrl() {
        return listPicUrl;
    }

    public void setListPicUrl(String listPicUrl) {
        this.listPicUrl = listPicUrl;
    }

    public String getPic() {
        return pic;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getLabel() {
        return label;
    }

    public RouterEntity getRoute() {
        return route;
    }

    public RouterEntity getRouter() {
        return router;
    }
}
