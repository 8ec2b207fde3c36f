/*
 * Holds an id and a name, both read-only and null on a new instance.
 */
package com.lorrevex.marathonappforandroid.bean.photo;

public class MyPhotoMatch {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
