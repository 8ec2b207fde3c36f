/*
 * Inflater hook that handles every view with an android:id. It records the view's prefixed custom
 * attributes in the FactoryViewHelper under that id and leaves the actual view creation to the
 * inflater.
 */
package com.gartatra;

import android.content.Context;
import androidx.core.view.LayoutInflaterFactory;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public class DynamicViewFactory implements LayoutInflaterFactory {

    private AttrProcessor mViewProcessor;
    private FactoryViewHelper mFactoryViewHelper;

    public DynamicViewFactory(FactoryViewHelper helper) {
        mFactoryViewHelper = helper;
        init();
    }

    private void init() {
        mViewProcessor = AttrProcessor.getInstance();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // From compiled layouts the id arrives as '@' plus the decimal resource id. Stripping '@'
        // leaves a number that putViewWithAttrs parses with Integer.valueOf. Views without an id
        // are ignored.
        String viewId = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "id");
        if (viewId != null) {
            viewId = viewId.replace("@", "");
            handleRootView(parent);
            handleViewAttrs(viewId, attrs);
        }
        // Returning null lets the inflater create the view normally.
        return null;
    }

    private void handleRootView(View parent) {
        mFactoryViewHelper.handleRootView(parent);
    }

    private void handleViewAttrs(String viewId, AttributeSet attrs) {
        if (viewId != null) {
            HashMap<String, String> attrValues = mViewProcessor.loadFromAttributes(attrs);
            if (attrValues.size() != 0) {
                mFactoryViewHelper.putViewWithAttrs(viewId, attrValues);
            }
        }
    }
}
