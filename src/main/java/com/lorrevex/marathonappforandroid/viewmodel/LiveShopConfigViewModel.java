/*
 * Runs the screen for adding products to a live stream. It wires the close, sort-tab, cart and
 * refresh listeners onto the activity's binding, then makes three requests to the lives service:
 * the total product count for the search hint, the products already attached to the live named by
 * the "id" intent extra, and the first page of search results. Search state (keyword, sortType,
 * page) lives in public fields that both the search and the load-more requests read. A tab change
 * or a new keyword always goes through searchProducts, which resets page to 0 before load-more
 * builds on it. Every response is observed on the main thread before any view is touched.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.ListProductAdapter;
import com.lorrevex.marathonappforandroid.adapter.LiveShopSearchAdapter;
import com.lorrevex.marathonappforandroid.bean.ListProductBean;
import com.lorrevex.marathonappforandroid.bean.LiveShopNumBean;
import com.lorrevex.marathonappforandroid.bean.LiveShopSearchBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveShopConfigBinding;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.view.activity.LiveShopConfigActivity;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/*
*
* 视频直播 添加商品
*
 */
public class LiveShopConfigViewModel extends BaseViewModel {
    /**
     * Owning activity, used for resources, finishing the screen and building both adapters.
     */
    public LiveShopConfigActivity activity;

    public LiveShopSearchAdapter searchAdapter;
    public ListProductAdapter productAdapter;
    /**
     * Last submitted search text. Only search(View) updates it, so pull-to-refresh, tab clicks and
     * load-more reuse the submitted text, not whatever is currently typed in etSearch.
     */
    public String keyword = "";
    /**
     * One of "new", "price_asc" or "price_desc", set by the three sort tabs. It starts as "new",
     * the same value the first tab sets.
     */
    public String sortType = "new";
    /**
     * Number of load-more pages appended since the last searchProducts call. It is reset there and
     * raised only when a load-more returns a non-empty list.
     */
    public int page = 0;
    public int pageSize = 20;
    /**
     * Filled from the "id" extra in the constructor (null if the extra is absent), replacing this
     * empty default.
     */
    public String liveId = "";
    public ActivityLiveShopConfigBinding binding;

    /**
     * The binding must already be inflated, because initViews runs here and immediately fires all
     * three network requests.
     */
    public LiveShopConfigViewModel(LiveShopConfigActivity activity, ActivityLiveShopConfigBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // Must be read before initViews, since both the search adapter and getListProduct use
        // liveId.
        this.liveId = activity.getIntent().getStringExtra("id");

        initViews();

    }

