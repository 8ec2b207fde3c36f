package com.lorrevex.marathonappforandroid.bean.h5;

/**
 * Reply of v2/oss/upload: the address of the stored file.
 */
public class UploadFileH5Bean {
    private String url;

    public String getUrl() {
        return url;
    }
}
