/*
 * Plain serializable holder passed to the Weibo share screen as an Intent extra. Several fields
 * overlap, and ShareManager falls back from one to another, for example from url to shareUrl.
 */
package com.lorrevex.marathonappforandroid.util.share;

import java.io.Serializable;

/**
 * 分享内容：标题、文字、链接与图片（网络图、本地文件或资源图）
 */
public class ShareContent implements Serializable {
    public String title;
    public String text;
    public String content;
    public String description;
    public String url;
    public String shareUrl;
    public String actionUrl;
    public String imageUrl;
    public String imagePath;
    public String imageFilePath;
    public int imageRes;
    public int imageResId;
    public int thumbResId;
}
