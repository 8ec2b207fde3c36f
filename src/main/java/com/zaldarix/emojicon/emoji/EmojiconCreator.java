package com.zaldarix.emojicon.emoji;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an Emojicon from the parcel that its writeToParcel wrote.
 */
class EmojiconCreator implements Parcelable.Creator<Emojicon> {

    @Override
    public Emojicon createFromParcel(Parcel source) {
        return new Emojicon(source);
    }

    @Override
    public Emojicon[] newArray(int size) {
        return new Emojicon[size];
    }
}
