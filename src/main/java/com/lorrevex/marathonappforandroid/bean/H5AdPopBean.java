/*
 * Read-only pair of an image string and a url string, with no setters.
 */
package com.lorrevex.marathonappforandroid.bean;

public class H5AdPopBean {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
