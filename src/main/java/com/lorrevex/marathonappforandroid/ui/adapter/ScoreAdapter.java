/*
 * Lists match results: each ResultDetailModle item fills one item_my_results_ui row, and tapping
 * the row opens the result detail screen for that item's id. onBindItem casts the untyped item and
 * passes it through bindResult to ScoreVH.bindResult. That method keeps the model for the click
 * handler and writes each text field, showing "----" for empty values. setItems refreshes the
 * whole list after handing the items to the base class.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmebex.ui.adapter.BaseItemAdapter;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.ResultDetailModle;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.util.List;

public class ScoreAdapter extends BaseItemAdapter {

    public ScoreAdapter(Context context) {
        super(context);
    }

    /**
     * After the base class stores the list, notifyDataSetChanged redraws every row, and no
     * per-item change events are sent.
     */
    @Override
    public void setItems(List list) {
        super.setItems(list);
        notifyDataSetChanged();
    }

    /**
     * Every item must be a ResultDetailModle; anything else fails the cast.
     */
    @Override
    public void onBindItem(Object item, int position, RecyclerView.ViewHolder holder) {
        bindResult((ResultDetailModle) item, position, holder);
    }

    /**
     * 根据实体绑定相应的Holder
     */
    public void bindResult(ResultDetailModle resultDetail, int position, RecyclerView.ViewHolder holder) {
        // createItemViewHolder returns ScoreVH; a holder of any other type fails this cast.
        ScoreVH itemHolder = (ScoreVH) holder;
        itemHolder.bindResult(resultDetail);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_my_results_ui, parent, false);
        return new ScoreVH(view);
    }

    public class ScoreVH extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_result_detail)
        TextView tv_result_detail;
        @Bind(R.id.iv_result_detail)
        ImageView iv_result_detail;
        @Bind(R.id.line_result_detail)
        LinearLayout line_result_detail;
        @Bind(R.id.rel_item_result)
        LinearLayout rel_item_result;
        @Bind(R.id.tv_username)
        TextView tv_username;
        @Bind(R.id.tv_matchname)
        TextView tv_matchname;
        @Bind(R.id.tv_point1)
        TextView tv_point1;
        @Bind(R.id.tv_sex)
        TextView tv_sex;
        @Bind(R.id.tv_point2)
        TextView tv_point2;
        @Bind(R.id.tv_num)
        TextView tv_num;
        @Bind(R.id.tv_result)
        TextView tv_result;
        @Bind(R.id.rel_result)
        RelativeLayout rel_result;
        @Bind(R.id.tv_eventname)
        TextView tv_eventname;

        /**
         * Model last passed to bindResult; onClick reads its id, so a tap opens the result the row
         * currently shows.
         */
        private ResultDetailModle resultDetail;

        public ScoreVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindResult(ResultDetailModle resultDetail) {
            this.resultDetail = resultDetail;
            // Each text field falls back to "----" when StringUtils.isEmpty reports its value
            // empty.
            tv_eventname.setText(StringUtils.isEmpty(resultDetail.getEvent_name())?"----":resultDetail.getEvent_name());
            tv_username.setText(StringUtils.isEmpty(resultDetail.getUsername())?"----":resultDetail.getUsername());
            tv_matchname.setText(StringUtils.isEmpty(resultDetail.getMatch_name())?"----":resultDetail.getMatch_name());
            // Sex must be empty or an integer string. "1" shows 男, "2" shows 女, and any other
            // number such as "0" shows "----". A non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            if (!StringUtils.isEmpty(resultDetail.getSex())) {
                int sex = Integer.parseInt(resultDetail.getSex());
                if (sex == 1) {
                    tv_sex.setText("男");
                } else if (sex == 2) {
                    tv_sex.setText("女");
                } else {
                    tv_sex.setText("----");
                }
            } else {
                tv_sex.setText("----");
            }
            tv_num.setText(StringUtils.isEmpty(resultDetail.getNum())?"----":resultDetail.getNum());
            tv_result.setText(StringUtils.isEmpty(resultDetail.getResult())?"----":resultDetail.getResult());
        }

        /**
         * Passes the stored model's id and a null Integer to the result detail screen; any other
         * view id does nothing.
         */
        @OnClick({R.id.rel_item_result})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rel_item_result:
                    Navigator.startResultDetail(getContext(), resultDetail.id, (Integer) null);
                    break;
                default:
                    break;
            }
        }


    }
}
