/*
 * One per-kilometre display row; every value, even the distance label, is text.
 */
package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;

public class RunNode extends BaseModel {
    public String speed;
    public String speedDiff;

    public String distance;

    public String altitude;
    public String altitudeDiff;
}
