package com.lorrevex.marathonappforandroid.bean.community;

import java.io.Serializable;
import java.util.List;

public class LocalMediaFolder implements Serializable {
    private List<LocalMedia> images;
    private boolean checked;

    public List<LocalMedia> getImages() {
        return images;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
