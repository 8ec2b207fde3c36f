/*
 * Carries a string list plus enabled and selected flags across Android Parcels. writeToParcel
 * writes the list and then each flag as one byte, and the Parcel constructor reads them back in
 * that same order, so both sides must change together.
 */
package com.qiyukf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StringListParcel implements Parcelable {
    /**
     * CREATOR is the static field Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<StringListParcel> CREATOR = new Parcelable.Creator<StringListParcel>() {
        @Override
        public StringListParcel createFromParcel(Parcel parcel) {
            return new StringListParcel(parcel);
        }

        @Override
        public StringListParcel[] newArray(int size) {
            return new StringListParcel[size];
        }
    };
    private List<String> items;
    private boolean enabled = false;
    private boolean selected = false;

    public StringListParcel() {
    }

    public List<String> getItems() {
        return this.items;
    }

    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.items);
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public void setItems(List<String> list) {
        this.items = list;
    }

    /**
     * Returns this so calls can be chained.
     */
    public StringListParcel setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public StringListParcel(Parcel parcel) {
        // createStringArrayList gives null when a null list was written.
        this.items = parcel.createStringArrayList();
        // Any nonzero byte reads as true, matching the 1 or 0 written for each flag.
        this.enabled = parcel.readByte() != 0;
        this.selected = parcel.readByte() != 0;
    }
}
