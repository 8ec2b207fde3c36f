/*
 * Wraps a single code string as a BaseModel.
 */
package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;

/**
 * 校验码
 */

public class CheckCode extends BaseModel {
    public String code;
}
