/*
 * Gives a CoverFlow one image per string in the constructor's list; the count is the list size.
 */
package com.lanvarex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanvarex.view.CoverFlowAdapter;
import com.lorrevex.marathonappforandroid.R;

import java.util.List;

public class ShouseCoverFlowAdapter extends CoverFlowAdapter {

    Context context;
    List<String> shouseList;

    public ShouseCoverFlowAdapter(Context context, List<String> list) {
        this.context = context;
        shouseList = list;
    }

    @Override
    public Bitmap getImage(int index) {
        // The index is not used: every call decodes the same bundled drawable into a new Bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_equment_selection_add_shouse);
        return bitmap;
    }

    @Override
    public int getCount() {
        return shouseList.size();
    }

}
