/*
 * Shows the video clips chosen for editing as tiles, followed by one extra add tile, and tracks a
 * single current clip by its index. upData stores the list whose selected flags drive the
 * highlight and finds the flagged index. The base adapter's mData sets how many tiles there are.
 * Tapping a clip moves the selected flag from the old index to the tapped one, asks the old row to
 * redraw, and reports the clip to the registered onClickChoseVideo listener.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 视频电编-选择视频
 */
public class VideoEditChoseAdapter extends BaseRecyclerViewAdapter<LocalMedia> {

    private Context context;

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;
    /**
     * Index into mediaList of the clip currently marked selected; it starts at 0, is reset by
     * upData and is moved by taps.
     */
    private int selectedPosition = 0;

    /**
     * Kept apart from mData: bind draws nothing until upData has set a non-empty list, and the
     * selection flags are read and written here.
     */
    private List<LocalMedia> mediaList;

    private onClickChoseVideo choseListener;

    /**
     * Used to check whether the previously selected row is currently laid out.
     */
    private RecyclerView recyclerView;


    public VideoEditChoseAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * For 3 clips this returns 4: positions 0 to 2 are clips and position 3 is the add tile, as
     * getItemType decides.
     */
    @Override
    public int getItemCount() {
        // 多返回一个加号
        return mData.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_video_edit_chose, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView duration;
        ImageView addIcon;
        TextView bgView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            duration = itemView.findViewById(R.id.tv_duration);
            addIcon = itemView.findViewById(R.id.iv_add);
            bgView = itemView.findViewById(R.id.tv_bg);
        }


        /**
         * The add tile is the position just past the last data item, e.g. position 3 when mData
         * holds 3 clips.
         */
        private int getItemType(int position) {
            return (position == mData.size()) ? TYPE_ADD : TYPE_PHOTO;
        }

        public void bind(final LocalMedia media, final int position) {
            // Returns before touching any view while upData has not supplied clips, so the holder
            // keeps whatever its layout shows.
            if (mediaList == null || mediaList.size() == 0) return;
            if (getItemType(position) == TYPE_ADD) {
                image.setVisibility(View.GONE);
                duration.setVisibility(View.GONE);
                addIcon.setVisibility(View.VISIBLE);
                bgView.setVisibility(View.GONE);
                addIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.startSelectorVideoEdit(context);
                    }
                });
            } else {
                image.setVisibility(View.VISIBLE);
                duration.setVisibility(View.VISIBLE);
                addIcon.setVisibility(View.GONE);
                bgView.setVisibility(View.VISIBLE);
                ImageLoadUtil.getInstance().loadImage(context, media.getShowPath(), 0, image);
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                // The duration is divided by 1000 and shown with one decimal, so 12340 becomes
                // "12.3s"; the "#.0" pattern gives no leading zero, so 500 becomes ".5s".
                String s = decimalFormat.format(media.getDuration() / 1000.00);
                duration.setText(s + "s");
                bgView.setSelected(media.isSelected());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the old selection: the old index's flag is set false and its row
                        // is asked to rebind, so its background redraws unselected.
                        if (recyclerView.findViewHolderForLayoutPosition(selectedPosition) != null) {
                            bgView.setSelected(false);
                        } else {
                            notifyItemChanged(selectedPosition);
                        }
                        mediaList.get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);

                        // Only an index inside mediaList becomes the new selection; the tapped
                        // tile's background is highlighted at once instead of waiting for a
                        // rebind.
                        if (position < mediaList.size()) {
                            selectedPosition = position;
                            mediaList.get(selectedPosition).setSelected(true);
                            bgView.setSelected(true);
                        }

                        // The listener is called without a null check, so setOnClickChoseVideo
                        // must be called before any clip can be tapped.
                        choseListener.myChoseVideo(media, position);
                    }
                });
            }
        }


        public View getItemView() {
            return itemView;
        }
    }


    public void setOnClickChoseVideo(onClickChoseVideo choseListener) {
        this.choseListener = choseListener;
    }

    public interface onClickChoseVideo {
        void myChoseVideo(LocalMedia media, int position);
    }

    /**
     * Keeps a reference to the caller's list. On null or empty it returns early and
     * selectedPosition keeps its old value; otherwise the scan leaves selectedPosition at the last
     * flagged clip, or at 0 if none is flagged.
     */
    public void upData(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
        if (mediaList == null || mediaList.size() == 0) return;
        selectedPosition = 0;
        //找到选中的视频位置
        for (int i = 0; i < this.mediaList.size(); i++) {
            if (this.mediaList.get(i).isSelected()) {
                selectedPosition = i;
            }
        }
    }


    @Override
    public void bindView(LocalMedia data, int position, RecyclerView.ViewHolder holder) {
        // Only ItemHolder instances are bound; any other holder is left untouched.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(data, position);
        }
    }
}
