/*
 * Parcelable filter selection made of three string lists: date, city and category ID. The
 * factories build fresh lists that hold the single value "all", and getCountry puts the given
 * string in the city list instead. The writeToParcel method and the Parcel constructor must handle
 * the three lists in the same order so that a parceled copy comes back with each list in its own
 * field.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterResultBean implements Parcelable {

    private List<String> date;
    private List<String> city;
    private List<String> cateID;

    public static final String FILTER_INTERNAL = "china";
    public static final String FILTER_INTERNATIONAL = "foreign";

    public MatchFilterResultBean() {
    }

    /**
     * Each call builds new lists, so a caller can change one instance's lists without affecting
     * another instance.
     */
    public static MatchFilterResultBean getDefault() {
        MatchFilterResultBean bean = new MatchFilterResultBean();
        List<String> date = new ArrayList<>();
        date.add("all");
        bean.setDate(date);
        List<String> city = new ArrayList<>();
        city.add("all");
        bean.setCity(city);
        List<String> categoryID = new ArrayList<>();
        categoryID.add("all");
        bean.setCateID(categoryID);
        return bean;
    }

    /**
     * Works the same way as getDefault, except that the city list holds the argument; a null
     * argument becomes a null element in that list.
     */
    public static MatchFilterResultBean getCountry(String countryTransform) {
        MatchFilterResultBean bean = new MatchFilterResultBean();
        List<String> date = new ArrayList<>();
        date.add("all");
        bean.setDate(date);
        List<String> city = new ArrayList<>();
        city.add(countryTransform);
        bean.setCity(city);
        List<String> categoryID = new ArrayList<>();
        categoryID.add("all");
        bean.setCateID(categoryID);
        return bean;
    }

    public List<String> getCateID() {
        return cateID;
    }

    public void setCateID(List<String> cateID) {
        this.cateID = cateID;
    }

    public List<String> getCity() {
        return city;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    public List<String> getDate() {
        return date;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only string lists and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order date, city, cateID must match the read order in the Parcel constructor;
        // reordering either side would swap the lists. A null list is written as a marker that
        // reads back as null.
        dest.writeStringList(this.date);
        dest.writeStringList(this.city);
        dest.writeStringList(this.cateID);
    }

    /**
     * Used by CREATOR; it reads the lists in the same order writeToParcel writes them.
     */
    public MatchFilterResultBean(Parcel in) {
        this.date = in.createStringArrayList();
        this.city = in.createStringArrayList();
        this.cateID = in.createStringArrayList();
    }

    public static final Parcelable.Creator<MatchFilterResultBean> CREATOR = new Parcelable.Creator<MatchFilterResultBean>() {
        @Override
        public MatchFilterResultBean createFromParcel(Parcel source) {
            return new MatchFilterResultBean(source);
        }

        @Override
        public MatchFilterResultBean[] newArray(int size) {
            return new MatchFilterResultBean[size];
        }
    };
}
