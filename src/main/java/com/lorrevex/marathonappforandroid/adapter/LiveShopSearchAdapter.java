/*
 * Shows product search results for a live session and lets the user add a result to that session
 * or open its page. onCreateViewHolder inflates item_live_shop_search, and bindView hands each
 * bean to SearchViewHolder.bind. There the row's add area calls addProductToLive with the bean's
 * fields, while a tap elsewhere on the row opens the product location in a web page screen. A
 * successful add posts two EventBus events so other screens can reload the cart and the room's
 * product data. Nothing in this adapter changes the list itself.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.LiveAddProductShopBean;
import com.lorrevex.marathonappforandroid.bean.LiveShopSearchBean;
import com.lorrevex.marathonappforandroid.eventbus.RefreshLiveCarShopEvent;
import com.lorrevex.marathonappforandroid.eventbus.RefreshLiveConfigEvent;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LiveShopSearchAdapter extends BaseRecyclerViewAdapter<LiveShopSearchBean.ProductsBean> {


    public Context context;
    /**
     * Replaced by the constructor's key. bind passes this field as the liveKey argument of
     * addProductToLive.
     */
    public String liveKey = "";


    public LiveShopSearchAdapter(Context context, String liveKey) {
        super(context);
        this.context = context;
        this.liveKey = liveKey;
    }


    /**
     * The liveKey parameter hides the field, so the request uses whatever key the caller passes.
     * The request runs on Schedulers.io and its result is handled on the main thread. Any non-null
     * response counts as success here, because no result flag is checked before the events are
     * posted.
     */
    public final void addProductToLive(String liveKey,
                                  String productName,
                                  String productPrice,
                                  String slashPrice,
                                  String slashPricePrefix,
                                  String productImg,
                                  String productUrl) {

        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .addLiveShop(
                        liveKey,
                        productName,
                        productPrice,
                        slashPrice,
                        slashPricePrefix,
                        productImg,
                        productUrl
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveAddProductShopBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LiveAddProductShopBean resultBean) {
                        if (resultBean != null) {
                            EventBus.getDefault().post(new RefreshLiveCarShopEvent()); //刷新直播页购物车商品数据
                            // The event carries the key this call received, so subscribers can
                            // tell which room it concerns.
                            EventBus.getDefault().post(new RefreshLiveConfigEvent(liveKey)); //刷新直播间商品数据
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the parsed error message is shown as a toast and no event is
                        // posted, so nothing is refreshed.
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
        View v = getLayoutInflater().inflate(R.layout.item_live_shop_search, parent, false);
        return new SearchViewHolder(v);
    }

    @Override
    public void bindView(LiveShopSearchBean.ProductsBean bean, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof SearchViewHolder) {
            SearchViewHolder holder1 = (SearchViewHolder) holder;
            holder1.bind(bean, position);
        }
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public TextView tvPrice;
        public TextView tvAdd;
        public TextView slashPrice;
        public ImageView ivImage;
        public RelativeLayout rlAdd;


        public SearchViewHolder(@NonNull View v) {
            super(v);
            ivImage = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            slashPrice = itemView.findViewById(R.id.slash_price);
            tvAdd = itemView.findViewById(R.id.tv_add);
            rlAdd = itemView.findViewById(R.id.rl_add);

        }

        public void bind(LiveShopSearchBean.ProductsBean bean, int position) {
            tvName.setText(bean.getProduct_name());
            tvPrice.setText(bean.getProduct_price());
            slashPrice.setText(bean.getSlash_price());
            // setFlags replaces the paint's whole flag set, leaving strike-through and anti-alias
            // as its only flags.
            slashPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线


            ImageLoadUtil.getInstance()
                    .loadImage(context, bean.getProduct_picture(), 0, ivImage);


            // The add area has its own listener, so a tap on it adds the product and does not also
            // open the web page. The slash price prefix is sent even though this row does not
            // display it.
            rlAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //添加商品到直播间
                    addProductToLive(
                            liveKey,
                            bean.getProduct_name(),
                            bean.getProduct_price(),
                            bean.getSlash_price(),
                            bean.getSlash_price_prefix(),
                            bean.getProduct_picture(),
                            bean.getProduct_location()
                    );
                }
            });
            // Passes the product location unchanged to Navigator.startWebpageActivity.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击店铺产品 跳转至原商家页面
                    Navigator.startWebpageActivity(context, bean.getProduct_location(), "");
                }
            });
        }
    }
}
