/*
 * Shows the photos or video picked for a new post in a RecyclerView grid, with a trailing add tile
 * while more items may be added. getItemCount and getItemViewType both read the shared mediaList
 * to decide whether that add tile exists and where it sits. onBindViewHolder then draws either the
 * add tile or a media item. Moves from an ItemTouchHelper reorder mediaList in place, and delete
 * taps remove items from it. Clicks, long clicks and deletions are all passed to one
 * OnImageTouchListener.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.itemTouchHelper.ItemTouchHelperAdapter;
import com.lorrevex.marathonappforandroid.adapter.itemTouchHelper.ItemTouchHelperViewHolder;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.util.picture.PictureMimeType;

import com.bumptech.glide.Glide;

import java.util.List;

public class PublicationPhotoAdapter extends RecyclerView.Adapter<PublicationPhotoAdapter.ItemHolder>
        implements ItemTouchHelperAdapter {
    /**
     * Upper bound on rows with the add tile included, so nine media items leave no room for the
     * add tile.
     */
    public static final int MAX = 9;
    /**
     * 添加按钮
     */
    public static final int TYPE_ADD = 1;
    /**
     * 图片
     */
    public static final int TYPE_PHOTO = 2;
    public OnImageTouchListener touchListener;
    public Context context;
    public List<LocalMedia> mediaList;
    /**
     * When true and the list is not empty, no add tile is counted and every delete button is
     * hidden.
     */
    public boolean readOnly;

    public PublicationPhotoAdapter(Context context, List<LocalMedia> mediaList, boolean readOnly) {
        this.context = context;
        this.mediaList = mediaList;
        this.readOnly = readOnly;
    }

    @Override
    public int getItemCount() {
        // The add tile is counted when the list is empty, or when the first item is not a video
        // and the list is editable, since && binds tighter than ||. For example, 3 editable photos
        // give 4 rows, while 9 give 10, which is capped to 9 so the add tile drops out. A leading
        // video, or readOnly with items, gives exactly the media count.
        if (mediaList.isEmpty() || !PictureMimeType.eqVideo(mediaList.get(0).getPictureType()) && !readOnly) {
            int size = mediaList.size() + 1;
            if (size > MAX) {
                return MAX;
            }
            return size;
        }else{
            return mediaList.size();
        }


    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the row just past the last media item; when the list is full, no row
        // reaches that index, so every row is a photo.
        if (position == mediaList.size() && position != MAX) {
            return TYPE_ADD;
        } else {
            return TYPE_PHOTO;
        }
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove-then-insert shifts the items lying between the two positions; for example, moving
        // 0 to 2 in [A,B,C] gives [B,C,A].
        LocalMedia localMedia = mediaList.remove(fromPosition);
        mediaList.add(toPosition, localMedia);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setOnImageTouchListener(OnImageTouchListener li) {
        this.touchListener = li;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.drawable.add_pic);
            holder.deleteLayout.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.GONE);
        } else {
            // Integer.MIN_VALUE is Glide's original-size value, so the file is decoded at its full
            // size rather than fitted to the view.
            Glide.with(context)
                    .load(mediaList.get(position).getPath())
                    .apply(new RequestOptions().override(Integer.MIN_VALUE))
                    .into(holder.image);

            // Videos get the play overlay and no delete button, while photos get the delete button
            // and no overlay.
            holder.videoLayout.setVisibility(PictureMimeType.eqVideo(mediaList.get(position).getPictureType()) ? View.VISIBLE : View.GONE);
            holder.deleteLayout.setVisibility(PictureMimeType.eqVideo(mediaList.get(position).getPictureType()) ? View.GONE : View.VISIBLE);
            // readOnly overrides the line above, so no item offers deletion.
            if (readOnly)
                holder.deleteLayout.setVisibility(View.GONE);
            holder.deleteLayout.setOnClickListener(v -> onDeleteClick(holder, v));
            holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder, v));
        }

        // Both row types report clicks; the add tile's position equals mediaList.size(), which
        // lets the listener tell it apart from a photo.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    private void onDeleteClick(ItemHolder holder, View v) {
        // The position is read at tap time rather than captured at bind, because moves and earlier
        // deletions shift rows after binding; NO_POSITION means the row is being removed.
        int position = holder.getLayoutPosition();
        if (position != RecyclerView.NO_POSITION) {
            mediaList.remove(position);
            notifyItemRemoved(position);

            // The listener hears of the deletion only after mediaList and the adapter have both
            // shrunk.
            if (touchListener != null) {
                touchListener.onImageDelete();
            }
        }
    }

    private boolean onItemLongClick(ItemHolder holder, View v) {
        if (touchListener != null) {
            touchListener.onLongClick(holder.getLayoutPosition(), holder);
        }
        // Returning false leaves the long press unconsumed, so the row's click listener can still
        // fire on release.
        return false;
    }

    private void onItemClick(ItemHolder holder, View v) {
        if (touchListener != null) {
            touchListener.onClick(holder.getLayoutPosition(), holder.image);
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_publication_photo, parent, false);

        return new ItemHolder(view);
    }

    /**
     * Holds the image, the delete overlay and the video marker from item_publication_photo; one
     * layout serves both view types.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public ImageView image;
        public LinearLayout deleteLayout;
        public RelativeLayout videoLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            deleteLayout = itemView.findViewById(R.id.ll_delete);
            videoLayout = itemView.findViewById(R.id.rl_video_start);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }

    /**
     * Each callback carries the row's current layout position; onClick also passes the ImageView,
     * and onLongClick passes the holder.
     */
    public interface OnImageTouchListener {
        void onLongClick(int position, RecyclerView.ViewHolder viewHolder);

        void onClick(int position, ImageView ivPic);

        void onImageDelete();
    }
}
