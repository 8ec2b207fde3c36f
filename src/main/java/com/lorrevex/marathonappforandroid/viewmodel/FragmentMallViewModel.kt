/*
 * Drives the mall tab: it builds the list adapters and a header view, loads the mall home data
 * into a banner, a category grid, hot, quality and flash-sale sections and a paged
 * recommended-goods grid, and keeps a floating cart button in step with the user's cart. Control
 * starts in init, which wires the refresh and load-more listeners of swipeRefresh to refresh and
 * loadMoreGoods and then calls refresh once; bindHomeData fills the header each time the home
 * request succeeds. Paging shares pageIndex: refresh resets it, and loadMoreGoods advances it only
 * after a non-empty page. The cart button slides out while rvContent scrolls and returns one
 * second after scrolling stops, through a Timer whose task hops back to the UI thread. getCartNum
 * must run after layout for the slide distance to be known.
 */
package com.lorrevex.marathonappforandroid.viewmodel

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.itemDecoration.MallGridMarginDecoration
import com.lorrevex.marathonappforandroid.adapter.mall.MallClassifyAdapter
import com.lorrevex.marathonappforandroid.adapter.mall.MallGoodsAdapter
import com.lorrevex.marathonappforandroid.adapter.mall.QualityGoodsAdapter
import com.lorrevex.marathonappforandroid.app.NortaRixCommon
import com.lorrevex.marathonappforandroid.bean.mall.MallCartBean
import com.lorrevex.marathonappforandroid.bean.mall.MallGoodsBean
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity
import com.lorrevex.marathonappforandroid.databinding.FragmentMallBinding
import com.lorrevex.marathonappforandroid.network.ErrorUtils
import com.lorrevex.marathonappforandroid.network.HttpUtils
import com.lorrevex.marathonappforandroid.route.RouteManager
import com.lorrevex.marathonappforandroid.util.AccountUtils
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil
import com.lorrevex.marathonappforandroid.util.Navigator
import com.lorrevex.marathonappforandroid.util.ScreenUtil
import com.lorrevex.marathonappforandroid.util.SpUtil
import com.lorrevex.marathonappforandroid.util.ThreadUtils
import com.lorrevex.marathonappforandroid.util.ToastUtil
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil
import com.lorrevex.marathonappforandroid.view.activity.SearchActivity
import com.lorrevex.marathonappforandroid.view.fragment.MallFragment
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator
import com.lorrevex.marathonappforandroid.widget.dragscaleview.util.StringUtils
import com.lorrevex.marathonappforandroid.widget.wrapper.HeaderAndFooterWrapper
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Every network callback here runs on the main thread through
 * observeOn(AndroidSchedulers.mainThread()), so adapters, bindings and the fields below are only
 * touched from the UI thread, apart from the Timer task, which posts back to it.
 */
class FragmentMallViewModel( mFragment: MallFragment,  mBinding: FragmentMallBinding) : BaseViewModel() {
    // 加载更多商品下标
    private var pageIndex = 0

    /**
     * Assigned in init from the constructor parameter of the same name; init dereferences it at
     * once, so the fragment must already have a context and an activity when this view model is
     * built.
     */
    val mFragment: MallFragment
    val mBinding: FragmentMallBinding

    // 提示语
    val searchHint = ObservableField<String>()

    // 商品数量
    val goodsCount = ObservableField<String>()

    // 是否有商品
    val haveGoods = ObservableBoolean()

