/*
 * Collects one post's text, a url, uploaded image URLs, local media items, the topic, match and
 * spu id strings, a type and two flags. It is Serializable, and imageItems holds LocalMedia, which
 * is also Serializable. The whole object, media list included, can therefore be passed as one
 * extra. Each field is set through its own setter before use.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A moment being published, or published from an H5 page.
 */
public class PublishBean implements Serializable {
    private String content;
    private String url;
    /** The uploaded images' URLs; a video post uploads none. */
    private List<String> urls = new ArrayList<>();
    /**
     * Has no default and stays null until setImageItems is called, unlike urls, which starts
     * empty.
     */
    private List<LocalMedia> imageItems;
    /**
     * Each id field is a single string, not a list.
     */
    private String topicIDs;
    private String matchIDS;
    private String spuIDs;
    private int type;
    /**
     * h5 and router are separate flags, and both default to false.
     */
    private boolean h5;
    private boolean router;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getUrls() {
        return urls;
    }

    /**
     * Replaces the list object itself, so passing null drops the empty default and later calls on
     * getUrls() would throw.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<LocalMedia> getImageItems() {
        return imageItems;
    }

    public void setImageItems(List<LocalMedia> imageItems) {
        this.imageItems = imageItems;
    }

    public String getTopicIDs() {
        return topicIDs;
    }

    public void setTopicIDs(String topicIDs) {
        this.topicIDs = topicIDs;
    }

    public String getMatchIDS() {
        return matchIDS;
    }

    public void setMatchIDS(String matchIDS) {
        this.matchIDS = matchIDS;
    }

    public String getSpuIDs() {
        return spuIDs;
    }

    public void setSpuIDs(String spuIDs) {
        this.spuIDs = spuIDs;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isH5() {
        return h5;
    }

    public void setH5(boolean h5) {
        this.h5 = h5;
    }

    public boolean isRouter() {
        return router;
    }

    public void setRouter(boolean router) {
        this.router = router;
    }
}
