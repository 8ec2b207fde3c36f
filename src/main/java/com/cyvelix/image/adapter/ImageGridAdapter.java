/*
 * Feeds a grid of local images to an Android list widget, optionally with a camera cell at
 * position 0 that shifts every image position down by one. The constructor derives a per-column
 * cell width from the screen width. setData replaces the image list and clears the selection.
 * select toggles one image in and out of the selection, and setDefaultSelected preselects images
 * by matching paths. Each change refreshes the grid, and ViewHolder.bindData later draws each cell
 * from the current selection and indicator flag, loading the picture from its file path or showing
 * an error drawable.
 */
package com.cyvelix.image.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyvelix.image.bean.Image;
import com.cyvelix.utils.ResourceIDFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.support.c.b.f_2;

public class ImageGridAdapter extends BaseAdapter {

    /**
     * Two row types, which match the count of 2 returned by getViewTypeCount. The camera cell is
     * type 0 and image cells are type 1.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;

    private Context mContext;

    private LayoutInflater mInflater;
    private boolean showCamera = true;
    private boolean showSelectIndicator = true;

    /**
     * setData stores the caller's non-empty list by reference, so later changes to that list show
     * up here.
     */
    private List<Image> mImages = new ArrayList<>();
    /**
     * Membership is tested with contains and remove, so Image equality decides which cells count
     * as selected.
     */
    private List<Image> mSelectedImages = new ArrayList<>();

    /**
     * Screen width divided by the column count, computed once at construction.
     */
    final int mGridWidth;

    public ImageGridAdapter(Context context, boolean showCamera, int column) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int width;
        // Display.getSize exists from API 13 on. Older devices fall back to the deprecated
        // getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            width = size.x;
        } else {
            width = wm.getDefaultDisplay().getWidth();
        }
        // Integer division drops the remainder, so 1080 px over 4 columns gives 270. A column
        // count of 0 throws ArithmeticException.
        mGridWidth = width / column;
    }


    /**
     * Does not refresh the grid. The new flag takes effect the next time cells are bound.
     */
    public void showSelectIndicator(boolean b) {
        showSelectIndicator = b;
    }

    /**
     * Returning early when nothing changes avoids a needless notifyDataSetChanged.
     */
    public void setShowCamera(boolean b) {
        if (showCamera == b) return;

        showCamera = b;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }


    /**
     * Toggles the image: an image already selected is removed, any other image is appended.
     */
    public void select(Image image) {
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
        } else {
            mSelectedImages.add(image);
        }
        notifyDataSetChanged();
    }


    /**
     * Paths can only match images already loaded with setData. Calling this before setData finds
     * nothing, and a later setData clears the selection anyway.
     */
    public void setDefaultSelected(ArrayList<String> resultList) {
        for (String path : resultList) {
            Image image = getImageByPath(path);
            if (image != null) {
                mSelectedImages.add(image);
            }
        }
        if (mSelectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }


    /**
     * Linear scan that returns the first image whose path matches, ignoring case, or null when
     * none matches or the list is empty.
     */
    private Image getImageByPath(String path) {
        if (mImages != null && mImages.size() > 0) {
            for (Image image : mImages) {
                if (image != null && image.path != null && image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }


    public void setData(List<Image> images) {
        // The selection is cleared before the list changes, so selections never refer to images
        // from an older list.
        mSelectedImages.clear();

        // A null or empty argument keeps the current list object and empties it in place.
        if (images != null && images.size() > 0) {
            mImages = images;
        } else {
            mImages.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The camera type is returned only for position 0, and only while the camera cell is
        // shown.
        return (showCamera && position == 0) ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public int getCount() {
        return showCamera ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public Image getItem(int i) {
        // With the camera cell shown, position 0 has no image (null) and position 3 maps to
        // mImages.get(2). Without it, positions map one to one.
        if (showCamera) {
            if (i == 0) {
                return null;
            }
            return mImages.get(i - 1);
        } else {
            return mImages.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The camera cell is inflated anew on every call and never reuses convertView.
        if (isShowCamera() && position == 0) {
            convertView = mInflater.inflate(ResourceIDFinder.getResLayoutID("kf5_list_item_camera"), parent, false);
            return convertView;
        }

        ViewHolder holder;
        // Recycled views arrive with the ViewHolder that its constructor stored as the view tag,
        // so findViewById runs only on first inflation.
        if (convertView == null) {
            convertView = mInflater.inflate(ResourceIDFinder.getResLayoutID("kf5_list_item_image"), parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (holder != null) {
            holder.bindData(getItem(position));
        }
        return convertView;
    }

    /**
     * Caches the image, checkmark and mask views of one image cell and attaches itself to that
     * cell as its tag.
     */
    class ViewHolder {
        ImageView image;
        ImageView indicator;
        View mask;

        ViewHolder(View view) {
            image = (ImageView) view.findViewById(ResourceIDFinder.getResIdID("kf5_file_list_image"));
            indicator = (ImageView) view.findViewById(ResourceIDFinder.getResIdID("kf5_iamge_checkmark"));
            mask = view.findViewById(ResourceIDFinder.getResIdID("kf5_mask"));
            view.setTag(this);
        }

        void bindData(Image data) {
            // A null item (the camera slot) leaves the cell unchanged.
            if (data == null) return;
            if (showSelectIndicator) {
                indicator.setVisibility(View.VISIBLE);
                // A selected image shows the selected checkmark plus the mask. An unselected image
                // shows the plain checkmark and hides the mask.
                if (mSelectedImages.contains(data)) {
                    indicator.setImageResource(ResourceIDFinder.getResDrawableID("kf5_btn_selected"));
                    mask.setVisibility(View.VISIBLE);
                } else {
                    indicator.setImageResource(ResourceIDFinder.getResDrawableID("kf5_btn_unselected"));
                    mask.setVisibility(View.GONE);
                }
            } else {
                indicator.setVisibility(View.GONE);
            }
            File imageFile = new File(data.path);
            if (imageFile.exists()) {
                f_2.a().a(
                        "file://" + imageFile.getAbsolutePath(),
                        image);
            } else {
                image.setImageResource(ResourceIDFinder.getResDrawableID("kf5_default_error"));
            }
        }
    }
}
