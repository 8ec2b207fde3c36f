/*
 * Feeds a Gallery one ImageView per image address string, reusing a recycled view when it is an
 * ImageView.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

/**
 * The run's shoe gallery: one picture a slot, from the image address of each item.
 */
public class EquipmentGalleryAdapter extends ArrayAdapter<String> {

    public EquipmentGalleryAdapter(Context context, List<String> images) {
        super(context, 0, images);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
        // Gallery needs its own LayoutParams type; each picture fills the gallery's height and is
        // as wide as its content.
        image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each item is parsed as a URI, so it must be a full address the ImageView can open.
        image.setImageURI(Uri.parse(getItem(position)));
        return image;
    }
}
