/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to
 * LiveLandRoomFlowLikeView, and all drawing and animation come from that class.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 点赞Heart布局类：与横屏的 LiveLandRoomFlowLikeView 相同的飘心效果
 */
public class FlowLikeView extends LiveLandRoomFlowLikeView {

    public FlowLikeView(Context context) {
        super(context);
    }

    public FlowLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
