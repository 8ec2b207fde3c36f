package com.lorrevex.marathonappforandroid.widget.flycobanner.banner;

/**
 * One page of the welcome banner: a drawable resource (0 for none), a title and a content text.
 */
public class WelcomeBannerModel {

    private final int src;
    private final String title;
    private final String content;

    public WelcomeBannerModel(int src, String title, String content) {
        this.src = src;
        this.title = title;
        this.content = content;
    }

    public int getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
