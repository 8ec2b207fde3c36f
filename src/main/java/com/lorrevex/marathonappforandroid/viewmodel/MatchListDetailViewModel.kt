/*
 * Drives a screen that shows a paged, filterable list of matches. Launch extras set the starting
 * filter, the category type and the titles, and the constructor wires pull-to-refresh and
 * load-more before calling refresh(). refresh() fetches the filter options until one response
 * brings conditions, and it requests the first page. Each filter popup edits the shared filterData
 * in place and then calls autoRefresh, which runs refresh() again through the refresh listener and
 * restarts at page zero. Network results are observed on the main thread, where matchList and its
 * adapter are changed.
 */
package com.lorrevex.marathonappforandroid.viewmodel

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.match.MatchSearchAdapter
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean
import com.lorrevex.marathonappforandroid.bean.match.MatchFilterResultBean
import com.lorrevex.marathonappforandroid.bean.match.SearchMatchBean
import com.lorrevex.marathonappforandroid.bean.matchFilter.MatchFilterBean
import com.lorrevex.marathonappforandroid.bean.matchFilter.OptionsBean
import com.lorrevex.marathonappforandroid.databinding.ActivityMatchListDetailBinding
import com.lorrevex.marathonappforandroid.network.ErrorUtils
import com.lorrevex.marathonappforandroid.network.HttpUtils
import com.lorrevex.marathonappforandroid.util.Countdown
import com.lorrevex.marathonappforandroid.util.JsonUtil
import com.lorrevex.marathonappforandroid.util.ToastUtil
import com.lorrevex.marathonappforandroid.util.TypefaceUtils
import com.lorrevex.marathonappforandroid.view.activity.MatchListDetailActivity
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator
import com.lorrevex.marathonappforandroid.widget.popview.MatchAreaPopView
import com.lorrevex.marathonappforandroid.widget.popview.MatchDatePopView
import com.lorrevex.marathonappforandroid.widget.popview.MatchProjectPopView

import io.reactivex.Observer

import io.reactivex.android.schedulers.AndroidSchedulers

