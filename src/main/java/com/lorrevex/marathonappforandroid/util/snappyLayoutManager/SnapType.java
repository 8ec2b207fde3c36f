package com.lorrevex.marathonappforandroid.util.snappyLayoutManager;

/**
 * Where a smooth scroll leaves the target item: at the start, the centre or the end of the list.
 */
public enum SnapType {
    START, CENTER, END
}