    // 是否显示购物车
    val showCart = ObservableBoolean()
    /**
     * Distance in pixels the cart slides right while scrolling; it stays 0 until getCartNum
     * measures rlCart after layout, and while it is 0 animateCartOut only fades the cart and
     * shifts nothing.
     */
    private var cartTranslationX = 0f
    /**
     * Holds the Timer from the most recent idle scroll state, so the next drag or fling can cancel
     * it before the cart is restored.
     */
    private var timer: Timer? = null
    private var upTime: Long = 0
    /**
     * Cart destination taken from the last successful mallCart response; toCart routes only when
     * this is set, and logging out clears it.
     */
    private var routerEntity: RouterEntity? = null
    /**
     * Target of the quality-goods title click in the header; it is blank until the first
     * bindHomeData, and the click does nothing while it is empty.
     */
    private var qualityGoodsUrl = ""
    /**
     * True while the cart sits in its resting place; the scroll listener checks it so a single
     * drag starts the slide-out animation once rather than on every state change.
     */
    private var showFloatImage = true
    /**
     * Resolved once on first use. NortaRixCommon.DEMO picks the test URL over the online one.
     */
    private val goodsClassifyUrl  by lazy {
        if (NortaRixCommon.DEMO) {
            GOODS_CLASSIFY_TEST
        } else {
            GOODS_CLASSIFY_ONLINE
        }
    }
    private var mallKeywords = ""
    /**
     * Header inflated once in init and added to headerAndFooterWrapper on the first successful
     * load; it holds the hot-goods and quality-goods sections.
     */
    private val headView: View
    private val hotGoodsLayout: LinearLayout
    private val qualityGoodsLayout: LinearLayout
    private val hotGoodsRecycler: RecyclerView
    private val qualityGoodsRecycler: RecyclerView
    private var goodsAdapter: MallGoodsAdapter
    /**
     * Wraps goodsAdapter so that headView sits ahead of the recommended goods; item change notices
     * for the grid must go through this wrapper, not goodsAdapter.
     */
    private var headerAndFooterWrapper: HeaderAndFooterWrapper<MallGoodsAdapter>
    private val classifyAdapter: MallClassifyAdapter
    private val qualityAdapter: QualityGoodsAdapter
    private var hotGoodsAdapter: MallGoodsAdapter
    private var searchBarHeight = 0
    private var contentHeight = 0

    /**
     * 购物车浮标动画
     */
    private fun animateCartOut(cartTranslationX: Float) {
        // Clearing the flag first stops onScrollStateChanged from starting this animation again
        // while the cart is already out.
        showFloatImage = false
        //购物车向右移出，半透明
        mBinding.rlCart.animate().translationX(cartTranslationX).alpha(0.5f).setDuration(
            TRANSLATION_ANIM
        ).start()
        //商品数量向左移动
        mBinding.tvGoodsCount.animate().translationX(-cartTranslationX).setDuration(
            TRANSLATION_ANIM
        ).start()
    }

    /**
     * 购物车浮标恢复
     */
    private fun restoreCart() {
        // Setting the flag again lets the next drag slide the cart out anew; both toCart and
        // FloatTask lead here.
        showFloatImage = true
        //恢复
        mBinding.rlCart.animate().translationX(0f).alpha(1f).setDuration(
            TRANSLATION_ANIM
        ).start()
        // Returns the badge to its resting place in step with the cart, using the same duration.
        mBinding.tvGoodsCount.animate().translationX(0f).setDuration(
            TRANSLATION_ANIM
        ).start()
    }

