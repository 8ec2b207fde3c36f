/*
 * Holds one tab of a bot product listing as read from JSON: the tab's id, name and url, an action
 * object and a list of product entries, each filled from its @JsonField key. Every field has a
 * plain getter and setter with no checks, so null lists or strings pass through unchanged.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.JsonModel;
import com.qiyukf.JsonField;

import java.util.List;

public class TabListBean implements JsonModel {

    @JsonField("action")
    private BotProductActionBean action;
    @JsonField("list")
    private List<BotProductListBean> list;
    @JsonField("tab_id")
    private String tab_id;
    @JsonField("tab_name")
    private String tab_name;
    @JsonField("url")
    private String url;

    private String tempId;

    public BotProductActionBean getAction() {
        return action;
    }

    public List<BotProductListBean> getList() {
        return list;
    }

    public String getTab_id() {
        return tab_id;
    }

    public String getTab_name() {
        return tab_name;
    }

    public String getTempId() {
        return tempId;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(BotProductActionBean action) {
        this.action = action;
    }

    public void setList(List<BotProductListBean> list) {
        this.list = list;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