import com.lxj.xpopup.interfaces.SimpleCallback

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MatchListDetailViewModel(
    val mActivity: MatchListDetailActivity,
    val mBinding: ActivityMatchListDetailBinding,
) : BaseViewModel() {

    /**
     * Counts the pages appended after the first one. requestData resets it to 0, and loadNextPage
     * raises it only when a non-empty page arrives, so a failed or empty load repeats the same
     * offset next time.
     */
    private var pageIndex = 0

    // 筛选条件是否已从服务端加载
    private var filterLoaded = false

    // 项目过滤条件
    private var projectOptions: List<OptionsBean>? = null
    /**
     * Date and area option lists stay null until loadFilterOptions succeeds. While a list is null
     * or empty, selectDate or selectArea does nothing.
     */
    private var dateOptions: List<OptionsBean>? = null
    private var areaOptions: List<OptionsBean>? = null

    /**
     * Each popup is built on its first tap and reused afterwards, so it keeps the options it was
     * constructed with.
     */
    private var projectPopView: MatchProjectPopView? = null
    private var datePopView: MatchDatePopView? = null
    private var areaPopView: MatchAreaPopView? = null

    val title: ObservableField<String> = ObservableField()
    val projectTitle: ObservableField<String> = ObservableField()
    val areaTitle: ObservableField<String> = ObservableField()

    /**
     * True only when cateType is "2".
     */
    val showProject = ObservableBoolean()

    /**
     * Sent with every filterMatch request. It is "1" when the launch intent has no cateType extra.
     */
    private var cateType: String = ""
    /**
     * Used only to pick the initial area title and to preselect an entry in the area popup. It is
     * never written into filterData here.
     */
    private var areaType: String? = null

    /**
     * Serialized to JSON as the query for every page request. The popups replace its cateID, city
     * and date lists before each reload.
     */
    private var filterData: MatchFilterResultBean? = null

    /**
     * Handed to the adapter and to Countdown.removeAllByTag in onDestroy.
     */
    private val tag: String
    /**
     * The same list object backs the adapter, so it is only ever changed in place and then
     * followed by a notify call.
     */
    private val matchList: ArrayList<MatchCenterBean.ComponentsBean>
    private val adapter: MatchSearchAdapter

    init {
        TypefaceUtils.getInstance().setBoldTypefaceChar(mBinding.tvProject, mBinding.tvDate, mBinding.tvArea)
        val cateID = mActivity.intent.getStringExtra("cateID")
       
        areaType = mActivity.intent.getStringExtra("areaType")
        cateType = mActivity.intent.getStringExtra("cateType") ?: "1"

        // Without a filterData extra, MatchFilterResultBean.getDefault() supplies the starting
        // filter.
        filterData =
            mActivity.intent.getParcelableExtra("filterData") ?: MatchFilterResultBean.getDefault()

        // A non-empty cateID extra replaces whatever category list the filter arrived with, so the
        // first request is narrowed to that single category.
        if (!TextUtils.isEmpty(cateID) && filterData != null) {
            filterData!!.getCateID()?.clear()
            filterData!!.setCateID(arrayListOf(cateID!!))
        }
        val name = mActivity.intent.getStringExtra("name")
        // The launch name is shown only when both name and cateID are present. Otherwise the
        // generic project label is used.
        projectTitle.set(
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cateID)) mActivity.getString(
                R.string.match_filter_project
            ) else name
        )

        showProject.set("2" == cateType)

        if ("2" == cateType) {
            title.set(mActivity.getString(R.string.match_list_match_leisure))
        } else {
            title.set(mActivity.getString(R.string.match_list_match_title))
        }

        areaTitle.set(mActivity.getString(R.string.match_filter_area))

        // Pull-to-refresh restarts at the first page. Load-more appends the next 20 through
        // loadNextPage.
        mBinding.swipeRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
        mBinding.swipeRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadNextPage()
            }
        })

        mBinding.exceptionIndicator.setNoDataResources(R.drawable.ic_match_list_empty, R.string.match_list_empyt);
        mBinding.exceptionIndicator.setBgColor(ContextCompat.getColor(mActivity, R.color.color_ffffff))
        // retry calls autoRefresh, so it goes through the same listener path as pull-to-refresh.
        mBinding.exceptionIndicator.setEventHandler(object : DataExceptionIndicator.EventHandler {
            override fun retry() {
                mBinding.swipeRefresh.autoRefresh()
            }

            override fun exceptionOccurred(code: Int) {

            }

        })

        // 初始化变量
        tag = MatchListDetailViewModel::class.java.simpleName
        // refresh() runs only after matchList and the adapter exist, because its responses fill
        // this list and notify this adapter.
        matchList = ArrayList()
        adapter = MatchSearchAdapter(mActivity, matchList, tag)
        val rvContent = mBinding.rvContent
        rvContent.layoutManager = LinearLayoutManager(mActivity)
        rvContent.adapter = adapter

        refresh()
    }

    fun back(view: View) {
        mActivity.finish()
    }

    /**
     * Copies the option lists for the keys cateID, city and date into the project, area and date
     * fields. Other keys and null keys are skipped, and a repeated key overwrites the earlier one.
     * If a launch areaType was given, the area title becomes the name of the first city option
     * whose value equals it. When nothing matches, the default area label stays.
     */
    fun applyFilterConditions(filterBean: MatchFilterBean) {
        for (condition in filterBean.getConditions()) {
            when (condition.getKey() ?: continue) {
                "cateID" -> {
                    projectOptions = condition.getOptions()
                }
                "city" -> {
                    areaOptions = condition.getOptions()
                }
                "date" -> {
                    dateOptions = condition.getOptions()
                }
            }
        }

        areaOptions?.let { options ->
            if (!options.isNullOrEmpty() && !TextUtils.isEmpty(areaType)) {
                for (option in options) {
                    if (option.getValue() == areaType) {
                        areaTitle.set(option.getName())
                        break
                    }
                }
            }
        }
    }

    /**
     * Replaces the list contents. With source "recommend", two blank beans go before the matches
     * and load-more is turned off. Any other source just lists the matches and turns load-more on.
     * A null or empty result leaves a single blank bean.
     */
    fun showMatches(data: SearchMatchBean?) {
        matchList.clear()
        if (data != null && data.getMatchs() != null && !data.getMatchs().isEmpty()) {
            if ("recommend" == data.getSource()) {
                matchList.add(MatchCenterBean.ComponentsBean())
                matchList.add(MatchCenterBean.ComponentsBean())
                matchList.addAll(data.getMatchs())
                mBinding.swipeRefresh.setEnableLoadMore(false)
            } else {
                matchList.addAll(data.getMatchs())
                mBinding.swipeRefresh.setEnableLoadMore(true)
            }
        } else {
            //  加载空页面
            matchList.add(MatchCenterBean.ComponentsBean())
        }
        // Every branch above adds at least one entry, so this always notifies.
        if (!matchList.isEmpty()) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Requests the page after the ones already shown, using the same filterData and cateType as
     * requestData. The offset is (pageIndex + 1) * 20, so with pageIndex 2 the range string is
     * "[60,20]". A non-empty reply is appended and announced with notifyItemRangeInserted from the
     * old size. For example, 20 items followed by 20 more inserts 20 items at position 20. An
     * empty reply marks that there is no more data.
     */
    fun loadNextPage() {
        val params = JsonUtil.toJson(filterData)
        HttpUtils.createService().filterMatch(params, "[${(pageIndex + 1) * 20},20]", cateType)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Observer<SearchMatchBean> {
                override fun onError(e: Throwable) {
                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                    // pageIndex is left unchanged, so the next load-more asks for the same offset
                    // again.
                    mBinding.swipeRefresh.finishLoadMore(false)
                }

                override fun onNext(data: SearchMatchBean) {
                    if (data != null && data.getMatchs() != null && !data.getMatchs()
                            .isEmpty()
                    ) {
                        pageIndex += 1
                        val oldSize = matchList.size
                        matchList.addAll(data.getMatchs())
                        adapter.notifyItemRangeInserted(oldSize, data.getMatchs().size)
                        mBinding.swipeRefresh.finishLoadMore()
                    } else {
                        mBinding.swipeRefresh.finishLoadMoreWithNoMoreData()
                    }
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

            })
    }

    /**
     * The filter options and the first page are requested at the same time, with no ordering
     * between the two responses. Once the options have loaded, later refreshes request only the
     * list.
     */
    fun refresh() {
        if (!filterLoaded) {
            loadFilterOptions()
        }
        requestData()
    }

    /**
     * An error, or a reply without conditions, leaves filterLoaded false, so the next refresh asks
     * again. Errors here show nothing to the user.
     */
    fun loadFilterOptions() {
        HttpUtils.createService().newMatchFilter
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Observer<MatchFilterBean> {
                override fun onError(e: Throwable) {
                    filterLoaded = false
                }

                override fun onNext(data: MatchFilterBean) {
                    if (!data.getConditions().isNullOrEmpty()) {
                        filterLoaded = true
                        applyFilterConditions(data)
                    } else {
                        filterLoaded = false
                    }
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

            })
    }

    /**
     * Removes the Countdown entries registered under this view model's tag, the same tag the
     * adapter was given.
     */
    fun onDestroy() {
        Countdown.removeAllByTag(tag)
    }

    /**
     * Hides any exception view and requests the range "[0,20]" with the current filterData and
     * cateType. On success showMatches replaces the whole list. On failure the list is left
     * unchanged, and the exception indicator is shown with its retry action.
     */
    fun requestData() {
        mBinding.exceptionIndicator.hide()
        pageIndex = 0
        val params = JsonUtil.toJson(filterData)
        HttpUtils.createService().filterMatch(params, "[0,20]", cateType)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Observer<SearchMatchBean> {
                override fun onError(e: Throwable) {
                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                    mBinding.exceptionIndicator.showException(e)
                    mBinding.swipeRefresh.finishRefresh(false)
                }

                override fun onNext(data: SearchMatchBean) {
                    mBinding.swipeRefresh.finishRefresh()
                    showMatches(data)
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

            })
    }

    /**
     * Does nothing until area options exist. The popup is anchored at the tapped view, and its
     * callbacks keep llArea selected only while it is showing.
     */
    fun selectArea(view: View) {
        areaOptions?.let { options ->
            if (!options.isNullOrEmpty()) {
                if (areaPopView == null) {
                    areaPopView = com.lxj.xpopup.XPopup.Builder(mActivity).atView(view)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss() {
                                super.onDismiss()
                                mBinding.llArea.isSelected = false
                            }

                            override fun onShow() {
                                super.onShow()
                                mBinding.llArea.isSelected = true
                            }
                        }).asCustom(MatchAreaPopView(mActivity, options)) as MatchAreaPopView

                    areaPopView?.setOnFilterSelectListener(object : OnFilterSelectListener {
                        override fun onConfirm(data: ArrayList<OptionsBean>) {
                            // The confirmed selection replaces the city filter entirely;
                            // confirming nothing leaves an empty list. The reload then goes
                            // through swipeRefresh.autoRefresh(), the same call retry uses.
                            filterData?.getCity()?.clear()
                            val values = arrayListOf<String>()
                            data.forEach {
                                values.add(it.getValue())
                            }
                            filterData?.setCity(values)
                            mBinding.swipeRefresh.autoRefresh()
                        }

                        // Only the area popup's title selection updates a bound title. The date
                        // and project listeners ignore it.
                        override fun onTitleSelect(title: String) {
                            areaTitle.set(title)
                        }

                    })
                    // The launch areaType is preselected only once, when the popup is first built.
                    areaPopView?.setSelectArea(areaType)
                }
                areaPopView?.show()
            }
        }
    }

    /**
     * Works like selectArea for the date filter. It has no preselection, and no title is updated.
     */
    fun selectDate(view: View) {
        dateOptions?.let { options ->
            if (!options.isNullOrEmpty()) {
                if (datePopView == null) {
                    datePopView = com.lxj.xpopup.XPopup.Builder(mActivity).atView(view)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss() {
                                super.onDismiss()
                                mBinding.llDate.isSelected = false
                            }

                            override fun onShow() {
                                super.onShow()
                                mBinding.llDate.isSelected = true
                            }
                        }).asCustom(MatchDatePopView(mActivity, options)) as MatchDatePopView

                    datePopView?.setOnFilterSelectListener(object : OnFilterSelectListener {
                        // Replaces the date values with the confirmed options' values and reloads
                        // from the first page.
                        override fun onConfirm(data: ArrayList<OptionsBean>) {
                            filterData?.getDate()?.clear()
                            val values = arrayListOf<String>()
                            data.forEach {
                                values.add(it.getValue())
                            }
                            filterData?.setDate(values)
                            mBinding.swipeRefresh.autoRefresh()
                        }

                        override fun onTitleSelect(title: String) {

                        }

                    })
                }
                datePopView?.show()
            }
        }

    }

    /**
     * The popup receives filterData's cateID list as it is when the popup is first built, so a
     * category set at launch appears as the initial selection.
     */
    fun selectProject(view: View) {
        projectOptions?.let { options ->
            if (!options.isNullOrEmpty()) {
                if (projectPopView == null) {
                    projectPopView =
                        com.lxj.xpopup.XPopup.Builder(mActivity).atView(view).setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss() {
                                super.onDismiss()
                                mBinding.llProject.isSelected = false
                            }

                            override fun onShow() {
                                super.onShow()
                                mBinding.llProject.isSelected = true
                            }
                        }).asCustom(
                            MatchProjectPopView(
                                mActivity, options, filterData?.getCateID() as ArrayList<String>
                            )
                        ) as MatchProjectPopView

                    projectPopView?.setOnFilterSelectListener(object : OnFilterSelectListener {
                        override fun onConfirm(data: ArrayList<OptionsBean>) {
                            // After any confirm the title falls back to the generic project label,
                            // so a name passed in at launch no longer shows.
                            projectTitle.set(mActivity.getString(R.string.match_filter_project))
                            filterData?.getCateID()?.clear()
                            val values = arrayListOf<String>()
                            data.forEach {
                                values.add(it.getValue())
                            }
                            filterData?.setCateID(values)

                            mBinding.swipeRefresh.autoRefresh()
                        }

                        override fun onTitleSelect(title: String) {

                        }

                    })
                }
                projectPopView?.show()
            }
        }
    }

    /**
     * Callbacks from the three filter popups. onConfirm delivers the chosen options, and
     * onTitleSelect delivers a label text.
     */
    interface OnFilterSelectListener {
        /**
         * 用户点击确定
         */
        fun onConfirm(data: ArrayList<OptionsBean>)

        /**
         * 选择某个中的条目
         */
        fun onTitleSelect(title: String)
    }

}
