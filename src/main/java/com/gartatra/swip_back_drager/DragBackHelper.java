/*
 * Sets up drag-back for an Activity by inserting a DragHolderLayout between the window's decor
 * view and its content root. initDrag makes the window and decor backgrounds transparent and moves
 * the theme's window background onto the detached content root through updateBackground. It then
 * nests that root inside the holder and re-adds the holder to the decor view before calling
 * initDrager. The context must be an Activity, and the holder is created once, so repeat calls do
 * nothing.
 */
package com.gartatra.swip_back_drager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gartatra.BaseHelper;

public class DragBackHelper extends BaseHelper implements IDragBackHelper {

    private DragHolderLayout mDragHolderLayout;

    public DragBackHelper( Context context) {
        super(context, null);
    }

    @Override
    public void initDrag() {
        if (mDragHolderLayout == null) {
            mDragHolderLayout = new DragHolderLayout(mContext);
            Activity activity = (Activity)mContext;
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.getWindow().getDecorView()
                    .setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));

            ViewGroup decorChild = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
            // Only the decor view's first child is moved; any other children stay attached
            // directly to the decor view.
            View decorContentView = decorChild.getChildAt(0);
            decorChild.removeView(decorContentView);

            updateBackground(activity,decorContentView);

            mDragHolderLayout.addView(decorContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.MATCH_PARENT));
            decorChild.addView(mDragHolderLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mDragHolderLayout.initDrager();
        }
    }

    /**
     * 为SwipeBack替换window背景
     * @param activity 目标Activity
     * @param view 重新设置背景的View
     */
    private void updateBackground(Activity activity, View view) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so an attribute that points elsewhere yields its final
        // value. When the result is neither a colour nor carries a resourceId, the view's
        // background is left unchanged.
        activity.getTheme().resolveAttribute(
                android.R.attr.windowBackground, typedValue, true);
        // windowBackground may resolve to a colour int or to a drawable reference. Colours are
        // applied directly; every other type with a non-zero resourceId is loaded through it.
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            view.setBackgroundColor(typedValue.data);
        } else if (typedValue.resourceId != 0) {
            view.setBackgroundDrawable(activity.getResources().getDrawable(
                    typedValue.resourceId));
        }
    }

}
