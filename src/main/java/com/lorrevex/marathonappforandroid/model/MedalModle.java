package com.lorrevex.marathonappforandroid.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

/**
 * A medal: its name and text, its picture, and key 1 once the runner has won it. A medal made
 * with no data stands for an empty place in the medal wall.
 */
public class MedalModle extends BaseModel {

    @SerializedName("key")
    private int key;

    @SerializedName("name")
    private String name;

    @SerializedName("text")
    private String text;

    @SerializedName("medal_photo_url")
    public String medal_photo_url;

    /** The medal's place on the wall, 1 first; null when the server gives none. */
    @SerializedName("rank_value")
    public Integer rankValue;

    public String getId() {
        return id;
    }

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    /** The picture's address, or null when the medal has none. */
    public Uri getImageUri(Context context) {
        return TextUtils.isEmpty(medal_photo_url) ? null : Uri.parse(medal_photo_url);
    }
}
