/*
 * Lists the user's live schedules in a RecyclerView, one row per SchedulesBean. Each row shows a
 * cover, the show name and notice, the update time, and a status icon and label. The schedule's
 * live_status picks the status look and which Navigator screen a tap opens, and each screen gets
 * the schedule id as a string. Unlike the other adapters here, the click handler is built per row
 * inside bind rather than passed in.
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
import com.lorrevex.marathonappforandroid.bean.MyLiveListBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;

public class MyLiveListAdapter extends BaseRecyclerViewAdapter<MyLiveListBean.SchedulesBean> {
    
    /**
     * Kept so the inner holder can load the cover and start Navigator screens with it.
     */
    public Context context;

    public MyLiveListAdapter(Context context){
        super(context);
        this.context = context;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_my_live_list, parent, false);
        return new LiveViewHolder(itemView);
    }

    @Override
    public void bindView(MyLiveListBean.SchedulesBean schedule, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof LiveViewHolder){
            ((LiveViewHolder) holder).bind(schedule);
        }
    }

    public class LiveViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public ImageView statusIcon;
        public TextView statusText;
        public TextView contentView;
        public TextView timeView;
        
        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);

            statusIcon = (ImageView) itemView.findViewById(R.id.iv_status);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_img);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }

        /**
         * Each branch sets the icon, label and click listener, so nothing from a previously bound
         * schedule survives recycling.
         */
        public void bind(MyLiveListBean.SchedulesBean schedule){
            // The show name and notice are joined with " - ". A null field is written as the text
            // null, because of string concatenation.
            contentView.setText(schedule.getLiveshow_name() + " - " + schedule.getNotice());
            timeView.setText(schedule.getUpdate_time());
            ImageLoadUtil.getInstance().loadImage(context, schedule.getCover_url(), 0, coverImage);

            // Only statuses 10, 20 and 30 set the icon, label and click target. Any other value
            // clears them.
            if (10 == schedule.getLive_status()){//待配置
                statusIcon.setImageResource(R.drawable.status_yellow);
                statusText.setText("待配置");
                // A new listener is created on each bind and captures this schedule, so a recycled
                // row opens the screen for the schedule it now shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Concatenating the int id with an empty string turns it into a String.
                        // For example, id 42 is passed as "42".
                        Navigator.startAnchorConfig(context, schedule.getId() + "");
                    }
                });
            }else if (20 == schedule.getLive_status()){//正在直播
                statusIcon.setImageResource(R.drawable.status_red);
                statusText.setText("正在直播");
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.startLiveAnchor(context, schedule.getId() + "");
                    }
                });
            }else if (30 == schedule.getLive_status()){//已结束
                statusIcon.setImageResource(R.drawable.status_gray);
                statusText.setText("已结束");
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.startLiveStat(context, schedule.getId() + "");
                    }
                });
            }else {
                statusIcon.setImageDrawable(null);
                statusText.setText("");
                itemView.setOnClickListener(null);
            }
        }
    }
}
