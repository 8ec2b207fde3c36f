/*
 * Renders the middle block of user-center menu rows from the UserCenterMenu list held by
 * BaseRecyclerViewAdapter. Every row shares one click listener and carries its menu object as the
 * view tag, so the listener tells rows apart by getTag(). Rows show a URL or resource icon, an
 * optional count and a divider.
 */
package com.lorrevex.marathonappforandroid.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.UserCenterMenu;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

public class MineMiddleAdapter extends BaseRecyclerViewAdapter<UserCenterMenu> {

    private View.OnClickListener clickListener;

    public MineMiddleAdapter(Context mContext, View.OnClickListener clickListener) {
        super(mContext);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the XML layout params apply and
        // RecyclerView does the attaching.
        return new MiddleMenuViewHolder(getLayoutInflater().inflate(R.layout.item_mine_middle_menu, parent, false), clickListener);
    }

    @Override
    public void bindView(UserCenterMenu obj, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof MiddleMenuViewHolder) {
            ((MiddleMenuViewHolder) holder).bind(obj, position);
        }
    }

    /**
     * Non-static so bind can read the outer adapter's mContext and mData.
     */
    class MiddleMenuViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView countView;
        private ImageView picView;
        private ImageView icon;
        private View dividerView;

        private View.OnClickListener clickListener;

        MiddleMenuViewHolder(final View itemView, View.OnClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;

            this.icon = (ImageView) itemView.findViewById(R.id.img_feature);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_feature);
            this.picView = (ImageView) itemView.findViewById(R.id.iv_img);
            this.countView = (TextView) itemView.findViewById(R.id.tv_count);
            this.dividerView = itemView.findViewById(R.id.v_line);

            titleView.getPaint().setFakeBoldText(true);
            countView.getPaint().setFakeBoldText(true);

            TypefaceUtils.getInstance().setBoldTypefaceChar(titleView);
            TypefaceUtils.getInstance().setBoldTypeface(countView);
        }

        void bind(UserCenterMenu obj, int position) {
            this.titleView.setText(obj.getName());
            // The count is visible only for the row whose name equals the mine_m_bean string
            // resource.
            this.countView.setVisibility(obj.getName().equals(mContext.getString(R.string.mine_m_bean)) ? View.VISIBLE : View.GONE);
            // A non-empty pic is loaded by path; otherwise the local resource id is used, and the
            // count text is written only in that branch, so rows with a pic keep whatever count
            // text the view already had.
            if (!TextUtils.isEmpty(obj.getPic())) {
                ImageLoadUtil.getInstance().loadImage(itemView.getContext(), obj.getPic(), icon, R.drawable.ic_medal_default);
            } else {
                ImageLoadUtil.getInstance().loadImage(itemView.getContext(), obj.getResId(), R.drawable.ic_medal_default, icon);
                this.countView.setText(obj.getCount() + "");
            }
            // The tag is what the shared clickListener receives through the clicked view.
            itemView.setTag(obj);
            itemView.setOnClickListener(clickListener);
            // E.g. with 4 items, position 3 hides the divider and positions 0 to 2 show it.
            dividerView.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
