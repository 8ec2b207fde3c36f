/*
 * Activity that installs a view factory to record each inflated view's custom attributes. It then
 * hands out loader and refresh helpers for a view id through its own per-activity helper.
 */
package com.gartatra;

import android.content.Context;
import android.os.Bundle;
import androidx.core.view.LayoutInflaterCompat;
import androidx.appcompat.app.AppCompatActivity;

import com.gartatra.loader.ILoadHelper;
import com.gartatra.refresher.IRefreshHelper;

public class DynamicActivity extends AppCompatActivity {

    private FactoryViewHelper mFactoryViewHelper;

    public DynamicActivity() {
        mFactoryViewHelper = FactoryViewHelper.getFactoryHelper();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The factory must be set before super.onCreate. AppCompat installs its own factory there,
        // and LayoutInflater accepts only one, so setting ours afterwards would throw.
        LayoutInflaterCompat.setFactory(
                getLayoutInflater(),
                new DynamicViewFactory(mFactoryViewHelper));
        super.onCreate(savedInstanceState);
        mFactoryViewHelper.initContext(this);
    }

    private FactoryViewHelper getFactoryViewHelper() {
        return mFactoryViewHelper;
    }

    /**
     * Any context that is not a DynamicActivity fails this cast with ClassCastException.
     */
    public ILoadHelper createLoaderHelper(Context context, int viewId) {
        return ((DynamicActivity) context).getFactoryViewHelper().createLoadHelper(viewId);
    }

    public IRefreshHelper createRefreshHelper(Context context, int viewId) {
        return ((DynamicActivity) context).getFactoryViewHelper().createRefreshHelper(viewId);
    }
}
