/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to
 * LiveLandRoomFlowLikeView, so the view draws and animates exactly as that class does.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 点赞Heart布局类：与横屏的 LiveLandRoomFlowLikeView 相同的飘心效果
 */
public class LiveRoomFlowLikeView extends LiveLandRoomFlowLikeView {

    public LiveRoomFlowLikeView(Context context) {
        super(context);
    }

    public LiveRoomFlowLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomFlowLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
