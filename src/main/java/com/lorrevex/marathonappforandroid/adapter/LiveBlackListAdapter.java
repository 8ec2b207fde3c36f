/*
 * Lists a live room's blacklisted users in a RecyclerView with avatar, public ID and nickname,
 * plus a remove control per row. Tapping remove calls removeFromBlackList, which sends the user ID
 * to the lives service on an IO thread and handles the reply on the main thread. A successful
 * reply drops that user from the adapter's data and refreshes the list; a failure shows a toast
 * with the parsed error.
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
import com.lorrevex.marathonappforandroid.bean.LiveBlackListBean;
import com.lorrevex.marathonappforandroid.bean.ResultBean;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LiveBlackListAdapter extends BaseRecyclerViewAdapter<LiveBlackListBean.UsersBean> {
    /**
     * Used for loading avatars in each row.
     */
    public Context context;

    public LiveBlackListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_live_black_list, parent, false);
        return new LiveBlackListViewHolder(view);
    }

    @Override
    public void bindView(LiveBlackListBean.UsersBean bean, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof LiveBlackListViewHolder) {
            ((LiveBlackListViewHolder) holder).bind(bean, position);
        }
    }

    public class LiveBlackListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder, after super(itemView) has set itemView.
         */
        public ImageView avatarView = itemView.findViewById(R.id.iv_avatar);
        public TextView idView = itemView.findViewById(R.id.tv_id);
        public TextView nameView = itemView.findViewById(R.id.tv_name);
        public TextView removeView = itemView.findViewById(R.id.tv_remove);

        public LiveBlackListViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(LiveBlackListBean.UsersBean bean, int position) {
            // The displayed ID is the public ID, while removal below sends the internal user ID.
            idView.setText("ID:" + bean.getPub_id());
            nameView.setText(bean.getNickname());
            // Avatars go through the shared ImageLoadUtil singleton with the row's head image
            // address.
            ImageLoadUtil.getInstance().loadImage(context, bean.getHead_img(), 0, avatarView);
            // The row's user is passed on, so its row is the one removed even after earlier rows went.
            removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeFromBlackList(bean.getUser_id(), bean);
                }
            });
        }
    }

    /**
     * 从黑名单中移除
     */
    public final void removeFromBlackList(long userId, LiveBlackListBean.UsersBean user) {
        // The long user ID is sent as its decimal string; work runs on the IO scheduler and the
        // Observer callbacks run on the Android main thread, so adapter and toast calls are made
        // from the UI thread.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getRemoveBlackList(userId + "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBean bean) {
                        // Nothing changes unless the reply is non-null and its result flag is
                        // true; any other reply leaves the row in place with no message.
                        if (bean != null && true == bean.isResult()) {
                            // The item is removed by its bean, not by position, so the right row
                            // goes even if earlier rows were removed first; notifyDataSetChanged
                            // then redraws the whole list.
                            removeItem(user);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures become a user-facing toast via ErrorUtils;
                        // the list is left unchanged.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
