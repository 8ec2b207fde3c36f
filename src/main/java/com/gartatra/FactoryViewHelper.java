/*
 * Holds, for one activity, a map from view resource id to that view's prefixed attributes, which
 * is filled during inflation. It builds loader or refresh helpers for an id after validating that
 * entry. initContext must run before helpers are created, because the context is passed into them.
 */
package com.gartatra;

import android.content.Context;
import android.view.View;

import com.gartatra.loader.ILoadHelper;
import com.gartatra.loader.LoadHelper;
import com.gartatra.refresher.IRefreshHelper;
import com.gartatra.refresher.RefreshHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactoryViewHelper {

    private Context mContext;
    private HashMap<Integer, HashMap<String, String>> mViewWithAtts;

    /**
     * Returns a new instance on each call, not a shared one.
     */
    public static FactoryViewHelper getFactoryHelper() {
        return new FactoryViewHelper();
    }

    public FactoryViewHelper() {
        mViewWithAtts = new HashMap<>();
    }

    public void initContext(Context context) {
        mContext = context;
    }

    /**
     * Throws IllegalArgumentException when the id has no recorded attributes, or none of the
     * loader names. For example, a view with only the refresh attribute passes the first check but
     * fails the second.
     */
    public ILoadHelper createLoadHelper(int viewId) {
        checkHelperValidate(viewId);
        checkLoadHelperValidate(viewId);
        return new LoadHelper(mContext, viewId, getAttrsValue(viewId));
    }

    public IRefreshHelper createRefreshHelper(int viewId) {
        checkHelperValidate(viewId);
        checkRefreshHelperValidate(viewId);
        return new RefreshHelper(mContext, viewId, getAttrsValue(viewId));
    }

    private void checkLoadHelperValidate(int viewId) {
        List<String> loaderNames = UIAttr.getFieldNames(UIAttr.LoaderAttr.class);
        if (!isMapHaveKeys(getAttrsValue(viewId), loaderNames)) {
            throw new IllegalArgumentException("This view by the id, have no loader dynamic attribute");
        }
    }

    private void checkRefreshHelperValidate(int viewId) {
        List<String> refreshNames = UIAttr.getFieldNames(UIAttr.RefreshAttr.class);
        if (!isMapHaveKeys(getAttrsValue(viewId), refreshNames)) {
            throw new IllegalArgumentException("This view by the id, have no refresh dynamic attribute");
        }
    }

    /**
     * Returns true as soon as any one key is present; an empty key list gives false.
     */
    private boolean isMapHaveKeys(Map map, List<String> keys) {
        for (String key : keys) {
            if (map.containsKey(key)) return true;
        }
        return false;
    }

    private void checkHelperValidate(int viewId) {
        Map attrMap = getAttrsValue(viewId);
        if (attrMap == null || attrMap.isEmpty()) {
            throw new IllegalArgumentException("This view by the id, have no dynamic attribute");
        }
    }

    protected void putViewWithAttrs(String viewId, HashMap attrs) {
        if (attrs == null || attrs.size() == 0) return;
        // Throws NumberFormatException if the id string is not a decimal integer; a later put for
        // the same id replaces the earlier map.
        mViewWithAtts.put(Integer.valueOf(viewId), attrs);
    }

    private HashMap<String, String> getAttrsValue(int viewId) {
        return mViewWithAtts.get(viewId);
    }

    public void handleRootView(View parent) {

    }
}
