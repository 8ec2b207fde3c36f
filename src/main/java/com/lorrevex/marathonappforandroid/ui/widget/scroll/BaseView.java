/*
 * Abstract base for custom views: every constructor runs the same setup, which injects views
 * through ViewInjector and then calls the onInitialize hook for subclasses.
 */
package com.lorrevex.marathonappforandroid.ui.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseView extends View {

    public BaseView(Context context) {
        super(context);
        initialize();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        bindViews();
        onInitialize();
    }

    /**
     * Runs inside the superclass constructor, before the subclass's own field initializers have
     * run, so an override must not rely on those fields.
     */
    protected void onInitialize() {

    }

    public void bindViews() {
        ViewInjector.inject(this);
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }
}
