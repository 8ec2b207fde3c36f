/*
 * Manages a schedule's product list, where each row shows the product along with a reorder button
 * and a delete button. Reordering is applied locally first: the item is swapped in the base
 * adapter's data and move and range-change notifications follow. The change is then sent through
 * moveUpOnServer or moveDownOnServer, and a non-null reply posts a RefreshLiveCarShopEvent.
 * Deletion works the other way round: removeItem runs only after the server reports success, while
 * a RefreshLiveConfigEvent is posted at tap time. Each static request method only forwards to the
 * matching instance method of the adapter passed in.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.ListProductBean;
import com.lorrevex.marathonappforandroid.bean.MoveProductBean;
import com.lorrevex.marathonappforandroid.bean.ResultBean;
import com.lorrevex.marathonappforandroid.eventbus.RefreshLiveCarShopEvent;
import com.lorrevex.marathonappforandroid.eventbus.RefreshLiveConfigEvent;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

//商品列表适配器
public class ListProductAdapter extends BaseRecyclerViewAdapter<ListProductBean.StoresBean> {

    public Context context;

    public ListProductAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = getLayoutInflater().inflate(R.layout.item_live_shop_list_product, parent, false);
        return new ProductViewHolder(itemView);
    }

    @Override
    public void bindView(ListProductBean.StoresBean data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            productViewHolder.bind(data, position);
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public TextView priceView;
        public TextView slashPriceView;
        public TextView moveView;
        public Button deleteView;
        public ImageView imageView;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            priceView = itemView.findViewById(R.id.product_price);
            imageView = itemView.findViewById(R.id.iv_img);
            slashPriceView = itemView.findViewById(R.id.slash_price);
            moveView = itemView.findViewById(R.id.tv_move);
            deleteView = itemView.findViewById(R.id.btn_delete);
        }

        public void bind(final ListProductBean.StoresBean data, final int position) {
            nameView.setText(data.getProduct_name());
            priceView.setText(data.getProduct_price());
            slashPriceView.setText(data.getSlash_price());
            slashPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ImageLoadUtil.getInstance().loadImage(context,data.getProduct_picture(),0,imageView);
            // getItemCount is the outer adapter's count. A single row has nothing to swap with, so
            // its reorder button is hidden.
            if (1 == getItemCount()) {
                moveView.setVisibility(View.GONE);
            } else {
                moveView.setVisibility(View.VISIBLE);
            }
            // Row 0 can only move down and every other row can only move up. With three rows, for
            // example, row 0 offers the down label and rows 1 and 2 both offer the up label.
            if (0 == position) {
                moveView.setText("下移");
                moveView.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        // Index 1 exists here because the button is hidden when there is only one
                        // row.
                        Collections.swap(getDatas(), position,position+1);
                        notifyItemMoved(position, position+ 1);
                        // Both rows are bound again, so each takes its new position and label.
                        notifyItemRangeChanged(position, 2);
                        //上传服务器
                        requestMoveDown(ListProductAdapter.this, ""+data.getSchedule_id(), ""+data.getId());
                    }
                });
            } else {
                moveView.setText("上移");
                moveView.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        // A tap on row 2 swaps items 2 and 1. Rows 1 and 2 are then rebound, so
                        // each takes its new index and label.
                        Collections.swap(getDatas(), position, position-1);
                        notifyItemMoved(position, position-1);
                        // Without this rebind the closures would keep the old positions. A row
                        // moved to 0 would then still show the up label and try to swap with index
                        // -1.
                        notifyItemRangeChanged(position - 1, 2);
                        //上传服务器
                        requestMoveUp(ListProductAdapter.this, ""+data.getSchedule_id(), ""+data.getId(), position);
                    }
                });
            }
            deleteView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    //上传服务器
                    requestRemove(ListProductAdapter.this, ""+data.getSchedule_id(), ""+data.getId(), data);
                    //刷新直播间配置
                    EventBus.getDefault().post(new RefreshLiveConfigEvent(""+data.getSchedule_id()));
                }
            });
        }
    }


    /**
     * Being static, it acts only on the adapter passed in.
     */
    public static void requestRemove(ListProductAdapter listProductAdapter, String scheduleId, String id, ListProductBean.StoresBean data) {
        listProductAdapter.removeOnServer(scheduleId, id, data);
    }

    public final void removeOnServer(String scheduleId, String id, ListProductBean.StoresBean data) {
        // The request runs on the io scheduler and the reply is handled on the main thread, where
        // changing the adapter and its views is allowed.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .remove(scheduleId, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        // A null reply or a false result leaves the row in place, and so does an
                        // error, because onError is empty.
                        if (resultBean != null && true == resultBean.isResult()) {
                            //remove 顺利删除
                            removeItem(data);
                            //发送eventbus,刷新小购物车
                            EventBus.getDefault().post(new RefreshLiveCarShopEvent());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*以本地为准，先上移再请求接口*/
    public static void requestMoveUp(ListProductAdapter listProductAdapter,String scheduleId, String id, int position) {
        listProductAdapter.moveUpOnServer(scheduleId, id, position);
    }

    public final void moveUpOnServer(String scheduleId, String id, final int position) {
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .moveUp(scheduleId,id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MoveProductBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(MoveProductBean moveProductBean) {
                        // The local swap stays whatever the server replies. Only the cart-refresh
                        // event depends on getting a non-null reply.
                        if (moveProductBean != null) {
                            //moveUp顺利上移
                            //发送eventbus,刷新小购物车
                            RefreshLiveCarShopEvent refreshLiveCarShopEvent = new RefreshLiveCarShopEvent();
                            // position is the index before the swap, so 1 means the product has
                            // just become the first item. Any other index posts setToTop(false).
                            if (1 == position) {
                                refreshLiveCarShopEvent.setToTop(true);
                            } else {
                                refreshLiveCarShopEvent.setToTop(false);
                            }
                            EventBus.getDefault().post(refreshLiveCarShopEvent);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*以本地为准，先下移再请求接口*/
    public static void requestMoveDown(ListProductAdapter listProductAdapter,String scheduleId, String id) {
        listProductAdapter.moveDownOnServer(scheduleId, id);
    }

    public final void moveDownOnServer(String scheduleId, String id) {
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .moveDown(scheduleId,id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MoveProductBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(MoveProductBean moveProductBean) {
                        // As with moving up, a failed or null reply leaves the local swap in place
                        // and posts nothing.
                        if (moveProductBean != null) {
                            //moveDown顺利下移
                            RefreshLiveCarShopEvent refreshLiveCarShopEvent = new RefreshLiveCarShopEvent();
                            // A move down only starts from index 0, so the first item has always
                            // changed by the time this reply arrives. The flag is therefore set to
                            // true every time.
                            refreshLiveCarShopEvent.setToTop(true);
                            //发送eventbus,刷新小购物车
                            EventBus.getDefault().post(refreshLiveCarShopEvent);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
