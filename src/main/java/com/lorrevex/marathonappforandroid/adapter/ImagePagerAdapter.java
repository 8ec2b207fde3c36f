/*
 * Pages a list of images in a ViewPager by creating one center-cropped ImageView per page and
 * loading its URL through ImageLoadUtil. The object instantiateItem returns for a page is the view
 * itself. That is why isViewFromObject compares identity and destroyItem casts the object back to
 * a View to remove it from the container.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrevex.marathonappforandroid.bean.community.ImagesBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

import java.util.List;

//图片viewPager 适配器
public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public List<ImagesBean> images;

    public ImagePagerAdapter(Context context, List<ImagesBean> images) {
        this.context = context;
        // Keeps the caller's list by reference, and getCount reads its size live. A caller that
        // changes the list must call notifyDataSetChanged so the pager sees the new count.
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadUtil.getInstance().loadImage(context, images.get(position).getUrl(), imageView, 0);
        // The view must be added to the container here. The pager only displays views that
        // instantiateItem has attached.
        container.addView(imageView);
        return imageView;
    }
}
