/*
 * Holds one personal-best entry as five string fields; name, img and detail have getters and
 * setters, while icon and recordID only have getters, so no method of this class sets them.
 */
package com.nortarix.runservice.bean;

import java.io.Serializable;

/**
 * 一项个人最佳（PB）：名称、图片、详情；随广播在进程间传递，故可序列化
 */
public class RunPb implements Serializable {
    private String name;
    private String img;
    private String detail;
    private String icon;
    private String recordID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getIcon() {
        return icon;
    }

    public String getRecordID() {
        return recordID;
    }
}
