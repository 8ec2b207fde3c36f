/*
 * Wraps the list of MyPhoto items and returns the same list object it was given.
 */
package com.lorrevex.marathonappforandroid.bean.photo;

import java.util.List;

/**
 * 照片的集合
 */

public class MyPhotosResponse {
    private List<MyPhoto> images;

    /**
     * This is null when setImages was never called, so iterating over it directly can throw.
     */
    public List<MyPhoto> getImages() {
        return images;
    }

    public void setImages(List<MyPhoto> images) {
        this.images = images;
    }
}
