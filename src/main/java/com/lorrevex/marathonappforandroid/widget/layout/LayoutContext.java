/*
 * Carries the options and the item count of the line being filled during flow layout. clone copies
 * both fields and makes a separate copy of the options. fromLayoutOptions keeps the given options
 * object itself and leaves the count at zero.
 */
package com.lorrevex.marathonappforandroid.widget.layout;

public class LayoutContext {
    private FlowLayoutOptions layoutOptions;
    /**
     * Starts at 0; nothing in this class resets it or checks it against itemsPerLine.
     */
    private int currentLineItemCount;

    public LayoutContext() {
    }

    /**
     * A context whose options are null makes FlowLayoutOptions.clone throw NullPointerException.
     */
    public static LayoutContext clone(LayoutContext context) {
        LayoutContext layoutContext = new LayoutContext();
        layoutContext.setCurrentLineItemCount(context.getCurrentLineItemCount());
        layoutContext.setLayoutOptions(FlowLayoutOptions.clone(context.getLayoutOptions()));
        return layoutContext;
    }

    public static LayoutContext fromLayoutOptions(FlowLayoutOptions options) {
        LayoutContext context = new LayoutContext();
        context.setLayoutOptions(options);
        return context;
    }

    public FlowLayoutOptions getLayoutOptions() {
        return layoutOptions;
    }

    public void setLayoutOptions(FlowLayoutOptions layoutOptions) {
        this.layoutOptions = layoutOptions;
    }

    public int getCurrentLineItemCount() {
        return currentLineItemCount;
    }

    public void setCurrentLineItemCount(int currentLineItemCount) {
        this.currentLineItemCount = currentLineItemCount;
    }
}
