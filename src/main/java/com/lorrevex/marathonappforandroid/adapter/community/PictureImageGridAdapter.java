package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.adapter.VideoEditGridAdapter;

/**
 * 社区相册的图片网格：与剪辑选择页相同的网格（多选、编号、预览）
 */
public class PictureImageGridAdapter extends VideoEditGridAdapter {

    public PictureImageGridAdapter(Context context) {
        super(context);
    }

    /**
     * From the profile/chat/live pickers (fromAuthor 1): the same grid; the caller keeps the first
     * pick only.
     */
    public PictureImageGridAdapter(Context context, int fromAuthor) {
        this(context);
    }
}