    /**
     * Reloads the whole home page; resetting pageIndex first means the next load-more asks for the
     * first page of recommended goods again.
     */
    fun refresh() {
        pageIndex = 0
        HttpUtils.createService().mallIndex()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MallGoodsBean> {
                override fun onSubscribe(d: Disposable) {}
                // On success the header is filled and load-more enabled again, since onError may
                // have turned it off.
                override fun onNext(b: MallGoodsBean) {
                    bindHomeData(b)
                    mBinding.swipeRefresh.setEnableLoadMore(true)
                    mBinding.swipeRefresh.finishRefresh(true)
                }

                override fun onError(e: Throwable) {
                    mBinding.swipeRefresh.finishRefresh(false)
                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                    // The error screen replaces the list only when the recommended goods or the
                    // categories are empty; with content already on screen, a failed pull shows
                    // only the toast and keeps the old data.
                    if (goodsAdapter.getItemCount() <= 0 || classifyAdapter.getItemCount() <= 0) {
                        mBinding.swipeRefresh.setEnableLoadMore(false)
                        mBinding.exceptionIndicator.showException(e)
                        // Hiding swipeRefresh leaves exceptionIndicator in view; its retry handler
                        // in init makes the list visible again.
                        mBinding.swipeRefresh.setVisibility(View.GONE)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Called on every successful refresh, so each section is shown or hidden from the new bean,
     * and the click listeners are set again so that they read the latest bean b.
     */
    private fun bindHomeData(b: MallGoodsBean) {
        // The check keeps repeated refreshes from adding the same header twice.
        if (!headerAndFooterWrapper.containsHeaderView(headView)) {
            headerAndFooterWrapper.addHeaderView(headView)
        }
        if (b.carousel?.isNotEmpty() == true) {
            // Auto scroll and the page indicator are only used with two or more slides; with one
            // slide the banner stays still and the indicator is hidden.
            mBinding.banner.setAutoScrollEnable(b.carousel?.size!! > 1)
            mBinding.banner.setSource(b.carousel).startScroll()
            mBinding.indicator.visibility = if (b.carousel?.size!! > 1) View.VISIBLE else View.GONE
            mBinding.indicator.setViewPager(mBinding.banner.viewPager, b.carousel?.size!!)
            // The listener reads b.carousel when it is tapped, so the position maps to this load's
            // list; a slide with no entry does nothing.
            mBinding.banner.setOnItemClickL { position ->
                if (b.carousel!![position] != null) {
                    Navigator.startWebpageActivity(
                        mFragment.getActivity(),
                        b.carousel!![position].url, ""
                    )
                }
            }
        }
        mBinding.llBanner.visibility =
            if (b.carousel?.isNotEmpty() == true) View.VISIBLE else View.GONE
        mBinding.rvClassify.visibility =
            if (b.category?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // The top block stays visible if either the carousel or the category list has items and is
        // hidden only when both are empty or missing.
        mBinding.llTop.visibility =
            if (b.carousel?.isNotEmpty() == true || b.category?.isNotEmpty() == true) View.VISIBLE else View.GONE
        hotGoodsLayout.visibility = if (b.hotGoods.isNotEmpty()) View.VISIBLE else View.GONE
        qualityGoodsLayout.visibility =
            if (b.sharpGoodsMix.isNotEmpty()) View.VISIBLE else View.GONE
        qualityGoodsUrl = b.sharpGoodsMixUrl
        // Adapters take the new lists before the single notifyDataSetChanged on the wrapper
        // redraws header and goods together.
        classifyAdapter.setData(b.category)
        hotGoodsAdapter.setData(b.hotGoods)
        qualityAdapter.setData(b.sharpGoodsMix)
        goodsAdapter.setData(b.recommendGoods)
        headerAndFooterWrapper.notifyDataSetChanged()
        // Only the first fixedBanner entry is shown; the image gets the rounding value 4, and a
        // tap opens its url only when that url is not empty.
        if (b.fixedBanner?.isNotEmpty() == true) {
            mBinding.ivSeckillAnnounce.visibility = View.VISIBLE
            ImageLoadUtil.getInstance().setRoundImage(
                mFragment.getActivity(),
                b.fixedBanner!![0].image, 0, mBinding.ivSeckillAnnounce,
                4
            )
            mBinding.ivSeckillAnnounce.setOnClickListener {
                if (!TextUtils.isEmpty(
                        b.fixedBanner!![0].url
                    )
                ) {
                    Navigator.startWebpageActivity(
                        mFragment.getActivity(),
                        b.fixedBanner!![0].url, ""
                    )
                }
            }
        } else {
            mBinding.ivSeckillAnnounce.visibility = View.GONE
        }
        // The flash-sale area picks a layout by count: exactly one item uses the single card, and
        // any other count fills the double card from items 0 and 1; with none, both cards are
        // hidden.
        if (b.secKill?.isNotEmpty() == true) {
            // The flag is OR'd into the existing paint flags so that the old price text keeps its
            // other flags and gains a strike-through.
            mBinding.tvSeckillDoubleOldPriceFirst.getPaint()
                .setFlags(mBinding.tvSeckillDoubleOldPriceFirst.getPaint().getFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            mBinding.tvSeckillDoubleOldPriceSecond.getPaint()
                .setFlags(mBinding.tvSeckillDoubleOldPriceSecond.getPaint().getFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            mBinding.tvSeckillSingleOldPrice.getPaint()
                .setFlags(mBinding.tvSeckillSingleOldPrice.getPaint().getFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            if (b.secKill!!.size == 1) {
                mBinding.rlSeckillSingle.visibility = View.VISIBLE
                mBinding.llSeckillDouble.visibility = View.GONE
                mBinding.tvSeckillLogo.setText(b.secKill!![0].getLabel())
                ImageLoadUtil.getInstance().setRoundImage(
                    mFragment.getActivity(),
                    b.secKill!![0].getSmallPicUrl(), 0, mBinding.ivSeckillSingle,
                    4
                )
                mBinding.tvSeckillSingleDesc.setText(b.secKill!![0].getName())
                if (!TextUtils.isEmpty(
                        b.secKill!![0].getMarketPrice()
                    )
                ) {
                    // The price string is parsed as a double and passed to StringUtils.div with
                    // 100.00 and 2; a result ending in ".00" loses those three characters before
                    // it fills R.string.mall_prices, so "12.00" prints as "12" while "12.50" stays
                    // as it is.
                    var mallPrice = StringUtils.div(
                        java.lang.Double.parseDouble(
                            b.secKill!![0].getMarketPrice()
                        ), 100.00, 2
                    )
                    mallPrice = String.format(
                        Locale.getDefault(), mFragment.getString(R.string.mall_prices),
                        if (mallPrice.endsWith(".00")) mallPrice.substring(
                            0,
                            mallPrice.length - 3
                        ) else mallPrice
                    )
                    mBinding.tvSeckillSingleMarketPrice.setText(mallPrice)
                }
                // Without an old price the single card makes that text INVISIBLE, which keeps its
                // space in the layout, while the double card below uses GONE.
                if (!TextUtils.isEmpty(
                        b.secKill!![0].getOldPrice()
                    )
                ) {
                    mBinding.tvSeckillSingleOldPrice.setVisibility(View.VISIBLE)
                    var originalPrice = StringUtils.div(
                        java.lang.Double.parseDouble(
                            b.secKill!![0].getOldPrice()
                        ), 100.00, 2
                    )
                    originalPrice = String.format(
                        Locale.getDefault(), mFragment.getString(R.string.mall_prices),
                        if (originalPrice.endsWith(".00")) originalPrice.substring(
                            0,
                            originalPrice.length - 3
                        ) else originalPrice
                    )
                    mBinding.tvSeckillSingleOldPrice.setText(originalPrice)
                } else {
                    mBinding.tvSeckillSingleOldPrice.setVisibility(View.INVISIBLE)
                }
                // A tap opens the item's url in the web page screen only if the url is not empty.
                mBinding.rlSeckillSingle.setOnClickListener {
                    if (!TextUtils.isEmpty(b.secKill!![0].getUrl())) {
                        Navigator.startWebpageActivity(
                            mFragment.getActivity(),
                            b.secKill!![0].getUrl(), ""
                        )
                    }
                }
            } else {
                // From here on, items 0 and 1 fill the first and second halves of the double card
                // the same way, each using the same price trimming as above.
                mBinding.rlSeckillSingle.visibility = View.GONE
                mBinding.llSeckillDouble.visibility = View.VISIBLE
                mBinding.tvSeckillDoubleFirstLogo.setText(b.secKill!![0].getLabel())
                mBinding.tvSeckillDoubleSecondLogo.setText(b.secKill!![1].getLabel())
                ImageLoadUtil.getInstance().setRoundImage(
                    mFragment.getActivity(),
                    b.secKill!![0].getSmallPicUrl(), 0, mBinding.ivSeckillDoubleFirst,
                    4
                )
                ImageLoadUtil.getInstance().setRoundImage(
                    mFragment.getActivity(),
                    b.secKill!![1].getSmallPicUrl(), 0, mBinding.ivSeckillDoubleSecond,
                    4
                )
                mBinding.tvSeckillDoubleFirstDesc.setText(b.secKill!![0].getName())
                mBinding.tvSeckillDoubleSecondDesc.setText(b.secKill!![1].getName())
                if (!TextUtils.isEmpty(
                        b.secKill!![0].getMarketPrice()
                    )
                ) {
                    var mallPriceFirst = StringUtils.div(
                        java.lang.Double.parseDouble(
                            b.secKill!![0].getMarketPrice()
                        ), 100.00, 2
                    )
                    mallPriceFirst = String.format(
                        Locale.getDefault(), mFragment.getString(R.string.mall_prices),
                        if (mallPriceFirst.endsWith(".00")) mallPriceFirst.substring(
                            0,
                            mallPriceFirst.length - 3
                        ) else mallPriceFirst
                    )
                    mBinding.tvSeckillDoubleMarketPriceFirst.setText(mallPriceFirst)
                }
                if (!TextUtils.isEmpty(
                        b.secKill!![1].getMarketPrice()
                    )
                ) {
                    var mallPriceSecond = StringUtils.div(
                        java.lang.Double.parseDouble(
                            b.secKill!![1].getMarketPrice()
                        ), 100.00, 2
                    )
                    mallPriceSecond = String.format(
                        Locale.getDefault(), mFragment.getString(R.string.mall_prices),
                        if (mallPriceSecond.endsWith(".00")) mallPriceSecond.substring(
                            0,
                            mallPriceSecond.length - 3
                        ) else mallPriceSecond
                    )
                    mBinding.tvSeckillDoubleMarketPriceSecond.setText(mallPriceSecond)
                }
                // Each old-price view is set VISIBLE before its text is filled, since an earlier
                // bind may have hidden it with GONE.
                if (!TextUtils.isEmpty(
                        b.secKill!![0].getOldPrice()
                    )
                ) {
                    mBinding.tvSeckillDoubleOldPriceFirst.setVisibility(View.VISIBLE)
                    var originalPriceFirst = StringUtils.div(
                        java.lang.Double.parseDouble(
                            b.secKill!![0].getOldPrice()
                        ), 100.00, 2
                    )
                    originalPriceFirst = String.format(
                        Locale.getDefault(), mFragment.getString(R.string.mall_prices),
                        if (originalPriceFirst.endsWith(".00")) originalPriceFirst.substring(
                            0,
                            originalPriceFirst.length - 3
                        ) else originalPriceFirst
                    )
                    mBinding.tvSeckillDoubleOldPriceFirst.setText(originalPriceFirst)
                } else {
                    mBinding.tvSeckillDoubleOldPriceFirst.setVisibility(View.GONE)
                }
                if (!TextUtils.isEmpty(
                        b.secKill!![1].getOldPrice()
                    )
                ) {
                    mBinding.tvSeckillDoubleOldPriceSecond.setVisibility(View.VISIBLE)
                    var originalPriceSecond = StringUtils.div(
                        java.lang.Double.parseDouble(
                            b.secKill!![1].getOldPrice()
                        ), 100.00, 2
                    )
                    originalPriceSecond = String.format(
                        Locale.getDefault(), mFragment.getString(R.string.mall_prices),
                        if (originalPriceSecond.endsWith(".00")) originalPriceSecond.substring(
                            0,
                            originalPriceSecond.length - 3
                        ) else originalPriceSecond
                    )
                    mBinding.tvSeckillDoubleOldPriceSecond.setText(originalPriceSecond)
                } else {
                    mBinding.tvSeckillDoubleOldPriceSecond.setVisibility(View.GONE)
                }
                mBinding.rlSeckillDoubleFirst.setOnClickListener {
                    if (!TextUtils.isEmpty(b.secKill!![0].getUrl())) {
                        Navigator.startWebpageActivity(
                            mFragment.getActivity(),
                            b.secKill!![0].getUrl(), ""
                        )
                    }
                }
                mBinding.rlSeckillDoubleSecond.setOnClickListener {
                    if (!TextUtils.isEmpty(b.secKill!![1].getUrl())) {
                        Navigator.startWebpageActivity(
                            mFragment.getActivity(),
                            b.secKill!![1].getUrl(), ""
                        )
                    }
                }
            }
        } else {
            mBinding.rlSeckillSingle.visibility = View.GONE
            mBinding.llSeckillDouble.visibility = View.GONE
        }
    }

    /**
     * Shows the cart button for a signed-in user and fetches the cart count; for a signed-out user
     * it hides the cart and clears count and route.
     */
    fun getCartNum() {
        if (AccountUtils.getInstance().isLoggedIn) {
            showCart.set(true)
            // The slide distance is measured only while it is still 0; once a real value is
            // stored, later calls skip the measuring.
            if (cartTranslationX == 0f) {
                // 布局完成后计算购物车移出距离
                mBinding.rlCart.post(object : Runnable {
                    override fun run() {
                        // A right edge of 0 means rlCart has not been laid out yet, so the
                        // distance stays 0 and the next call tries again.
                        if (mBinding.rlCart.right != 0) {
                            val exclude =
                                ScreenUtil.getScreenWidth() - mBinding.rlCart.right
                            // The cart moves by the gap to the screen edge plus half its width;
                            // e.g. screen 1080, right 1040 and width 120 give 40 + 60 = 100,
                            // putting the cart at 1020 to 1140 with 60 pixels off screen.
                            cartTranslationX =
                                (exclude + mBinding.rlCart.width / 2).toFloat()
                        }
                    }
                })
            }

            HttpUtils.createService().mallCart().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MallCartBean> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(result: MallCartBean) {
                        routerEntity = result.router
                        // A count above 0 shows the badge with that number; 0 or less clears the
                        // text and hides the badge via haveGoods.
                        if (result.cnt > 0) {
                            haveGoods.set(true)
                            goodsCount.set(result.cnt.toString())
                        } else {
                            haveGoods.set(false)
                            goodsCount.set("")
                        }
                    }

                    // A failed cart request is ignored, so the last count and route stay in place.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })

        } else {
            showCart.set(false)
            haveGoods.set(false)
            goodsCount.set("")
            routerEntity = null
        }
    }

    /**
     * Opens the brand page chosen by goodsClassifyUrl; the empty check skips the launch if that
     * URL is blank.
     */
    fun goodsClassify(view: View) {
        if (!TextUtils.isEmpty(goodsClassifyUrl)) {
            Navigator.startWebpageActivity(mFragment.getActivity(), goodsClassifyUrl, "")
        }
    }

    /**
     * The current hint, whether the stored keyword or the default text, is passed on to the search
     * screen as its keyword.
     */
    fun search(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the tapped view is shared with SearchActivity under the name
            // "search_bar" for the scene transition, and the extra "index" is set to 2.
            mFragment.startActivity(
                Intent(
                    mFragment.getActivity(),
                    SearchActivity::class.java
                ).putExtra("extra_keyword", searchHint.get()).putExtra("index", 2), ActivityOptions.makeSceneTransitionAnimation(
                    mFragment.getActivity(),
                    view,
                    "search_bar"
                ).toBundle()
            )
        } else {
            Navigator.startGoodsSearchActivity(mFragment.getActivity(), searchHint.get())
        }
    }

    /**
     * The cart returns to its resting place before routing, so it is in place when the user comes
     * back.
     */
    fun toCart(view: View) {
        if (AccountUtils.getInstance().isLoggedIn) {
            restoreCart()
            // Until a cart response has supplied a route, a tap does nothing for a signed-in user.
            if (routerEntity != null) {
                RouteManager.getInstance().route(routerEntity, mFragment.getActivity())
            }
        } else {
            Navigator.startLoginActivity(mFragment.getActivity())
        }
    }

    /**
     * Asks for the next 20 recommended goods; the range is sent as a text pair of offset and
     * count, e.g. pageIndex 2 sends "[40,20]".
     */
    private fun loadMoreGoods() {
        HttpUtils.createService().listPageRecGoods("[" + pageIndex * 20 + "," + 20 + "]")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MallGoodsBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(data: MallGoodsBean) {
                    if (data.goods != null && data.goods.isNotEmpty()) {
                        // pageIndex moves on only after a non-empty page, so a failed or empty
                        // request asks for the same offset next time.
                        pageIndex = pageIndex+1
                        val position = goodsAdapter.getDatas().size
                        goodsAdapter.addData(data.goods)
                        // The offset of 1 skips the single header view that bindHomeData puts
                        // ahead of the goods; e.g. with 40 goods already shown, 20 new rows are
                        // reported from 41 to 60.
                        headerAndFooterWrapper.notifyItemRangeInserted(
                            position + 1,
                            data.goods.size
                        )
                        mBinding.swipeRefresh.finishLoadMore()
                    } else {
                        // An empty or missing goods list ends paging and marks it as having no
                        // more data.
                        mBinding.swipeRefresh.finishLoadMoreWithNoMoreData()
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                    mBinding.swipeRefresh.finishLoadMore(false)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Hides the cart while rvContent is dragged or flung and brings it back one second after
     * scrolling settles.
     */
    private fun setupScrollListener() {
        mBinding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (showFloatImage) {
                        animateCartOut(cartTranslationX)
                    }
                    // A drag that starts within the one-second wait cancels the pending restore so
                    // the cart stays out.
                    if (timer != null) {
                        timer!!.cancel()
                    }
                } else {
                    upTime = System.currentTimeMillis()
                    // Each idle state makes a new Timer whose one task restores the cart after
                    // 1000 ms.
                    timer = Timer()
                    timer!!.schedule(FloatTask(), 1000)
                }
            }
        })
    }

    /**
     * TimerTask runs on the Timer's own thread, so it posts restoreCart to the UI thread instead
     * of touching views here.
     */
    inner class FloatTask : TimerTask() {
        override fun run() {
            ThreadUtils.runOnUiThread(Runnable { restoreCart() })
        }
    }

    /**
     * TRANSLATION_ANIM is the duration in milliseconds of both the slide-out and the restore
     * animations.
     */
    companion object {
        const val TRANSLATION_ANIM = 400L
        const val GOODS_CLASSIFY_TEST =
            "https://games-test.shop.example/html/mall.html#/brand"
        const val GOODS_CLASSIFY_ONLINE = "https://games.shop.example/html/mall.html#/brand"
        const val TRANSLATION_DELAY_TIME = 1000L
    }

    /**
     * The order of setup matters: the view fields must be assigned before anything else uses them,
     * the header is inflated before its children are found, and every adapter exists before
     * refresh runs and before any callback can read them.
     */
    init {
        this.mFragment = mFragment
        this.mBinding = mBinding
        // The top padding of rlRoot is adjusted for the status bar before any content is shown.
        StatusBarUtil.setPaddingSmart(mFragment.getContext(), mBinding.rlRoot)
        mBinding.swipeRefresh.setOnRefreshListener { refresh() }
        mBinding.swipeRefresh.setOnLoadMoreListener { loadMoreGoods() }
        mBinding.exceptionIndicator.setEventHandler(object : DataExceptionIndicator.EventHandler {
            // Retry starts a refresh through swipeRefresh and shows it again, undoing the GONE set
            // by refresh's onError.
            override fun retry() {
                mBinding.swipeRefresh.autoRefresh()
                mBinding.swipeRefresh.visibility = View.VISIBLE
            }

            override fun exceptionOccurred(errorCode: Int) {
            }
        })
        // A saved mall keyword, if any, becomes the search hint; otherwise the default hint string
        // is used.
        mallKeywords = SpUtil.getInstance().getString("mall_keywords", "")
        searchHint.set(if (mallKeywords.isEmpty()) mFragment.getString(R.string.mall_search_hint) else mallKeywords)
        // The header is inflated without a parent, since it is later added to
        // headerAndFooterWrapper, not to a layout here.
        headView = LayoutInflater.from(mFragment.getContext()!!).inflate (
            R.layout.layout_mall_goods_head, null
        )
        hotGoodsLayout = headView.findViewById<View>(R.id.ll_hot_goods) as LinearLayout
        qualityGoodsLayout = headView.findViewById<View>(R.id.ll_quality_goods) as LinearLayout
        hotGoodsRecycler = headView.findViewById<View>(R.id.rv_hot_goods) as RecyclerView
        qualityGoodsRecycler = headView.findViewById<View>(R.id.rv_quality_goods) as RecyclerView
        (headView.findViewById<View>(R.id.rl_quality_goods_title) as RelativeLayout).setOnClickListener {
            if (!TextUtils.isEmpty(qualityGoodsUrl)) {
                Navigator.startWebpageActivity(mFragment.getActivity(), qualityGoodsUrl, "")
            }
        }
        goodsAdapter = MallGoodsAdapter(mFragment.getContext()!!)
        headerAndFooterWrapper = HeaderAndFooterWrapper(goodsAdapter)
        // The recommended goods sit in a 2-column grid with MallGridMarginDecoration(true), and
        // the categories use a 5-column grid.
        mBinding.rvContent.setLayoutManager(GridLayoutManager(mFragment.getActivity(), 2))
        mBinding.rvContent.setAdapter(headerAndFooterWrapper)
        mBinding.rvContent.addItemDecoration(MallGridMarginDecoration(true))
        classifyAdapter = MallClassifyAdapter(mFragment.getContext()!!)
        mBinding.rvClassify.setLayoutManager(
            GridLayoutManager(
                mFragment.getActivity(),
                5
            )
        )
        mBinding.rvClassify.setAdapter(classifyAdapter)
        qualityAdapter = QualityGoodsAdapter(mFragment.getContext()!!)
        qualityGoodsRecycler.setLayoutManager(
            LinearLayoutManager(
                mFragment.getActivity(), LinearLayoutManager.HORIZONTAL, false
            )
        )
        qualityGoodsRecycler.setAdapter(qualityAdapter)
        // Nested scrolling is off for the header's inner lists, so vertical scrolling is left to
        // rvContent.
        qualityGoodsRecycler.setNestedScrollingEnabled(false)
        hotGoodsAdapter = MallGoodsAdapter(mFragment.getContext()!!)
        hotGoodsRecycler.setLayoutManager(GridLayoutManager(mFragment.getActivity(), 2))
        hotGoodsRecycler.setAdapter(hotGoodsAdapter)
        hotGoodsRecycler.addItemDecoration(MallGridMarginDecoration())
        hotGoodsRecycler.setNestedScrollingEnabled(false)
        searchBarHeight = DensityUtils.dip2px(mFragment.getResources().getDimension(R.dimen.search_bar_height))
        contentHeight = (ScreenUtil.getScreenHeight()
                - DensityUtils.dip2px(mFragment.getResources().getDimension(R.dimen.home_bottom_tab_height)))
        // The first load is started here, and the scroll listener is added after it.
        refresh()
        setupScrollListener()
        // Runs after layout so the image width can be set from the screen width less dip2px(40f),
        // with height width * 120 / 670 in integer math; e.g. a 1080 screen with dip2px(40f) at
        // 120 gives 960 by 171.
        mBinding.ivSeckillAnnounce.post(object : Runnable {
            override fun run() {
                val linearLayoutParams: LinearLayout.LayoutParams = mBinding.ivSeckillAnnounce.layoutParams as LinearLayout.LayoutParams
                linearLayoutParams.width = ScreenUtil.getScreenWidth() - DensityUtils.dip2px(40f)
                linearLayoutParams.height = linearLayoutParams.width * 120 / 670
                mBinding.ivSeckillAnnounce.setLayoutParams(linearLayoutParams)
            }
        })
    }
}
