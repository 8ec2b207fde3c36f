/*
 * Wraps a list of Position values in a BaseModel subclass; the list starts as null.
 */
package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;

import java.util.List;

public class TestPositions extends BaseModel {
    public List<Position> positions;
}
