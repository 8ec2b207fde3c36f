/*
 * Lists the products attached to a live session for its anchor and lets each product be hidden
 * from or shown in the room. onCreateViewHolder inflates item_live_shop_anchor rows, and bindView
 * passes each bean to AnchorViewHolder.bind. There the row's hide or show button calls hideShop or
 * showShop with the product id. Both send a request for the liveKey fixed at construction, away
 * from the main thread. On success they post UpdateShopEvent and do not change the row, so the
 * list changes only when a subscriber reloads the data and the rows are bound again.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.ListProductBean;
import com.lorrevex.marathonappforandroid.bean.ResultBean;
import com.lorrevex.marathonappforandroid.eventbus.UpdateShopEvent;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LiveShopAnchorAdapter extends BaseRecyclerViewAdapter<ListProductBean.StoresBean> {


    public Context context;
    /**
     * Starts empty and is replaced by the constructor's key, which every hide and show request is
     * sent for.
     */
    public String liveKey = "" ;


    public LiveShopAnchorAdapter(Context context,String liveKey) {
        super(context);
        this.context = context;
        this.liveKey = liveKey ;
    }

    /**
     * Subscribes on Schedulers.io and delivers on the main thread, so the toast and the event post
     * run on the UI thread. Success needs a non-null result whose isResult is true. A result
     * reporting false is dropped with no message and no event.
     */
    public final void hideShop(String goodsId){
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .hideShop(liveKey, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(ResultBean resultBean) {
                        if(resultBean!=null && true == resultBean.isResult()){
                            //刷新主播商品列表
                            EventBus.getDefault().post(new UpdateShopEvent());
                        }
                    }

                    // Failures show a toast, and the row stays as it was.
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
     * Same flow as hideShop, but calls the server's showShop request. Success also posts
     * UpdateShopEvent rather than updating the row.
     */
    public final void showShop(String goodsId){
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .showShop(liveKey, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(ResultBean resultBean) {
                        if(resultBean!=null && true == resultBean.isResult()){
                            //刷新主播商品列表
                            EventBus.getDefault().post(new UpdateShopEvent());
                        }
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



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.item_live_shop_anchor, parent, false);
        return new AnchorViewHolder(v);
    }

    @Override
    public void bindView(ListProductBean.StoresBean bean, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof AnchorViewHolder) {
            AnchorViewHolder holder1 = (AnchorViewHolder) holder;
            holder1.bind(bean,position);
        }
    }

    public class AnchorViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvPrice;
        public TextView tvHide;
        public TextView tvShow;
        public TextView slashPrice;
        public ImageView ivImage;

        public AnchorViewHolder(@NonNull View v) {
            super(v);
            ivImage = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            slashPrice = itemView.findViewById(R.id.slash_price);
            tvHide = itemView.findViewById(R.id.tv_hide);
            tvShow = itemView.findViewById(R.id.tv_show);
        }

        public void bind(ListProductBean.StoresBean bean,int position) {
            tvName.setText(bean.getProduct_name());
            tvPrice.setText(bean.getProduct_price());
            slashPrice.setText(bean.getSlash_price());
            // setFlags replaces the paint's flag set rather than adding to it, leaving only
            // strike-through and anti-alias.
            slashPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

            ImageLoadUtil.getInstance()
                    .loadImage(context, bean.getProduct_picture(), 0, ivImage);

            // A visible value of "0" shows the show button and hides the hide button. Any other
            // value, such as "1" or null, shows the hide button instead. Both branches set both
            // views because a recycled holder may keep the visibility from its previous row.
            if("0".equals(bean.getVisible())){
                tvHide.setVisibility(View.GONE);
                tvShow.setVisibility(View.VISIBLE);
            }else{
                tvHide.setVisibility(View.VISIBLE);
                tvShow.setVisibility(View.GONE);
            }

            // The id is turned into a String by concatenation before it is sent. Both listeners
            // are replaced on each bind, so they always act on the current bean.
            tvHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideShop(bean.getId()+"");
                }
            });

            tvShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShop(bean.getId()+"");

                }
            });
        }

    }


}
