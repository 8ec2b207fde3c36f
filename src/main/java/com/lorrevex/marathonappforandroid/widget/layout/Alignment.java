/*
 * Horizontal alignment for flow layout lines; FlowLayoutOptions defaults to LEFT.
 */
package com.lorrevex.marathonappforandroid.widget.layout;

public enum Alignment {
    LEFT,
    RIGHT,
}
