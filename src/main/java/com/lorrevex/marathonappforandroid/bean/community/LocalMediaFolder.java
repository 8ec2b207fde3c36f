/*
 * Groups LocalMedia items under a folder name and path. It also holds a cover image path, a
 * checked flag and a count of checked items. It is Serializable, so it can be passed along with
 * its list.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder implements Serializable {
    private String name;
    private String path;
    private String firstImagePath;
    /**
     * Starts as an empty list, so getImageNum returns 0 instead of throwing. After
     * setImages(null), getImageNum throws NullPointerException.
     */
    private List<LocalMedia> images = new ArrayList<>();
    private boolean checked;
    /**
     * Stored on its own; nothing here recomputes it from the items' selected flags, so it changes
     * only through setCheckedNum.
     */
    private int checkedNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    /**
     * The count comes straight from the list, so it always equals getImages().size() for the list
     * held now.
     */
    public int getImageNum() {
        return images.size();
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public void setImages(List<LocalMedia> images) {
        this.images = images;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCheckedNum() {
        return checkedNum;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
    }
}
