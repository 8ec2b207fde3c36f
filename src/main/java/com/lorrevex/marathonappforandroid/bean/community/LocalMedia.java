/*
 * Describes one picked or captured media item: four paths, sizes, crop sizes, duration, md5, two
 * type strings, rotation, selection state, a number and a public position. It implements both
 * Serializable and Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in exactly that order. CREATOR rebuilds single instances and arrays
 * for Android. A new field must go into both methods at the same point, or every later value is
 * read into the wrong field.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A picture or video picked or made on the device.
 */
public class LocalMedia implements Serializable, Parcelable {
    private String path;
    private String cutPath;
    private String cropPath;
    private String showPath;
    private int width;
    private int height;
    private int cropWidth;
    private int cropHeight;
    private long duration;
    private String md5;
    private String pictureType;
    private String showTpye;
    private int rotation;
    private boolean selected;
    private int num;
    /**
     * position is public and also has a getter and setter, so code can change it directly. It is
     * the last value parcelled.
     */
    public int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public LocalMedia() {
    }

    /**
     * Reads 16 values and must mirror writeToParcel one to one in order and type. For example, if
     * width and height were read in swapped order, a 1080×1920 item would come back as 1920×1080.
     */
    protected LocalMedia(Parcel in) {
        path = in.readString();
        cutPath = in.readString();
        cropPath = in.readString();
        showPath = in.readString();
        width = in.readInt();
        height = in.readInt();
        cropWidth = in.readInt();
        cropHeight = in.readInt();
        // duration is the only long. readLong must match writeLong, because an int read here would
        // shift every later read.
        duration = in.readLong();
        md5 = in.readString();
        pictureType = in.readString();
        showTpye = in.readString();
        rotation = in.readInt();
        // The boolean travels as one byte. Any nonzero byte, not only 1, reads back as true.
        selected = in.readByte() != 0;
        num = in.readInt();
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(cutPath);
        dest.writeString(cropPath);
        dest.writeString(showPath);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(cropWidth);
        dest.writeInt(cropHeight);
        dest.writeLong(duration);
        dest.writeString(md5);
        dest.writeString(pictureType);
        dest.writeString(showTpye);
        dest.writeInt(rotation);
        // Writes selected as byte 1 or 0, which the Parcel constructor turns back into a boolean.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(num);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android calls CREATOR to rebuild a LocalMedia from a parcel, and to make arrays when a list
     * or array of them is unparcelled.
     */
    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            // The new array starts full of nulls, and the caller fills it.
            return new LocalMedia[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public String getShowPath() {
        return showPath;
    }

    public void setShowPath(String showPath) {
        this.showPath = showPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public String getShowTpye() {
        return showTpye;
    }

    public void setShowTpye(String showTpye) {
        this.showTpye = showTpye;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
