package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.c.a_2;

public class EventTypeModel extends a_2 {
    /**
     * Read from the "name" key by field name, so renaming the field changes the key.
     */
    public String name;
}
