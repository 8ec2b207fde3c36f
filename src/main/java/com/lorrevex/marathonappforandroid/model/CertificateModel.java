package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;

/**
 * A certificate of the runner (the same record as the other old generation's bean), with key 1
 * once he has earned it and its place in the list.
 */
public class CertificateModel extends com.lanvarex.bean.CertificateModel {

    private static final long serialVersionUID = 1L;

    @SerializedName("key")
    private int key;

    /** 1 first; null when the server gives none. */
    @SerializedName("rank_value")
    public Integer rankvalue;

    public int getKey() {
        return key;
    }
}
