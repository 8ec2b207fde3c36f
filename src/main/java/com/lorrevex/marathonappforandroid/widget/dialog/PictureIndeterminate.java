/*
 * Lets an indeterminate progress view scale its animation speed.
 */
package com.lorrevex.marathonappforandroid.widget.dialog;

public interface PictureIndeterminate {


    void setAnimationSpeed(float scale);
}
