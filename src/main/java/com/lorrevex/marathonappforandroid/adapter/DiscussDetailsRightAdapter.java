/*
 * Renders discussion posts into item_discuss_details rows just as DiscussDetailsLeftAdapter does,
 * with the same badge, count and thumb logic. The like area toggles with no login check: every tap
 * flips the bean's liked flag and count, redraws them and sends a like or unlike request whose
 * failure only shows a toast, leaving the local flip in place. Tapping the row opens the post
 * detail screen with the post id, "discover" and the bound position.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.DiscussdetailListBean;
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AnimationHelper;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class DiscussDetailsRightAdapter extends BaseRecyclerViewAdapter<DiscussdetailListBean.PostsBean> {

    /**
     * Must be an Activity: the row click casts it before navigating.
     */
    public Context mContext;

    public DiscussDetailsRightAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_discuss_details, parent, false);
        return new DiscussItemHolder(view);
    }

    @Override
    public void bindView(DiscussdetailListBean.PostsBean item, int position, RecyclerView.ViewHolder holder) {
        // Rows whose holder is not a DiscussItemHolder stay unbound.
        if (holder instanceof DiscussItemHolder) {
            DiscussItemHolder itemHolder = (DiscussItemHolder) holder;
            itemHolder.bind(item, position);
        }
    }

    /**
     * Sends the like for a post on the io scheduler and handles the outcome on the main thread; a
     * success response is dropped and an error becomes a toast.
     */
    public final void likePost(String id) {
        HttpUtils.createService().like(id, "post")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimpleResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResultBean simpleResultBean) {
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

    /**
     * Mirrors likePost with the unlike call and identical error handling.
     */
    public final void unlikePost(String id) {
        HttpUtils.createService().unlike(id, "post")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimpleResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResultBean simpleResultBean) {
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

    public class DiscussItemHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView nameView;
        public TextView contentView;
        public TextView zanCountView;
        public TextView commentCountView;
        public RelativeLayout zanLayout;
        public RelativeLayout commentLayout;
        public ImageView zanIcon;
        public ImageView bbkIcon;
        public ImageView hotIcon;

        public DiscussItemHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
            zanCountView = itemView.findViewById(R.id.tv_zan);
            commentCountView = itemView.findViewById(R.id.tv_comment);
            zanLayout = itemView.findViewById(R.id.rl_zan);
            commentLayout = itemView.findViewById(R.id.rl_comment);
            zanIcon = itemView.findViewById(R.id.iv_zan);
            bbkIcon = itemView.findViewById(R.id.iv_bbk);
            hotIcon = itemView.findViewById(R.id.iv_hot);
        }

        /**
         * Called on each bind; because holders are recycled, both click listeners are rebuilt here
         * so they act on the current bean and position.
         */
        public void bind(DiscussdetailListBean.PostsBean postsBean, int position) {
            ImageLoadUtil.getInstance().setCircleImage(mContext, postsBean.getHeadImg(), 0, avatarView);
            nameView.setText(postsBean.getNickname());
            contentView.setText(postsBean.getContent());
            // Builds a string from the count; an int handed to setText would be taken as a
            // resource id.
            zanCountView.setText("" + postsBean.getLikeNumber());
            commentCountView.setText("" + postsBean.getCommentNumber());

            if (true == postsBean.isIsBBKing()) {
                bbkIcon.setVisibility(View.VISIBLE);
                hotIcon.setVisibility(View.GONE);
            } else {
                bbkIcon.setVisibility(View.GONE);
            }

            // Badges resolve in order: hot overrides BBKing, so a post that is both shows the hot
            // icon only.
            if (true == postsBean.isIsHot()) {
                hotIcon.setVisibility(View.VISIBLE);
                bbkIcon.setVisibility(View.GONE);
            } else {
                hotIcon.setVisibility(View.GONE);
            }

            if (true == postsBean.isLiked()) {
                zanIcon.setImageResource(R.drawable.ic_community_thumbsup);
            } else {
                zanIcon.setImageResource(R.drawable.ic_shop_zan);
            }

            zanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //handle click
                    if (!postsBean.isLiked()) {
                        zanIcon.setImageResource(R.drawable.ic_community_thumbsup);
                        postsBean.setLiked(true);
                        postsBean.setLikeNumber(postsBean.getLikeNumber() + 1);
                        AnimationHelper.doScaleAnimation(zanIcon, 300);
                        likePost(postsBean.getId());
                    } else {
                        zanIcon.setImageResource(R.drawable.ic_shop_zan);
                        postsBean.setLiked(false);
                        postsBean.setLikeNumber(postsBean.getLikeNumber() - 1);
                        unlikePost(postsBean.getId());
                    }
                    // Shows the count just written to the bean.
                    zanCountView.setText("" + postsBean.getLikeNumber());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time along with the post id.
                    Navigator.startMomentDetail((Activity) mContext, postsBean.getId(), "discover", position);
                }
            });
        }
    }
}
