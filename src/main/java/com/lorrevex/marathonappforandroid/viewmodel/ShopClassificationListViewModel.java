/*
 * Drives a screen that lists the guides of one category, whose id and name arrive as intent
 * extras. The constructor reads the extras, sets the title and calls init. init wires the
 * pull-to-refresh layout's refresh and load-more callbacks, attaches a ShopListAdapter to the
 * RecyclerView and starts the first load on a background thread after a 300 ms pause. initData
 * restarts from the first block and replaces the adapter's data, while loadMore asks for the next
 * block and appends it. Both requests run on the RxJava io scheduler, deliver to the main thread
 * and share the page counter, which only loadMore advances.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.adapter.ShopListAdapter;
import com.lorrevex.marathonappforandroid.bean.GuidesByCategoryIDBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityClassificationListBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.ShopClassificationListActivity;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ShopClassificationListViewModel extends BaseViewModel {

    public ActivityClassificationListBinding binding;
    public ShopClassificationListActivity activity;
    /**
     * Number of blocks appended since the last refresh; initData resets it to 0 and each non-empty
     * loadMore result raises it by one.
     */
    public int page=0;
    /**
     * Block size sent with every request; loadMore also multiplies by it to work out where the
     * next block starts.
     */
    public int pageSize=10;
    public ShopListAdapter adapter;
    /**
     * Both are fixed at construction from the "categoryID" and "categoryName" extras and are null
     * if an extra is absent; categoryId is sent as-is in every request.
     */
    public final String categoryId,categoryName;

    public ShopClassificationListViewModel(ShopClassificationListActivity activity, ActivityClassificationListBinding binding){
        this.activity=activity;
        this.binding=binding;
        categoryId=activity.getIntent().getStringExtra("categoryID");
        categoryName=this.activity.getIntent().getStringExtra("categoryName");
        this.binding.tvTitle.setText(categoryName);
        // init has to come after categoryId is assigned, because the delayed first load it
        // schedules sends that value.
        init();
    }

    public void finish(View view){
        activity.finish();
    }


    //加载更多
    public final void loadMore(){
        // The position argument is (page+1)*pageSize: right after a refresh page is 0, so this
        // asks for 10 items from position 10, and after one successful append page is 1, so the
        // next call asks from 20.
        HttpUtils.createService().getGuidesByCategoryID(categoryId,""+(page+1)*pageSize,""+pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuidesByCategoryIDBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GuidesByCategoryIDBean o) {
                        // A null response or an empty list puts the layout into its no-more-data
                        // state, and page stays where it was.
                        if (o==null|| o.getGuides()==null|| o.getGuides().size()==0){
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }else {
                            // page moves only after a non-empty block arrives, so an empty or
                            // failed request leaves the next position unchanged.
                            page++;
                            adapter.addData(o.getGuides());
                            binding.swipeRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // Passing false ends the load-more animation as failed; page is untouched,
                        // so the next attempt asks for the same block.
                        binding.swipeRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public final void init(){
        binding.swipeRefresh.setEnableRefresh(true);
        binding.swipeRefresh.setEnableLoadMore(true);
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        binding.swipeRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        binding.rvContent.setHasFixedSize(true);
        adapter=new ShopListAdapter(activity,activity);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvContent.setNestedScrollingEnabled(false);
        binding.rvContent.setAdapter(adapter);

        //延迟加载数据
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // The request is only started from this thread; its results are observed on
                    // the main thread, where the adapter and the refresh layout are updated.
                    Thread.sleep(300);
                    initData();
                } catch (InterruptedException ignored) {
                }
            }
        }.start();
    }



    public final void initData(){
        // Resetting page makes later loadMore calls continue from the block right after this first
        // one.
        page=0;
        HttpUtils.createService().getGuidesByCategoryID(categoryId,""+page,""+pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuidesByCategoryIDBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GuidesByCategoryIDBean o) {
                        // An empty or missing list leaves the adapter's current items in place
                        // instead of clearing them.
                        if (o!=null && o.getGuides()!=null && o.getGuides().size()!=0){
                            adapter.setData(o.getGuides());
                        }
                        // Runs whether or not new data arrived. On error the toast is shown and the refresh ends as failed.
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        binding.swipeRefresh.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
