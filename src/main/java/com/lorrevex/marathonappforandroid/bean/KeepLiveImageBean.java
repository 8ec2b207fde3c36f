/*
 * Pairs an image path with a name; both getters turn null into an empty string, so after the
 * no-argument constructor getPath() returns "" rather than null.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.io.Serializable;

public class KeepLiveImageBean implements Serializable {

    private String path;
    private String name;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public KeepLiveImageBean() {
    }

    public KeepLiveImageBean(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
