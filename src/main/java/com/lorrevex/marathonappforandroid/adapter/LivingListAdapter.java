/*
 * Lists a user's scheduled live shows and routes a tap on a row according to the show's status and
 * screen direction. bindView passes each bean to LivingViewHolder.bind. bind fills the title line,
 * start time and cover image, then decides which click listener, if any, the row gets.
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
import com.lorrevex.marathonappforandroid.util.ToastUtil;

public class LivingListAdapter extends BaseRecyclerViewAdapter<MyLiveListBean.SchedulesBean> {

    public Context context;

    public LivingListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.item_living_list, parent, false);
        return new LivingViewHolder(v);
    }

    @Override
    public void bindView(MyLiveListBean.SchedulesBean bean, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof LivingViewHolder) {
            LivingViewHolder holder1 = (LivingViewHolder) holder;
            holder1.bind(bean);
        }
    }

    public class LivingViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public TextView tvTime;
        public ImageView ivImage;

        public LivingViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_img);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        public void bind(MyLiveListBean.SchedulesBean bean) {
            // Joins the show name and the notice with a spaced dash. For example, name "Morning
            // Run" and notice "5 km" give "Morning Run - 5 km".
            tvContent.setText(bean.getLiveshow_name() + " - " + bean.getNotice());
            tvTime.setText(bean.getStart_time());
            ImageLoadUtil.getInstance()
                    .loadImage(context, bean.getCover_url(), 0, ivImage);

            // Clears any listener left from an earlier binding of this recycled row, so rows that
            // match none of the cases below do not react to taps.
            itemView.setOnClickListener(null);
            //正在直播
            if (20 == bean.getLive_status()) {
                if (1 == bean.getScreen_direction()) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Navigator.startLiveLandRoom(context, bean.getLive_key());
                        }
                    });
                } else if (2 == bean.getScreen_direction()) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Navigator.startLiveRoom(context, bean.getLive_key());
                        }
                    });
                }
                //已经结束
            } else if (30 == bean.getLive_status()) {
                // Status 30 only shows a toast. Any status other than 20 or 30 leaves the row with
                // no listener.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.showToast("直播已结束");
                    }
                });
            }
        }
    }
}
