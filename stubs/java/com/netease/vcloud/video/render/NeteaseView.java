// Stand-in for the NetEase live-capture SDK (com.netease.vcloud.video.render.NeteaseView): the preview view; shows nothing.
package com.netease.vcloud.video.render;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeteaseView extends FrameLayout {

    public NeteaseView(Context context) {
        this(context, null);
    }

    public NeteaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
