/*
 * Shows filter options as tabs in a shadowed popup: each OptionsBean in mData becomes one tab
 * title and one three-column grid page with its own MatchDetailFilterAdapter. onCreate collects
 * the titles, picks the starting tab by matching the value passed to setSelectArea, wires the
 * reset and confirm buttons, then builds the pager and tab indicator. mCurPosition is the shared
 * state: the page listener writes it, and both buttons act only on the adapter at that index.
 * setSelectArea must be called before the popup is created for the preselection to apply.
 */
package com.lorrevex.marathonappforandroid.widget.popview

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.GeneralViewPagerAdapter
import com.lorrevex.marathonappforandroid.adapter.match.MatchDetailFilterAdapter
import com.lorrevex.marathonappforandroid.app.NortaRixApplication
import com.lorrevex.marathonappforandroid.bean.matchFilter.OptionsBean
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.ScreenUtil
import com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel
import com.lorrevex.marathonappforandroid.widget.ColorFlipPagerTitleView

import net.lucode.hackware.magicindicator.MagicIndicator

import com.lxj.xpopup.impl.PartShadowPopupView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import net.lucode.hackware.magicindicator.ViewPagerHelper

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MatchAreaPopView(
    context: Context,
    val mData: List<OptionsBean>
) : PartShadowPopupView(context) {

    /**
     * Read only when confirm is tapped. If it is null, confirm just dismisses the popup.
     */
    private var mListener: MatchListDetailViewModel.OnFilterSelectListener? = null

    /**
     * Indexes mData, mTabTitles and mAdapters alike. They line up because all three are filled in
     * mData order.
     */
    private var mCurPosition: Int = 0

    private var mTabTitles = arrayListOf<String>()

    private var mAdapters = arrayListOf<MatchDetailFilterAdapter>()

    /**
     * If no option's value matches it, mCurPosition keeps its old value, which is 0 on a new
     * instance.
     */
    private var mAreaValue: String? = null

    override fun onCreate() {
        super.onCreate()

        // Cleared so that the titles are not added twice if onCreate runs again.
        mTabTitles.clear()
        mData.forEachIndexed { index, it ->
            mTabTitles.add(it.name)

            // When several options match, the last one wins, because the loop keeps overwriting
            // the index. For example, matches at 1 and 3 start the popup on tab 3.
            if (it.value == mAreaValue){
                mCurPosition = index
            }
        }

        findViewById<TextView>(R.id.tv_rest).setOnClickListener {
            // Resets only the visible tab's adapter. Selections on the other tabs are kept.
            mAdapters[mCurPosition].resetData()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Sends only the visible tab's selection and then that tab's name. On tab 2 this sends
            // mAdapters[2].getSelectData() and mData[2].name, and choices made on other tabs are
            // not sent.
            mListener?.onConfirm(mAdapters[mCurPosition].getSelectData())
            mListener?.onTitleSelect(mData[mCurPosition].name)
            dismiss()
        }

        setupPager()
    }

    private fun setupPager() {

        val pagers = arrayListOf<View>()

        // One page per title. Because the titles came from mData in order, page i shows
        // mData[i].list.
        for (i in 0 until mTabTitles.size) {

            val rv = RecyclerView(context)
            pagers.add(rv)

            val adapter = MatchDetailFilterAdapter(context, R.layout.item_match_detail_filter)
            rv.layoutManager = GridLayoutManager(context,3)
            rv.adapter = adapter

            adapter.setData(mData[i].list)

            // The adapter order must match the page order, since mCurPosition indexes both.
            mAdapters.add(adapter)
        }

        val pagerAdapter = GeneralViewPagerAdapter(context, mTabTitles, pagers)
        findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter

        val commonNavigatorAdapter = AreaNavigatorAdapter()
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = commonNavigatorAdapter
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true

        val indicator: MagicIndicator = findViewById(R.id.tab_indicator)
        indicator.navigator = commonNavigator

        //tab
        val titleContainer = commonNavigator.titleContainer
        titleContainer.dividerPadding = DensityUtils.dip2px(15f)
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        // Links the pager's scrolling and selection to the indicator, so the highlighted title
        // follows swipes.
        ViewPagerHelper.bind(
            findViewById(R.id.tab_indicator),
            findViewById(R.id.view_pager)
        )

        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Records the new tab so reset and confirm act on it.
                mCurPosition = position
                // The cast requires the pager's parent in the layout to be a LinearLayout. Any
                // other parent throws ClassCastException here.
                val layoutParams = (findViewById<ViewPager>(R.id.view_pager).layoutParams as LinearLayout.LayoutParams)
                // More than 12 items means more than four rows in the 3-column grid. Such a tab
                // gets half the screen height (960 px on a 1920 px screen); any other tab gets
                // 170dp.
                if (mAdapters[mCurPosition].getDatas().size > 12) {
                    layoutParams.height = (ScreenUtil.getScreenHeight()*0.5).toInt()
                } else {
                    layoutParams.height = DensityUtils.dip2px(170f)
                }
                findViewById<ViewPager>(R.id.view_pager).layoutParams = layoutParams
                findViewById<ViewPager>(R.id.view_pager).requestLayout()
            }
        })

        // Runs after the listener is added, so moving to a tab other than 0 applies the height
        // rule. ViewPager does not report a selection when the item stays the same, so tab 0 keeps
        // the layout's own height.
        findViewById<ViewPager>(R.id.view_pager).currentItem = mCurPosition
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_match_area_pop
    }

    fun setOnFilterSelectListener(listener: MatchListDetailViewModel.OnFilterSelectListener){
        mListener = listener
    }

    /**
     * Builds the indicator's title views and underline from mTabTitles.
     */
    inner class AreaNavigatorAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return mTabTitles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator =
                LinePagerIndicator(context)
            // A 2dp high underline. MODE_EXACTLY keeps it at the fixed 20dp width instead of the
            // title's width.
            indicator.lineHeight = DensityUtils.dip2px(2f).toFloat()
            indicator.lineWidth = DensityUtils.dip2px(20f).toFloat()
            indicator.setColors(
                ContextCompat.getColor(
                    NortaRixApplication.getAppContext(),
                    R.color.color_ccff2519
                )
            )
            // The underline's two ends use different easing, so it stretches and shrinks while it
            // slides between tabs.
            indicator.endInterpolator = DecelerateInterpolator(1.5f)
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            return indicator
        }

        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            val simplePagerTitleView: ColorFlipPagerTitleView =
                ColorFlipPagerTitleView(context)
            // Tapping a title changes the page, which goes through onPageSelected and updates
            // mCurPosition and the height.
            simplePagerTitleView.setOnClickListener {
                findViewById<ViewPager>(R.id.view_pager).currentItem = i
            }
            simplePagerTitleView.text = mTabTitles[i]
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            simplePagerTitleView.normalColor =
                ContextCompat.getColor(context, R.color.eighty_percent_new_sport_black)
            simplePagerTitleView.selectedColor = ContextCompat.getColor(
                context,
                R.color.color_ccff2519
            )
            return simplePagerTitleView
        }

    }

    /**
     * Must be called before onCreate, which reads the value only once.
     */
    fun setSelectArea(areaValue: String?){
        mAreaValue = areaValue
    }
}
