/*
 * Callback for a tap on one of a view's drawables, with the side given as one of the four position
 * strings.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.view.View;

public interface DrawableClickListener { 
    public static String DrawablePositionLEFT = "LEFT";  
    public static String DrawablePositionRIGHT = "RIGHT"; 
    public static String DrawablePositionTOP = "TOP"; 
    public static String DrawablePositionBOTTOM = "BOTTOM"; 
    public void onClick(View target, String drawablePosition); 
}
