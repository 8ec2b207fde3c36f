/*
 * Shows each local image folder as a row with its first image, its name and image count, and a
 * mark when any of its images is checked. Tapping a row clears the checked flag on every folder in
 * the adapter's data, checks the tapped one, redraws all rows, and hands that folder's name and
 * image list to the listener. The checked flags live on the folder objects themselves, so any
 * other holder of those objects sees the change.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.bean.community.LocalMediaFolder;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

import java.util.List;

/**
 * 相册文件夹列表：封面、名称和数量，已选图片所在的文件夹带标记
 */
public class PictureAlbumDirectoryAdapter extends BaseRecyclerViewAdapter<LocalMediaFolder> {

    /**
     * Receives the tapped folder's own image list as returned by getImages().
     */
    public interface OnItemClickListener {
        void onItemClick(String folderName, List<LocalMedia> images);
    }

    private OnItemClickListener onItemClickListener;

    public PictureAlbumDirectoryAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_picture_album_folder, parent, false);
        return new FolderHolder(view);
    }

    @Override
    public void bindView(LocalMediaFolder folder, int position, RecyclerView.ViewHolder holder) {
        FolderHolder folderHolder = (FolderHolder) holder;
        // A folder named "Camera" holding 12 images reads "Camera(12)".
        folderHolder.nameView.setText(folder.getName() + "(" + folder.getImageNum() + ")");
        // INVISIBLE rather than GONE keeps the mark's space, so rows keep the same layout whether
        // or not a folder has checked images.
        folderHolder.signView.setVisibility(folder.getCheckedNum() > 0 ? View.VISIBLE : View.INVISIBLE);
        // The cover loads only when a path is known; the path string is parsed as a Uri.
        if (folder.getFirstImagePath() != null) {
            ImageLoadUtil.getInstance().loadImage(getContext(), Uri.parse(folder.getFirstImagePath()), 0, folderHolder.imageView);
        }
        // The lambda keeps this bind's folder, and a recycled holder gets a new listener on each
        // bind.
        holder.itemView.setOnClickListener(v -> {
            // Only one folder is checked at a time.
            for (LocalMediaFolder each : getDatas()) {
                each.setChecked(false);
            }
            folder.setChecked(true);
            // Every row is rebound because the previously checked folder may be anywhere in the
            // list.
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(folder.getName(), folder.getImages());
            }
        });
    }

    static final class FolderHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView nameView;
        final TextView signView;

        FolderHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_first_image);
            nameView = itemView.findViewById(R.id.tv_folder_name);
            signView = itemView.findViewById(R.id.tv_sign);
        }
    }
}
