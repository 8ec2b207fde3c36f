/*
 * Base for helpers built for one view. It keeps the context, a layout inflater taken from it, and
 * that view's prefixed attribute map for subclasses to read.
 */
package com.gartatra;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.HashMap;

public abstract class BaseHelper {

    protected Context mContext;
    protected HashMap<String, String> mAttrsValue;
    protected LayoutInflater mLayoutInflater;

    public BaseHelper(Context context, HashMap<String, String> attrsValue) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mAttrsValue = attrsValue;
    }
}
