/*
 * Holds the alignment and per-line item cap for a flow layout, defaulting to LEFT with no cap.
 */
package com.lorrevex.marathonappforandroid.widget.layout;

public class FlowLayoutOptions {
    /**
     * Zero in itemsPerLine means a line has no item limit.
     */
    public static final int ITEM_PER_LINE_NO_LIMIT = 0;

    private Alignment alignment = Alignment.LEFT;
    private int itemsPerLine = ITEM_PER_LINE_NO_LIMIT;

    public FlowLayoutOptions() {

    }

    /**
     * Builds a new instance with the same alignment and cap, so later changes to the copy leave
     * the source untouched; a null argument throws NullPointerException.
     */
    public static FlowLayoutOptions clone(FlowLayoutOptions options) {
        FlowLayoutOptions flowLayoutOptions = new FlowLayoutOptions();
        flowLayoutOptions.setAlignment(options.getAlignment());
        flowLayoutOptions.setItemsPerLine(options.getItemsPerLine());
        return flowLayoutOptions;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public int getItemsPerLine() {
        return itemsPerLine;
    }

    public void setItemsPerLine(int itemsPerLine) {
        this.itemsPerLine = itemsPerLine;
    }
}
