package com.lorrevex.marathonappforandroid.util.picture;

import android.content.Context;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;

/**
 * Kinds of picked media, told from their MIME type ("image/jpeg", "video/mp4"...).
 */
public final class PictureMimeType {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static int ofAudio() {
        return TYPE_AUDIO;
    }

    public static boolean eqImage(String mimeType) {
        return !TextUtils.isEmpty(mimeType) && mimeType.startsWith("image");
    }

    public static boolean eqVideo(String mimeType) {
        return !TextUtils.isEmpty(mimeType) && mimeType.startsWith("video");
    }

    public static boolean eqAudio(String mimeType) {
        return !TextUtils.isEmpty(mimeType) && mimeType.startsWith("audio");
    }

    public static boolean isGif(String mimeType) {
        return "image/gif".equalsIgnoreCase(mimeType);
    }

    /**
     * A picture more than three times as tall as it is wide.
     */
    public static boolean isLongImg(LocalMedia media) {
        return null != media && media.getWidth() > 0 && media.getHeight() > 3 * media.getWidth();
    }

    /**
     * The message shown when the picked file is missing.
     */
    public static String missingFileMessage(Context context, String mimeType) {
        if (eqVideo(mimeType)) {
            return "视频已损坏或不存在";
        }
        if (eqAudio(mimeType)) {
            return "音频已损坏或不存在";
        }
        return "图片已损坏或不存在";
    }
}
