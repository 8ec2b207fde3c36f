/*
 * Lists video clips given as file path strings. Each row shows a rounded cover image, the clip
 * length in seconds read from the file's metadata, and a marker on the row at selectedPos. Taps
 * only report the position to the listener. The selection moves only when the caller uses
 * changeSelectPos, which refreshes the affected rows, or setMSelectedPos, which refreshes none.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

import java.text.DecimalFormat;

public final class EditVideoPieceAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Defaults to 0, so the first row is marked until the caller changes it.
     */
    public int selectedPos;

    public OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void bindView(String item, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(item, position);
        }
    }

    public EditVideoPieceAdapter(Context context) {
        super(context);
    }

    /**
     * Example: selectedPos is 2 and changeSelectPos(5) is called: selectedPos becomes 5 and rows 2
     * and 5 rebind. Calling changeSelectPos(2) while 2 is selected does nothing.
     */
    public final void changeSelectPos(int position) {
        int oldPos = selectedPos;
        if (position != oldPos) {
            selectedPos = position;
            notifyItemChanged(oldPos);
            notifyItemChanged(selectedPos);
        }
    }

    public final void setOnItemClickListener(OnItemClickListener click) {
        this.mClickListener = click;
    }

    public final OnItemClickListener getMClickListener() {
        OnItemClickListener onItemClickListener = this.mClickListener;
        return onItemClickListener;
    }

    public final int getMSelectedPos() {
        return this.selectedPos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_edit_video_piece, parent, false);

        return new ItemHolder(view);
    }

    public final void setMClickListener(OnItemClickListener onItemClickListener) {
        this.mClickListener = onItemClickListener;
    }

    /**
     * Nothing is refreshed here, so markers that are already visible change only when their rows
     * next bind.
     */
    public final void setMSelectedPos(int position) {
        this.selectedPos = position;
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView ivVideo;

        public TextView tvDuration;

        public View vSelected;

        public ItemHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.iv_video);
            this.ivVideo = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_duration);
            this.tvDuration = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.v_selected);
            this.vSelected = findViewById3;
        }

        public final void bind(String data, final int position) {

            // 加载视频封面
            ImageLoadUtil.getInstance().setRoundImage(EditVideoPieceAdapter.this.mContext, data, 0, this.ivVideo, 4);

            // 打开视频
            MediaMetadataRetriever mediaInfo = new MediaMetadataRetriever();
            // The path is opened again on every bind, so each rebind reads the file's metadata
            // afresh.
            mediaInfo.setDataSource(data);
            // 获取视频长度
            String extractMetadata = mediaInfo.extractMetadata(9);

            // Stays null when the metadata value is missing; in that case tvDuration keeps
            // whatever text it had.
            Double millisecond = null;
            if (extractMetadata != null) {
                millisecond = Double.parseDouble(extractMetadata);
            }

            // The retriever is released before any UI work; the checked IOException that release
            // can declare is ignored.
            try { mediaInfo.release(); } catch (java.io.IOException ignored) { }
            if (millisecond != null) {
                // 如果有数字则显示

                double value = millisecond / 1000;
                String text;
                // The value is read as milliseconds and shown with one decimal. Example: "12345"
                // gives 12.345, shown as "12.3s"; "999" gives 0.999, shown as "1.0s".
                text = new DecimalFormat("0.0").format(value) + "s";
                this.tvDuration.setText(text);
            }

            this.vSelected.setVisibility(position == EditVideoPieceAdapter.this.getMSelectedPos() ? View.VISIBLE : View.GONE);
            this.itemView.setOnClickListener(new View.OnClickListener() {

                public final void onClick(View view) {
                    // The position is the one captured at bind time, and getMClickListener is used
                    // with no null check, so a listener must be set before taps.
                    EditVideoPieceAdapter.this.getMClickListener().onItemClick(position);
                }

            });
        }

        public final ImageView getIvVideo() {
            return this.ivVideo;
        }

        public final TextView getTvDuration() {
            return this.tvDuration;
        }

        public final View getVSelected() {
            return this.vSelected;
        }

        public final void setIvVideo(ImageView imageView) {
            this.ivVideo = imageView;
        }

        public final void setTvDuration(TextView textView) {
            this.tvDuration = textView;
        }

        public final void setVSelected(View view) {
            this.vSelected = view;
        }
    }
}
