/*
 * Describes one image by its URL, pixel width and height, and an md5 string. It is Serializable,
 * so the whole object can be passed along.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import java.io.Serializable;

public class ImagesBean implements Serializable {
    private String url;
    private int width;
    private int height;
    private String md5;
    public ImagesBean() {
    }

    /**
     * The argument order is width, height, url, md5, which is not the field order, so check it at
     * each call.
     */
    public ImagesBean(int width, int height, String url, String md5) {
        this.width = width;
        this.height = height;
        this.url = url;
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
