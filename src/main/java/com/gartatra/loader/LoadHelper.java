/*
 * Switches a parent container between its content and a progress, empty or error view, creating
 * each state view on demand. The parent is found by id in the activity, or in a root passed to
 * inflateView. A missing state view is built from a registered binder or from the layout named in
 * the attribute map, then tagged with a fixed framework id.
 */
package com.gartatra.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartatra.BaseHelper;
import com.gartatra.UIAttr;
import com.gartatra.ViewBindHelper;
import com.gartatra.utils.ResourceUtils;
import com.gartatra.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class LoadHelper extends BaseHelper implements com.gartatra.loader.ILoadHelper {

    private WeakReference<View> mViewEmptyRef;
    private WeakReference<View> mViewProgressRef;
    private WeakReference<View> mViewErrorRef;
    /**
     * Framework ids used only as tags for the state views created here.
     */
    private int mEmptyId = android.R.id.empty;
    private int mProgressId = android.R.id.progress;
    private int mErrorId = android.R.id.extractArea;
    private HashMap<String, ViewBindHelper> mViewBinderMap;
    private ViewGroup mParent;
    private View mContent;
    private int mParentId;

    public LoadHelper(Context context, int parentId, HashMap<String, String> attrsValue) {
        super(context, attrsValue);
        mParentId = parentId;
        // Requires an Activity context. mParent is null if the layout is not set yet, and building
        // state views needs a non-null parent.
        mParent = (ViewGroup) ((Activity) context).findViewById(parentId);
        mViewBinderMap = new HashMap<>();
    }

    private void initView() {
        if (mParent != null) {
            // The content is the parent's first child at the time this runs; mContent stays null
            // until inflateView has been called.
            mContent = mParent.getChildAt(0);
        }
    }

    @Override
    public void inflateView(View root) {
        if (root != null) {
            mParent = (ViewGroup) root.findViewById(mParentId);
        }
        initView();
    }

    @Override
    public View getParentView() {
        return mParent;
    }

    @Override
    public void showProgress() {
        bringToUser(getProgressView());
    }

    @Override
    public void showContent() {
        bringToUser(mContent);
    }

    @Override
    public void showError() {
        bringToUser(getErrorView());
    }

    private boolean isPageHave(String attrName) {
        // A state counts as available when its attribute names a layout or a binder is registered
        // under that name.
        return mAttrsValue.get(attrName) != null || mViewBinderMap.get(attrName) != null;
    }

    @Override
    public void showEmpty() {
        bringToUser(getEmptyView());
    }

    private void bringToUser(View view) {
        ViewUtils.bringViewToUser(mParent, view);
    }

    private WeakReference<View> getViewWeakReference(String attrName) {
        ViewBindHelper binder = mViewBinderMap.get(attrName);
        View view = null;
        if (binder != null) {
            // A binder may return null, in which case the layout named by the attribute is
            // inflated instead.
            view = binder.createView(mLayoutInflater, mParent);
        }
        if (view == null) {
            view = ViewUtils.inflateView(mParent, mLayoutInflater, ResourceUtils.getLayoutIdByName(mContext, mAttrsValue.get(attrName)));
        }
        WeakReference<View> viewWeakReference = ViewUtils.inflateWeakView(view, mParent);
        // The binder's viewCreate runs on whichever view was finally used, including the inflated
        // fallback.
        setUpView(binder, view);
        return viewWeakReference;
    }

    private void setUpView(ViewBindHelper binder, View view) {
        if (binder != null) {
            binder.viewCreate(view);
        }
    }

    public void addViewBinder(String name, ViewBindHelper loaderViewBinder) {
        mViewBinderMap.put(name, loaderViewBinder);
    }

    public void setEmptyText(String name) {
        getEmptyTextView().setText(name);
    }

    public void setEmptyDrawable(@Nullable Drawable start,
                                 @Nullable Drawable top,
                                 @Nullable Drawable end,
                                 @Nullable Drawable bottom) {
        getEmptyTextView().setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
    }

    public View getEmptyView() {
        return getView(mEmptyId, mViewEmptyRef, UIAttr.LoaderAttr.LOOPEER_EMPTY);
    }

    private TextView getEmptyTextView() {
        // The empty view must contain a TextView with id android.R.id.text1, otherwise the
        // callers' setText fails with NullPointerException.
        return (TextView) getEmptyView().findViewById(android.R.id.text1);
    }

    public View getErrorView() {
        // Without an error attribute or binder, showError shows the empty view instead.
        return isPageHave(UIAttr.LoaderAttr.LOOPEER_ERROR) ? getView(mErrorId, mViewErrorRef, UIAttr.LoaderAttr.LOOPEER_ERROR) : getEmptyView();
    }

    public View getProgressView() {
        return getView(mProgressId, mViewProgressRef, UIAttr.LoaderAttr.LOOPEER_PROGRESS);
    }

    private View getView(int viewId, WeakReference<View> viewRef, String attrName) {
        View view;
        if (viewRef != null) {
            view = viewRef.get();
        } else {

            // When no reference is held, an existing child with the fixed id is reused before
            // anything is built.
            view = mParent.findViewById(viewId);
            if (view != null) {
                return view;
            }
            WeakReference<View> viewWeakReference = getViewWeakReference(attrName);
            view = viewWeakReference.get();
            // Tagging the new view with the fixed id lets the lookup above find it next time
            // instead of building another one.
            view.setId(viewId);
        }
        return view;
    }
}
