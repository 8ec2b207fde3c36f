package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.ResultBean;
import com.lorrevex.marathonappforandroid.bean.community.SocialHasNewBean;
import com.lorrevex.marathonappforandroid.bean.notice.MailItemBean;
import com.lorrevex.marathonappforandroid.eventbus.DeleteMessageSessionEvent;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.manager.NoticeManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists message conversations. Admin rows open the social mail screen and clear their unread count
 * locally. Other rows open a chat room. A long press offers removal.
 */
public class MailListAdapter extends BaseRecyclerViewAdapter<MailItemBean.FriendsBean> {

    public MailListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.item_mail_list, parent, false);
        return new MailViewHolder(v);
    }

    @Override
    public void bindView(MailItemBean.FriendsBean bean, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof MailViewHolder) {
            MailViewHolder holder1 = (MailViewHolder) holder;
            holder1.bind(bean, position);
        }
    }

    public class MailViewHolder extends RecyclerView.ViewHolder {

        public View topLine;
        public ImageView ivAvatar;
        public ImageView ivVip;
        public TextView tvNickname;
        public TextView tvBrief;
        public TextView tvTime;
        public TextView tvUnread;

        public MailViewHolder(View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.v_top_line);
            ivAvatar = itemView.findViewById(R.id.img_avatar);
            ivVip = itemView.findViewById(R.id.iv_vip);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvBrief = itemView.findViewById(R.id.tv_brief);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvUnread = itemView.findViewById(R.id.tv_unread);
        }

        /**
         * Admin rows with an empty uid do nothing on tap. Non-admin rows open the chat with no uid
         * check.
         */
        private void onItemClick(MailItemBean.FriendsBean bean, View view) {
            if (bean.isAdmin()) {
                if (!TextUtils.isEmpty(bean.getUid())) {
                    Navigator.startSocialMail(mContext, bean.getUid(), bean.getUnReadCnt());
                    tvUnread.setVisibility(View.GONE);
                    SocialHasNewBean data = NoticeManager.getInstance().getNoticeBean();
                    if (data != null) {
                        // The row's unread count is subtracted from the global notice count before
                        // it is zeroed below. For example, notice 5 and row count 2 leaves 3.
                        // Swapping the order would subtract 0.
                        data.setNotice(data.getNotice() - bean.getUnReadCnt());
                        EventManager.notifyBadgeNumberUpdated(1, NoticeManager.getInstance().getNoticeNum(), "");
                    }
                    // The count is zeroed even when no notice bean exists, so a second tap never
                    // subtracts again.
                    bean.setUnReadCnt(0);
                }
            } else {
                Navigator.startChatRoom(mContext, bean.getUid(), bean.getNickname(), bean.getHeadImg(), bean.isBlocked());
            }
        }

        public void bind(MailItemBean.FriendsBean bean, int position) {
            // The top divider is shown only above the first row.
            topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            if (bean.isVip() || bean.isMerchant()) {
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }
            if (bean.isVip()) {
                ivVip.setImageResource(R.drawable.ic_vip_big);
            }
            // The merchant icon is set after the vip icon, so a user who is both shows the
            // merchant icon.
            if (bean.isMerchant()) {
                ivVip.setImageResource(R.drawable.ic_merchant_big);
            }
            ImageLoadUtil.getInstance().setCircleImage(mContext, bean.getHeadImg(), R.drawable.ic_avatar_default, ivAvatar);
            tvNickname.setText(bean.getNickname());
            if (bean.getLastMessage() != null) {
                tvBrief.setText(bean.getLastMessage().getBrief());
                tvTime.setText(bean.getLastMessage().getHappen());
            } else {
                tvBrief.setText("");
                tvTime.setText("");
            }
            // The unread marker shows only for a count above 0, and this bind resets it for
            // recycled views.
            tvUnread.setVisibility(bean.getUnReadCnt() > 0 ? View.VISIBLE : View.GONE);

            itemView.setOnClickListener(v -> onItemClick(bean, v));
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    openItemMenu(v, bean.getUid(), position);
                    // Returning false leaves the long press unconsumed, so the view may still
                    // treat the release as a click.
                    return false;
                }
            });
        }


    }


    /**
     * Every item in R.menu.menu leads to the same remove dialog.
     */
    public final void openItemMenu(View v, String uid, int position) {
        PopupMenu popup = new PopupMenu(mContext, v);
        popup.getMenuInflater().inflate(R.menu.menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                showRemoveDialog(uid, position);
                return true;
            }
        });
        popup.show();
    }

    public final void showRemoveDialog(String uid, int position) {
        DialogUtil.show(mContext, 0, R.string.dialog_remove_message_item,
                R.string.dialog_ok, R.string.dialog_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is sent and the dialog closed at once; the dialog does not
                        // wait for the server.
                        removeFriend(uid, position);
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * position is the index captured when the row was bound. removeItem uses it unchanged when the
     * response arrives, so the list should not shift in between.
     */
    public final void removeFriend(String uid, int position) {
        HttpUtils.createService().removeFriend(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onNext(ResultBean bean) {
                        // Only a true result removes the row and posts DeleteMessageSessionEvent.
                        // Errors are shown as a toast and leave the row in place.
                        if (true == bean.isResult()) {
                            removeItem(position);
                            EventBus.getDefault().post(new DeleteMessageSessionEvent());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
