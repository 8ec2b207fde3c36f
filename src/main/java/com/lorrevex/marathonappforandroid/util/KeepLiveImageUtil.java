package com.lorrevex.marathonappforandroid.util;

import com.lorrevex.marathonappforandroid.bean.KeepLiveImageBean;

import java.util.ArrayList;
import java.util.List;

public class KeepLiveImageUtil {

    /**
     * Stays null until a brand check matches; after that, the same list is returned for the life
     * of the process.
     */
    public static List<KeepLiveImageBean> cachedImages;

    /**
     * Five steps; the images live under the asset folder named in each URL, and the captions are
     * user-facing text.
     */
    public static List<KeepLiveImageBean> samsungGuides() {
        List<KeepLiveImageBean> guides = new ArrayList<>();
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/samsung/samsung-guide-1.jpg", "自行运行应用程序"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/samsung/samsung-guide-2.jpg", "打开马拉马拉开关"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/samsung/samsung-guide-3.jpg", "电池"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/samsung/samsung-guide-4.jpg", "选择马拉马拉"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/samsung/samsung-guide-5.jpg", "关闭使应用程序进入休眠开关"));
        return guides;
    }

    /**
     * Four steps, in the order the user follows them in settings.
     */
    public static List<KeepLiveImageBean> vivoGuides() {
        List<KeepLiveImageBean> guides = new ArrayList<>();
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/vivo/vivo-guide-1.jpg", "应用管理"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/vivo/vivo-guide-2.jpg", "权限管理"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/vivo/vivo-guide-3.jpg", "自启动"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/vivo/vivo-guide-4.jpg", "允许马拉马拉自启动"));
        return guides;
    }

    /**
     * Three steps.
     */
    public static List<KeepLiveImageBean> oneplusGuides() {
        List<KeepLiveImageBean> guides = new ArrayList<>();
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/oneplus/oneplus-guide-1.jpg", "电池"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/oneplus/oneplus-guide-2.jpg", "后台限制"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/oneplus/oneplus-guide-3.jpg", "移除"));
        return guides;
    }

    /**
     * Four steps.
     */
    public static List<KeepLiveImageBean> meizuGuides() {
        List<KeepLiveImageBean> guides = new ArrayList<>();
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/meizu/meizu-guide-1.jpg", "权限管理"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/meizu/meizu-guide-2.jpg", "后台管理"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/meizu/meizu-guide-3.jpg", "点击马拉马拉"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/meizu/meizu-guide-4.jpg", "允许后台运行"));
        return guides;
    }

    /**
     * Three steps.
     */
    public static List<KeepLiveImageBean> oppoGuides() {
        List<KeepLiveImageBean> guides = new ArrayList<>();
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/oppo/oppo-guide-1.jpg", "权限隐私"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/oppo/oppo-guide-2.jpg", "自启动管理"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/oppo/oppo-guide-3.jpg", "允许马拉马拉自启动"));
        return guides;
    }

    /**
     * Four steps.
     */
    public static List<KeepLiveImageBean> xiaomiGuides() {
        List<KeepLiveImageBean> guides = new ArrayList<>();
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/xiaomi/xiaomi-guide-1.jpg", "应用管理"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/xiaomi/xiaomi-guide-2.jpg", "权限"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/xiaomi/xiaomi-guide-3.jpg", "自启动管理"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/xiaomi/xiaomi-guide-4.jpg", "允许马拉马拉自启动"));
        return guides;
    }

    /**
     * Three steps; the second image is a .png while the rest are .jpg, so the asset file must keep
     * that extension.
     */
    public static List<KeepLiveImageBean> huaweiGuides() {
        List<KeepLiveImageBean> guides = new ArrayList<>();
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/huawei/huawei-guide-1.jpg", "应用启动管理"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/huawei/huawei-guide-2.png", "关闭马拉马拉开关"));
        guides.add(new KeepLiveImageBean("file:///android_asset/keep_live/huawei/huawei-guide-3.jpg", "打开运行自启动、允许后台活动"));
        return guides;
    }


    // Guide images for the current device brand, or null for other brands
    public static List<KeepLiveImageBean> getImagePath() {
        // The checks run in this order and the first match wins, so a device that satisfies two
        // checks gets the earlier list. If nothing matches, the cache stays null, every call
        // reruns the checks, and callers get null.
        if (cachedImages == null) {
            if (RomUtil.huaweiBrand()){
                cachedImages = huaweiGuides();
            }else if (RomUtil.xiaomiBrand()){
                cachedImages = xiaomiGuides();
            }else if (RomUtil.oppoBrand()){
                cachedImages = oppoGuides();
            }else if (RomUtil.vivoBrand()){
                cachedImages = vivoGuides();
            }else if (RomUtil.meizuBrand()){
                cachedImages = meizuGuides();
            }else if (RomUtil.oneplusBrand()){
                cachedImages = oneplusGuides();
            }else if (RomUtil.samsungBrand()){
                cachedImages = samsungGuides();
            }
        }
        return cachedImages;
    }

}
