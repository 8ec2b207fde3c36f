/*
 * Event type entry holding just a name on top of BaseModel.
 */
package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;

public class EventTypeModel extends BaseModel {
    public String name;
}
