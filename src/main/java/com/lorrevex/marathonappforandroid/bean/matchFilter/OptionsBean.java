/*
 * Describes one filter option by id, pid, name, value, type and alone; its list field holds child
 * OptionsBean, so options can nest into a tree. Only type has a setter.
 */
package com.lorrevex.marathonappforandroid.bean.matchFilter;

import java.io.Serializable;
import java.util.List;

public class OptionsBean implements Serializable {
    private String id;
    private String pid;
    private String name;
    private String value;
    private String type;
    private int alone;
    /**
     * Nothing here assigns list, so it may be null; code walking the children must check for null
     * before iterating.
     */
    private List<OptionsBean> list;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAlone() {
        return alone;
    }

    public List<OptionsBean> getList() {
        return list;
    }
}
