/*
 * Callback carrying a single size value; having one method, it accepts a lambda.
 */
package com.lorrevex.marathonappforandroid.adapter;

@FunctionalInterface
public interface DataChangedListener {
    void onDataChanged(int size);
}
