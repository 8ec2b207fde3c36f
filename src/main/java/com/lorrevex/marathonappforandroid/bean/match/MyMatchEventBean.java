package com.lorrevex.marathonappforandroid.bean.match;

import java.io.Serializable;

/**
 * The event (distance) a registration is for.
 */
public class MyMatchEventBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
