/*
 * Pull-to-refresh layout whose constructors each install a classic default header as both the
 * header view and a UI handler. Callers can swap in a custom header or pass last-update-time
 * settings through to the default header.
 */
package com.ralmebex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

public class PtrBaseFrameLayout extends PtrFrameLayout {


    /**
     * Created once in initViews and never reassigned, so it still points at the default header
     * after setCustomHeaderView replaces the header view.
     */
    private PtrClassicDefaultHeader mPtrClassicHeader;

    public PtrBaseFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrBaseFrameLayout(Context context, AttributeSet attr) {
        super(context, attr);
        initViews();
    }

    public PtrBaseFrameLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initViews();
    }

    private void initViews() {
        mPtrClassicHeader = new PtrClassicDefaultHeader(getContext());
        setHeaderView(mPtrClassicHeader);
        addPtrUIHandler(mPtrClassicHeader);
    }

    /**
     * The old header is removed only when both views are non-null; the cast throws
     * ClassCastException unless the view implements PtrUIHandler.
     */
    public void setCustomHeaderView(View customHeaderView) {

        if (getHeaderView() != null && customHeaderView != null) {
            removeView(getHeaderView());
        }
        setHeaderView(customHeaderView);
        addPtrUIHandler((PtrUIHandler) customHeaderView);
    }

    /**
     * Runs the parent's onFinishInflate on demand, outside the normal inflation path.
     */
    public void requestInflateComplete() {
        onFinishInflate();
    }

    public PtrClassicDefaultHeader getHeader() {
        return mPtrClassicHeader;
    }

    /**
     * Forwards to the default header only, even when a custom header is showing.
     */
    public void setLastUpdateTimeKey(String key) {

        if (mPtrClassicHeader != null) {
            mPtrClassicHeader.setLastUpdateTimeKey(key);
        }
    }

    public void setLastUpdateTimeRelateObject(Object obj) {

        if (mPtrClassicHeader != null) {
            mPtrClassicHeader.setLastUpdateTimeRelateObject(obj);
        }
    }
}
