/*
 * Describes one album as plain data: its ids, name, cover image, image count and runtime string.
 */
package com.lorrevex.marathonappforandroid.bean.photo;

/**
 * 相册
 */

public class MyPhotoAlbum {
    private String activityID;
    private String id;
    /**
     * An int, so it reads 0 both when the album is empty and when no count was set.
     */
    private int imagesTotal;
    private String name;
    private String pid;
    private String profileImage;
    /**
     * Kept as a raw string; no date or time parsing happens here.
     */
    private String runtime;

    public String getActivityID() {
        return activityID;
    }

    public String getId() {
        return id;
    }

    public int getImagesTotal() {
        return imagesTotal;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getRuntime() {
        return runtime;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagesTotal(int imagesTotal) {
        this.imagesTotal = imagesTotal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }
}
