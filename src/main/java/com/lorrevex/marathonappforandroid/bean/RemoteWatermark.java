/*
 * Read-only name, thumb and url strings. None has a setter, so the values come only from parsing.
 */
package com.lorrevex.marathonappforandroid.bean;

public class RemoteWatermark {
    private String name;
    private String thumb;
    private String url;

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }
}
