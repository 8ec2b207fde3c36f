/*
 * Holds a route reply: a message id plus the route payload. Gson reads the payload from the JSON
 * key "router" into routerEntity. Both are plain get/set pairs with no checks.
 */
package com.lorrevex.marathonappforandroid.bean.route;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 路线对象
 */
public class RouteBean implements Serializable {
    private String msgid;

    @SerializedName("router")
    private RouterEntity routerEntity;

    public String getMsgid() {
        return msgid;
    }

    public RouterEntity getRouterEntity() {
        return routerEntity;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setRouterEntity(RouterEntity routerEntity) {
        this.routerEntity = routerEntity;
    }
}
