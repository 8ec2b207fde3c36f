/*
 * Lists the user's photo albums, binding a cover image, name, run date and photo count into each
 * card. Every row shares the one click listener given to the constructor, which reads the album
 * from the clicked view's tag.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhotoAlbum;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

import java.util.Locale;

public class MyPhotoAlbumAdapter extends BaseRecyclerViewAdapter<MyPhotoAlbum> {
    public View.OnClickListener itemClickListener;
    public MyPhotoAlbumAdapter(Context context, View.OnClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.item_my_photos_album, parent, false);
        return new AlbumViewHolder(v, itemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_my_photos_album;
    }

    @Override
    public void bindView(MyPhotoAlbum data, int position, RecyclerView.ViewHolder holder) {
        // Every holder here is an AlbumViewHolder, since only one layout is inflated.
        if (holder instanceof AlbumViewHolder) {
            ((AlbumViewHolder) holder).bind(data);
        }
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public View.OnClickListener clickListener;
        public ImageView coverImage;
        public TextView nameView;
        public TextView dateView;
        public TextView countView;

        public AlbumViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;

            coverImage = (ImageView) itemView.findViewById(R.id.img_match);
            nameView = itemView.findViewById(R.id.tv_name);
            dateView = itemView.findViewById(R.id.tv_date);
            countView = itemView.findViewById(R.id.tv_count);
        }

        public void bind(MyPhotoAlbum data) {
            // The tag lets the shared listener find which album was clicked.
            itemView.setTag(data);
            itemView.setOnClickListener(clickListener);

            // The cover is cleared when there is no URL so a recycled row does not keep another
            // album's image.
            if(!TextUtils.isEmpty(data.getProfileImage())){
                ImageLoadUtil.getInstance().loadImage(itemView.getContext(), data.getProfileImage(),coverImage, 0);
            } else {
                coverImage.setImageDrawable(null);
            }

            nameView.setText(data.getName());
            // The run date is passed straight as a format argument to the string resource.
            dateView.setText(itemView.getContext().getString(R.string.photos_album_date_format, data.getRuntime()));
            countView.setText(String.format(Locale.getDefault(), itemView.getContext().getString(R.string.photos_count_format),data.getImagesTotal()));
        }
    }
}
