/*
 * Shows image addresses as a grid of SimpleDraweeView cells, each as tall as it is wide, reusing
 * recycled cells and only changing the image.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of images by their addresses (square cells).
 */
public class ImageGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> images;

    public ImageGridAdapter(Context context, List<String> images) {
        this.context = context;
        // A null list becomes an empty one, so the grid shows no cells instead of failing in
        // getCount.
        this.images = images == null ? new ArrayList<>() : images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public String getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is taken to be a cell made below, as this adapter hands out no other
        // view type.
        SimpleDraweeView image = (SimpleDraweeView) convertView;
        if (image == null) {
            image = new SimpleDraweeView(context);
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Aspect ratio 1 sets the height from the width the grid gives, e.g. a 120px column
            // gives a 120px tall cell.
            image.setAspectRatio(1f);
        }
        // Set on every bind, new or recycled, so a reused cell swaps to this position's image.
        image.setImageURI(Uri.parse(getItem(position)));
        return image;
    }
}