    public final void initViews() {
        // Empty-state image and text that showNoData displays when a search returns nothing.
        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_match_search_empty,
                R.string.no_product);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // Pull-to-refresh reruns page 0 of the current search, while load-more appends the next
        // page to the same list.
        binding.swipeRefresh.setEnableRefresh(true);
        binding.swipeRefresh.setEnableLoadMore(true);
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                searchProducts(keyword);
            }
        });
        binding.swipeRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreProducts();
            }
        });

        binding.tvSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three sort tabs follow one style rule. The selected tab is size 22 in
                // ixlelor_black, and the other two are size 18 in color_141124.
                binding.tvSearch1.setTextColor(activity.getResources().getColor(R.color.ixlelor_black));
                binding.tvSearch1.setTextSize(22);
                binding.tvSearch2.setTextColor(activity.getResources().getColor(R.color.color_141124));
                binding.tvSearch2.setTextSize(18);
                binding.tvSearch3.setTextColor(activity.getResources().getColor(R.color.color_141124));
                binding.tvSearch3.setTextSize(18);
                sortType = "new";
                searchProducts(keyword);
            }
        });
        binding.tvSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvSearch1.setTextColor(activity.getResources().getColor(R.color.color_141124));
                binding.tvSearch1.setTextSize(18);
                binding.tvSearch2.setTextColor(activity.getResources().getColor(R.color.ixlelor_black));
                binding.tvSearch2.setTextSize(22);
                binding.tvSearch3.setTextColor(activity.getResources().getColor(R.color.color_141124));
                binding.tvSearch3.setTextSize(18);
                sortType = "price_asc";
                searchProducts(keyword);
            }
        });
        binding.tvSearch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvSearch1.setTextColor(activity.getResources().getColor(R.color.color_141124));
                binding.tvSearch1.setTextSize(18);
                binding.tvSearch2.setTextColor(activity.getResources().getColor(R.color.color_141124));
                binding.tvSearch2.setTextSize(18);
                binding.tvSearch3.setTextColor(activity.getResources().getColor(R.color.ixlelor_black));
                binding.tvSearch3.setTextSize(22);
                sortType = "price_desc";
                searchProducts(keyword);
            }
        });

        // ivShowCar opens the rlShopCar overlay, and a click on rlShopCar itself hides it again.
        binding.ivShowCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlShopCar.setVisibility(View.VISIBLE);
            }
        });
        binding.rlShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlShopCar.setVisibility(View.GONE);
            }
        });

        // rvContent holds the search results and rvShopContent the products already attached to
        // this live, each with its own adapter.
        searchAdapter = new LiveShopSearchAdapter(activity, liveId);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvContent.setAdapter(searchAdapter);

        productAdapter = new ListProductAdapter(activity);
        binding.rvShopContent.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvShopContent.setAdapter(productAdapter);


        // The three requests run independently and may finish in any order, since each one updates
        // separate views.
        getTotalProductNum();
        getListProduct(false);
        searchProducts(keyword);
    }

    /**
     * Puts the total product count into the search box hint. A null bean or an error leaves the
     * layout's own hint unchanged.
     */
    public final void getTotalProductNum() {
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getLiveShopNum()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveShopNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveShopNumBean bean) {
                        if (bean != null){
                            binding.etSearch.setHint("在当前" + bean.getTotal()+"件商品中搜索");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the products attached to this live. needscroll=true scrolls the list back to the top
     * once new data is set. The count label is always set to the list size, so 3 stores give "3".
     * With an empty list the label shows "0" but the adapter keeps whatever it already holds.
     * Errors are ignored.
     */
    public void getListProduct(boolean needscroll) {
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getListProduct(liveId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListProductBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ListProductBean bean) {
                        if (bean != null && bean.getStores() != null) {
                            binding.tvShopCarNum.setText("" + bean.getStores().size());
                            if (bean.getStores().size() != 0) {
                                productAdapter.setData(bean.getStores());
                                if (needscroll){
                                    binding.rvShopContent.smoothScrollToPosition(0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The parameter shadows the keyword field, and callers pass that field. With the defaults the
     * request is ("0", "20", "new", keyword). A non-empty result replaces the adapter data and
     * hides the indicator. An empty or null result shows the no-data state without clearing the
     * adapter.
     */
    public final void searchProducts(String keyword) {
        page = 0;
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getLiveShopSearch("" + page, "" + pageSize, sortType, keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveShopSearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveShopSearchBean bean) {
                        if (bean != null && bean.getProducts() != null) {
                            if (bean.getProducts().size() != 0) {
                                searchAdapter.setData(bean.getProducts());
                                binding.exceptionIndicator.hide();
                            } else {
                                binding.exceptionIndicator.showNoData();
                            }

                        } else {
                            binding.exceptionIndicator.showNoData();
                        }
                        // The refresh spinner is stopped after every outcome, including on error
                        // below, so a failed request never leaves it spinning.
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The first argument is (page+1)*pageSize, so with pageSize 20, page 0 sends "20" and, after
     * one successful append, page 1 sends "40". searchProducts instead sends "0". The keyword and
     * sortType fields are reused, so the appended page matches the current search.
     */
    public final void loadMoreProducts() {
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getLiveShopSearch("" + (page + 1) * pageSize, "" + pageSize, sortType, keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveShopSearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveShopSearchBean bean) {
                        if (bean != null && bean.getProducts() != null) {
                            if (bean.getProducts().size() != 0) {
                                // page advances only here, so an empty result or an error leaves
                                // the next request at the same value.
                                page++;
                                searchAdapter.addData(bean.getProducts());
                                binding.swipeRefresh.finishLoadMore();
                            } else {
                                // An empty or null page tells the refresh layout there is no more
                                // data.
                                binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the footer is stopped. page is unchanged, so the next pull
                        // retries the same value.
                        binding.swipeRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Data-binding click handler. It copies etSearch into keyword, where empty text becomes "",
     * and restarts the search at page 0.
     */
    public void search(View view) {
        keyword = binding.etSearch.getText().toString();
        searchProducts(keyword);
    }


}
