/*
 * Shows notice rows. Each holder fills in a title, a body with tag-like markup removed, a
 * formatted time, an unread dot and a round avatar. It also shows either a selection marker or a
 * forward arrow, depending on the adapter's multi-selection flag. Taps on any row go to one shared
 * listener, which finds the clicked bean through the row view's tag.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.notice.NoticeItemBean;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

/**
 * 消息页消息列表的Adapter
 */
public class NoticeListAdapter extends BaseSelectableRecyclerViewAdapter<NoticeItemBean> {

    /**
     * Row click listener. Each holder copies it when it is created, so set it before rows are
     * created if every row should get it.
     */
    public View.OnClickListener eventListener;
    public NoticeListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_notice_list, parent,false);
        return new NoticeListAdapter.NoticeViewHolder(view, eventListener);
    }

    /**
     * Only holders created after this call get the new listener, because each holder keeps its own
     * copy from its constructor.
     */
    public void setEventListeners(View.OnClickListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void bindView(NoticeItemBean itemData, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof NoticeListAdapter.NoticeViewHolder) {
            ((NoticeListAdapter.NoticeViewHolder) holder).bind(itemData);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and that layout's resource id is also the view type.
        return R.layout.item_notice_list;
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        public View.OnClickListener itemClickListener;
        public TextView titleView;
        public TextView bodyView;
        public TextView timeView;
        public View newView;
        public ImageView avatarView;
        public ImageView nextView;
        public View selectionView;

        public NoticeViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            this.itemClickListener = listener;
            titleView = itemView.findViewById(R.id.tv_title);
            bodyView = itemView.findViewById(R.id.tv_body);
            timeView = itemView.findViewById(R.id.tv_time);
            newView = itemView.findViewById(R.id.v_new);
            avatarView = itemView.findViewById(R.id.img_avatar);
            nextView = itemView.findViewById(R.id.img_next);
            selectionView = itemView.findViewById(R.id.v_selection);
        }

        public void bind(NoticeItemBean data) {
            selectionView.setClickable(false);
            // 由于选择控件本身不处理Click事件，所以需要通过 itemView 的 Click 来处理并更改 selected 状态
            selectionView.setVisibility(mMultiSelectionEnabled ? View.VISIBLE : View.GONE);
            // The selected state is read from the bean on every bind, so a recycled row never
            // keeps the mark of the notice it showed before.
            selectionView.setSelected(data.isSelected());
            // The arrow and the selection marker are never visible at the same time.
            nextView.setVisibility(mMultiSelectionEnabled ? View.GONE : View.VISIBLE);
            titleView.setText(data.getTitle());
            String body = "";
            if (!TextUtils.isEmpty(data.getBody())) {
                // The pattern removes each '<' and everything after it up to the next '>', as long
                // as no other '<' comes in between, so "<b>Hi</b> there" becomes "Hi there". A
                // null or empty body leaves the text as "".
                body = data.getBody().replaceAll("<[.[^<]]*>","");
            }
            bodyView.setText(body);
            timeView.setText(DateFormatUtil.formatNoticeDateTime(data.getCreatetime(), itemView.getContext()));
            // The unread dot stays visible until the bean reports that the notice has been opened.
            newView.setVisibility(data.isOpened() ? View.GONE : View.VISIBLE);
            if(TextUtils.isEmpty(data.getHeadImg())){
                // A null or empty avatar URL is passed on as "", with the launcher icon as the
                // placeholder.
                ImageLoadUtil.getInstance().setCircleImage(mContext, "", R.mipmap.ic_launcher, avatarView);

            } else {
                ImageLoadUtil.getInstance().setCircleImage(mContext, data.getHeadImg(), R.mipmap.ic_launcher, avatarView);

            }
            // The tag lets the shared listener get this row's bean from the clicked view.
            itemView.setTag(data);
            itemView.setOnClickListener(itemClickListener);
        }
    }
}
