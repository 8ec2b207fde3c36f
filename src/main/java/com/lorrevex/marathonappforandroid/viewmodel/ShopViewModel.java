/*
 * Drives the shop tab fragment, which holds a banner carousel, four category tiles, a brand tile
 * that opens a web page, a cart badge and a paged list of guides. The constructor chooses the
 * brand page address and calls init, which wires the refresh layout, the list adapter and the
 * brand tile but requests no data. initData fetches the home index from position 0 and fills the
 * banner, the tiles and the list, and loadMore appends further guide blocks using the page counter
 * shared with initData. getCartNum refreshes the badge and the router that toCart follows.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.ShopListAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.ShopListBean;
import com.lorrevex.marathonappforandroid.bean.mall.MallCartBean;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import com.lorrevex.marathonappforandroid.databinding.FragmentShopBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.SearchActivity;
import com.lorrevex.marathonappforandroid.view.fragment.ShopFragment;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ShopViewModel extends BaseViewModel {

    /**
     * Number of guide blocks appended since the last refresh; initData resets it and each
     * non-empty loadMore result raises it by one.
     */
    public int  page=0;
    public int pageSize=10;
    public ShopListAdapter adapter;
    /**
     * Address opened by the brand tile; the click handler skips navigation while it is empty.
     */
    public String url="";
    /**
     * Cart destination from the last successful cart request; getCartNum sets it to null when the
     * user is logged out.
     */
    public RouterEntity router;
    public ShopFragment fragment;
    public FragmentShopBinding binding;

    public ShopViewModel(ShopFragment fragment, FragmentShopBinding binding){
        this.fragment=fragment;
        this.binding=binding;
        // NortaRixCommon.DEMO picks which of the two brand page addresses the fifth tile opens.
        if (NortaRixCommon.DEMO){
            url="https://games-test.shop.example/html/mall.html#/brand";
        }else {
            url="https://games.shop.example/html/mall.html#/brand";
        }
        // The brand tile's listener reads the url field when it is clicked, not when init runs.
        init();
    }



    /**
     * Sets up views and listeners only; the list stays empty until initData runs, either from a
     * refresh gesture or from another caller.
     */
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
        adapter=new ShopListAdapter(fragment.getContext(),fragment.getActivity());
        // The override makes item views whose layout params the manager generates take the full
        // list width with content height.
        LinearLayoutManager manager=new LinearLayoutManager(fragment.getContext()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvContent.setLayoutManager(manager);
        binding.rvContent.setNestedScrollingEnabled(false);
        binding.rvContent.setAdapter(adapter);
        binding.rlClassification5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)){
                    Navigator.startWebpageActivity(fragment.getContext(),url,"");
                }
            }
        });
    }



    public void initData(){
        page=0;
        // page is 0 here, so this asks for pageSize items from position 0; loadMore then continues
        // from (page+1)*pageSize.
        HttpUtils.createService().getHomeIndex(""+page,""+pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopListBean shopListBean) {
                        //设置banner内容
                        if (shopListBean!=null && shopListBean.getBanners()!=null && shopListBean.getBanners().size()!=0){
                            // Looping is turned on only when there are two or more banners, so a
                            // single banner stays put; each page is built through BannerCreator
                            // and the carousel interval is 2000 ms.
                            binding.banner
                                    .setCanLoop(shopListBean.getBanners().size()>1)
                                    .setHolderCreator(new BannerCreator())
                                    .setInterval(2000)
                                    .setOnPageClickListener(new BannerViewPager.OnPageClickListener(){
                                        @Override
                                        public void onPageClick(int position) {
                                            // The handler looks up the clicked position in the
                                            // banner list from this same response; a banner
                                            // without a route ignores the click.
                                            if (shopListBean.getBanners().get(position).getRoute()!=null){
                                                RouteManager.getInstance().route(shopListBean.getBanners().get(position).getRoute());
                                            }
                                        }
                                    }).create(shopListBean.getBanners());
                        }

                        if (shopListBean!=null && shopListBean.getCategories()!=null && shopListBean.getCategories().size()!=0){
                            // The three arrays line up by index, so one index gives a tile's
                            // image, name and click target; categories past the fourth are not
                            // shown.
                            ImageView[] images={binding.ivClassification1,binding.ivClassification2,binding.ivClassification3,binding.ivClassification4};
                            android.widget.TextView[] names={binding.tvClassification1,binding.tvClassification2,binding.tvClassification3,binding.tvClassification4};
                            View[] tiles={binding.rlClassification1,binding.rlClassification2,binding.rlClassification3,binding.rlClassification4};
                            // With fewer than four categories only the first tiles are filled.
                            for (int i=0;i<tiles.length && i<shopListBean.getCategories().size();i++){
                                // Copying i into a final local gives each listener its own
                                // position, e.g. the third tile opens the category at index 2.
                                final int index=i;
                                ImageLoadUtil.getInstance().loadImage(fragment.getContext(),shopListBean.getCategories().get(i).getImage(),0,images[i]);
                                names[i].setText(shopListBean.getCategories().get(i).getName());
                                tiles[i].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Navigator.startShopClassify(fragment.getContext(),shopListBean.getCategories().get(index).getId(),shopListBean.getCategories().get(index).getName());
                                    }
                                });
                            }
                        }

                        // An empty or missing guide list leaves the list's current items in place.
                        if (shopListBean!=null && shopListBean.getGuides()!=null && shopListBean.getGuides().size()!=0){
                            adapter.setData(shopListBean.getGuides());
                        }
                        // The refresh ends after any response, even one with no usable banners,
                        // categories or guides.
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // Errors also end the refresh, after the parsed message is shown.
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //加载更多
    public final void loadMore(){
        // The position argument is (page+1)*pageSize: with page at 0 this asks from position 10
        // (1*10), and after one successful append it asks from 20.
        HttpUtils.createService().getHomeIndex(""+(page+1)*pageSize,""+pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopListBean o) {
                        // A null response or an empty guide list puts the layout into its
                        // no-more-data state without moving page.
                        if (o==null|| o.getGuides()==null|| o.getGuides().size()==0){
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }else {
                            // page advances only after a non-empty block, so the next request
                            // starts after the items just appended.
                            page++;
                            adapter.addData(o.getGuides());
                            binding.swipeRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // After an error page is untouched, so the next load-more gesture asks for
                        // the same block again.
                        binding.swipeRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Binds one banner page by inflating item_ad_banner and loading the banner's image into its
     * banner_image view; as an inner class it reaches the fragment for the context.
     */
    public class BannerViewHolder implements com.zhpan.bannerview.holder.ViewHolder<ShopListBean.BannersBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_ad_banner;
        }

        @Override
        public void onBind(View view, ShopListBean.BannersBean data, int position, int size) {
            ImageView bannerImage = (ImageView) view.findViewById(R.id.banner_image);
            ImageLoadUtil.getInstance().loadImage(fragment.getContext(),data.getImage(),0,bannerImage);
        }
    }

    /**
     * Gives the carousel a new BannerViewHolder each time it asks; initData passes a fresh creator
     * with every response that has banners.
     */
    public class BannerCreator implements com.zhpan.bannerview.holder.HolderCreator{

        @Override
        public com.zhpan.bannerview.holder.ViewHolder createViewHolder() {
            return new BannerViewHolder();
        }
    }



    /**
     * On API 21 and above SearchActivity opens with an empty keyword and the extras shown; older
     * versions go through Navigator's goods search with an empty keyword.
     */
    public void search(View v){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class).putExtra("extra_keyword","").putExtra("index",2));
        }else {
            Navigator.startGoodsSearchActivity(fragment.getContext(),"");
        }

    }


    /**
     * A logged-out user is sent to login; a logged-in user is routed only if getCartNum has
     * already stored a router, otherwise the tap does nothing.
     */
    public void toCart(View v){
        if (AccountUtils.getInstance().isLoggedIn()){
            if (router!=null){
                RouteManager.getInstance().route(router,fragment.getActivity());
            }
        }else {
            Navigator.startLoginActivity(fragment.getActivity());
        }
    }


    /**
     * Only logged-in users trigger the cart request; when logged out the badge is hidden and
     * router cleared, so a later login does not reuse the earlier router before a new cart
     * response arrives.
     */
    public void getCartNum(){
        if (AccountUtils.getInstance().isLoggedIn()){
            HttpUtils.createService().mallCart()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MallCartBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MallCartBean bean) {
                            // The router is stored before the count check, so it is kept even when
                            // the cart is empty.
                            router=bean.getRouter();
                            // Counts of zero or less hide the badge; a count of 3 shows it with
                            // the text "3".
                            if (bean.getCnt()>0){
                                binding.tvGoodsCount.setVisibility(View.VISIBLE);
                                binding.tvGoodsCount.setText(""+bean.getCnt());
                            }else {
                                binding.tvGoodsCount.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only a toast appears; the badge and router keep their
                            // previous values.
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else {
            binding.tvGoodsCount.setVisibility(View.GONE);
            router=null;
        }
    }
}
