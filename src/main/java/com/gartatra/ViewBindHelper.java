package com.gartatra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds a load-state view in code instead of from the layout the attribute names, and sets it up.
 */
public interface ViewBindHelper {

    View createView(LayoutInflater inflater, ViewGroup parent);

    void viewCreate(View view);
}
