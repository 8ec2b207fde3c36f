package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;

/**
 * A done change's answer, whose data the screen does not read.
 */
public class BaseResponse extends BaseModel {
}
