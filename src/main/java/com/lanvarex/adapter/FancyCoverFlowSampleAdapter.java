/*
 * Supplies shoe images to a FancyCoverFlow, one ImageView for each UserEquipModle in the list
 * given to the constructor. Each cell is twice as wide as it is high. It is filled either from the
 * equipment image URL through the shared ImageLoader or from a bundled drawable, depending on the
 * entry's id, add_type and name.
 */
package com.lanvarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvarex.bean.UserEquipModle;
import com.lanvarex.utils.Options;
import com.lanvarex.utils.ScreenUtils;
import com.lanvarex.view.FancyCoverFlow;
import com.lanvarex.view.FancyCoverFlowAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import java.util.List;

public class FancyCoverFlowSampleAdapter extends FancyCoverFlowAdapter {

    Context context;
    List<UserEquipModle> shouseList;
    ImageLoader imageLoader;
    /**
     * Display options from Options.getShouseOptions, used for every remote image load.
     */
    DisplayImageOptions options;

    public FancyCoverFlowSampleAdapter(Context context, List<UserEquipModle> list) {
        shouseList = list;
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        options = Options.getShouseOptions();
    }

    @Override
    public int getCount() {
        return shouseList.size();
    }

    @Override
    public Integer getItem(int i) {
        // Returns the position itself rather than the list entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
        ImageView imageView = null;

        if (reuseableView != null) {
            imageView = (ImageView) reuseableView;
        } else {
            imageView = new ImageView(viewGroup.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The width is twice the height, and both come from 55dp converted by
            // ScreenUtils.dip2px; a recycled view keeps the size it was built with.
            imageView.setLayoutParams(new FancyCoverFlow.LayoutParams(ScreenUtils.dip2px(context, 55.0F) * 2, ScreenUtils.dip2px(context, 55.0F)));
        }
        // 有ID的是用户的跑鞋，否则按名称区分"不使用任何跑鞋"和"添加跑鞋"两个占位项
        if (shouseList.get(i).getId() != null) {
            // Only add_type "1" loads the remote equip_img; any other value on an entry with an id
            // shows the default add-shoe drawable.
            if (shouseList.get(i).getAdd_type().equals("1")) {
                imageLoader.displayImage(shouseList.get(i).getEquip_img(), imageView, options);
            } else {
                imageView.setImageResource(R.drawable.my_shoe_add_default);
            }
        } else if (shouseList.get(i).getId() == null && shouseList.get(i).getEquip_name().equals("不使用任何跑鞋")) {
            imageView.setImageResource(R.drawable.img_equment_selection_no_shouse);
        } else if (shouseList.get(i).getId() == null && shouseList.get(i).getEquip_name().equals("添加跑鞋")) {
            imageView.setImageResource(R.drawable.img_equment_selection_add_shouse);
        }

        // An id-less entry whose name matches neither label reaches here with no image set, so a
        // recycled view keeps its previous picture.
        return imageView;
    }
}
