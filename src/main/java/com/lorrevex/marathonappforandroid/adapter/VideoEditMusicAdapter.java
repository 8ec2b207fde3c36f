/*
 * Lists music tracks for the video editor, each row showing a name and a category, and tracks one
 * selected track by index. Tapping a row highlights it and moves the selected flag in datas from
 * the old index to the tapped one. It then asks the old row to redraw and passes the track's media
 * URL to onClickChoseMusic. The use button on the selected row passes the URL and id to
 * onClickUseMusic. setDatas must supply the list, and both listeners must be registered, before
 * any row is tapped.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.VideoEditMusicBean;

import java.util.ArrayList;

/**
 * 视频电编-选择音乐
 */
public class VideoEditMusicAdapter extends BaseRecyclerViewAdapter<VideoEditMusicBean.DatasBean> {

    /**
     * Index into datas of the selected track; setDatas sets it and taps move it.
     */
    private int selectedPosition = 0;

    private ArrayList<VideoEditMusicBean.DatasBean> datas;

    private RecyclerView recyclerView;

    private onClickChoseMusic choseListener;
    private onClickUseMusic useListener;

    public VideoEditMusicAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_video_edit_music, parent, false);
        return new MusicHolder(view);
    }

    public class MusicHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(itemView), so itemView is already set when these
         * lookups run.
         */
        TextView nameView = itemView.findViewById(R.id.tv_name);

        TextView categoryView = itemView.findViewById(R.id.tv_content);

        TextView useMusicView = itemView.findViewById(R.id.tv_use_music);


        public MusicHolder(@NonNull View itemView) {
            super(itemView);
        }


        public void bind(final VideoEditMusicBean.DatasBean bean, final int position) {
            if (bean == null) return;
            nameView.setText(bean.getName());
            categoryView.setText(bean.getAudioCateName());
            // Selected rows get the highlight colour and the use button, and all others are reset,
            // which matters because holders are recycled.
            if (bean.isSelected()) {
                nameView.setTextColor(mContext.getResources().getColor(R.color.color_ff2519));
                useMusicView.setVisibility(View.VISIBLE);
            } else {
                nameView.setTextColor(mContext.getResources().getColor(R.color.white_text_color));
                useMusicView.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped row is highlighted at once instead of waiting for a rebind.
                    nameView.setTextColor(mContext.getResources().getColor(R.color.color_ff2519));
                    useMusicView.setVisibility(View.VISIBLE);

                    if (recyclerView.findViewHolderForLayoutPosition(selectedPosition) != null) {
                        bean.setSelected(false);
                    } else {
                        notifyItemChanged(selectedPosition);
                    }

                    // Unflags the previous track and asks its row to rebind, so it loses the
                    // highlight.
                    datas.get(selectedPosition).setSelected(false);
                    notifyItemChanged(selectedPosition);

                    // The position comes from bind, so datas must hold the same items in the same
                    // order as the bound data for this index to point at the tapped track.
                    selectedPosition = position;
                    datas.get(selectedPosition).setSelected(true);
                    bean.setSelected(true);

                    // choseListener is called without a null check.
                    choseListener.myChoseMusic(bean.getMediaUrl(), position);
                }
            });

            useMusicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the use button before reporting the track's URL and id; useListener
                    // must already be registered.
                    useMusicView.setVisibility(View.GONE);
                    useListener.myUseMusic(bean.getMediaUrl(), bean.getId());
                }
            });
        }
    }

    /**
     * Keeps a reference to the caller's list. Null or empty returns early and leaves
     * selectedPosition unchanged; otherwise it ends at the last flagged track, or at 0 if none is
     * flagged.
     */
    public void setDatas(ArrayList<VideoEditMusicBean.DatasBean> datas) {
        this.datas = datas;
        if (datas == null || datas.size() == 0) return;
        selectedPosition = 0;

        //找到选中的音乐位置
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected()) {
                selectedPosition = i;
            }
        }
    }

    public void setOnClickChoseMusic(onClickChoseMusic choseListener) {
        this.choseListener = choseListener;
    }

    public interface onClickChoseMusic {
        void myChoseMusic(String path, int position);
    }


    public void setOnClickUseMusic(onClickUseMusic listener) {
        this.useListener = listener;
    }

    public interface onClickUseMusic {
        void myUseMusic(String path, String id);
    }

    @Override
    public void bindView(VideoEditMusicBean.DatasBean data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof MusicHolder) {
            ((MusicHolder) holder).bind(data, position);
        }
    }

}
