/*
 * Abstract contract for reported events: subclasses compare themselves with another event through
 * isSame, restore their fields from a Parcel, and build a Map.
 */
package com.qiyukf.nimlib.apm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

/**
 * 上报事件的基类：可序列化到 Parcel，可转成上报用的 Map
 */
public abstract class BaseEventExtension implements Parcelable {

    public abstract boolean isSame(BaseEventExtension event);

    public abstract void readFromParcel(Parcel in);

    public abstract Map<String, Object> toMap();
}
