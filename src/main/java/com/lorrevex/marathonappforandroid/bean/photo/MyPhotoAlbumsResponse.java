/*
 * Wraps the list of MyPhotoAlbum entries, stored and returned as given.
 */
package com.lorrevex.marathonappforandroid.bean.photo;

import java.util.List;

/**
 * 我的相册
 */

public class MyPhotoAlbumsResponse {
    private List<MyPhotoAlbum> albums;

    /**
     * Returns the stored list itself; it is null when never set.
     */
    public List<MyPhotoAlbum> getAlbums() {
        return albums;
    }

    public void setAlbums(List<MyPhotoAlbum> albums) {
        this.albums = albums;
    }
}
