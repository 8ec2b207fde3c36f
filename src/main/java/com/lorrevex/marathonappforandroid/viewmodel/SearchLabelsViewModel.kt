/*
 * Drives a label search screen whose chosen label is returned to the launching activity. It reads
 * an optional list of recommended labels and a search type from the launching intent, and shows
 * the recommendations as wrapping chips. Submitted text is sent to the server, and the returned
 * labels are shown in a vertical list. Tapping a chip or a result row finishes the activity with
 * that label as the "data" extra and RESULT_OK. The request runs on the io scheduler, and its
 * callbacks update the showResult and showRecommend flags and the exception indicator on the main
 * thread.
 */
package com.lorrevex.marathonappforandroid.viewmodel

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.textfield.TextInputEditText
import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.SearchHistoryAdapter
import com.lorrevex.marathonappforandroid.adapter.community.PublicationLabelsAdapter
import com.lorrevex.marathonappforandroid.bean.community.MomentsLabelBean
import com.lorrevex.marathonappforandroid.databinding.ActivitySearchLabelsBinding
import com.lorrevex.marathonappforandroid.network.ErrorUtils
import com.lorrevex.marathonappforandroid.network.HttpUtils
import com.lorrevex.marathonappforandroid.util.KeyboardUtils
import com.lorrevex.marathonappforandroid.util.ToastUtil
import com.lorrevex.marathonappforandroid.view.activity.SearchLabelsActivity
import com.lorrevex.marathonappforandroid.widget.DrawableClickListener

import io.reactivex.Observer

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.Disposable

class SearchLabelsViewModel constructor(mActivity: SearchLabelsActivity, mBinding: ActivitySearchLabelsBinding) {

    val mActivity: SearchLabelsActivity = mActivity
    val mBinding: ActivitySearchLabelsBinding = mBinding

    /**
     * True only when the intent carried a recommendation list. The first search that returns
     * labels sets it to false.
     */
    val showRecommend = ObservableBoolean()

    private var recommendDatas: ArrayList<MomentsLabelBean.LabelBean>? = null
    private var type: String? = null

    private var adapter: PublicationLabelsAdapter? = null

    init {
        mBinding.exceptionIndicator.setNoDataResources(R.drawable.ic_error_server, R.string.search_match_no_result)
        // A missing extra yields null, which hides the recommendations. The cast checks only that
        // the extra is an ArrayList, not the type of its elements.
        @Suppress("UNCHECKED_CAST")
        recommendDatas = mActivity.intent.getSerializableExtra("data") as ArrayList<MomentsLabelBean.LabelBean>?
        type = mActivity.intent.getStringExtra("type")
        // A missing or empty type falls back to TAG_MATCH, so searchLabels always receives a
        // non-empty type.
        if (TextUtils.isEmpty(type)) {
            type = TAG_MATCH
        }
        showRecommend.set(recommendDatas != null)
        KeyboardUtils.openInputMethod(mBinding.etSearch)
        adapter = PublicationLabelsAdapter(mActivity)
        mBinding.rvResult.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvResult.adapter = adapter
        // Result rows carry their LabelBean in the view tag. A click on a view without such a tag
        // is ignored.
        adapter?.setOnClickListener(View.OnClickListener {
            if (it.tag != null) {
                if (it.tag is MomentsLabelBean.LabelBean) {
                    finishWithLabel(it.tag as MomentsLabelBean.LabelBean)
                }
            }
        })
        // The result adapter is created above before these calls. setupRecommend reads
        // recommendDatas, which was assigned earlier in this block.
        setupRecommend()
        setupListeners()
    }


    private fun setupListeners() {
        mBinding.etSearch.setDrawableClickListener(ClearTextClickListener)
        // Returns true for every action id, so all editor actions are consumed, not only
        // IME_ACTION_SEARCH.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mBinding.etSearch)
            }
            true
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // The search icon always stays on the left. The clear icon appears on the right
                // only while text is present, and it is the "RIGHT" target that
                // ClearTextClickListener reacts to.
                mBinding.etSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_new, 0,
                    if (mBinding.etSearch.text!!.isEmpty()) 0 else R.drawable.ic_login_clear, 0)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun setupRecommend() {
        if (recommendDatas != null) {
            val adapter = SearchHistoryAdapter(mActivity)
            mBinding.rvRecommend.layoutManager = FlexboxLayoutManager(mActivity)
            mBinding.rvRecommend.adapter = adapter
            adapter.setOnItemClickListener(object : SearchHistoryAdapter.OnRecyclerViewItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // The position indexes recommendDatas directly. This works because the chip
                    // labels below are built from the same list in the same order.
                    finishWithLabel(recommendDatas!![position])
                }

            })
            val labels:MutableList<String> = ArrayList()
            for (bean in recommendDatas!!) {
                labels.add(bean.title)
            }
            adapter.setData(labels)
        }
    }

    fun back(view: View) {
        mActivity.finish()
    }

    private fun finishWithLabel(bean: MomentsLabelBean.LabelBean) {
        val data = Intent()
        data.putExtra("data", bean)
        mActivity.setResult(Activity.RESULT_OK, data)
        mActivity.finish()
    }

    /**
     * The view parameter is not read. An empty key returns without showing loading or sending a
     * request.
     */
    fun search(view: View) {
        val key = mBinding.etSearch.text.toString()
        if (!TextUtils.isEmpty(key)) {
            mActivity.showLoading()
            HttpUtils.createService()
                .searchLabels(key, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MomentsLabelBean> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        mActivity.dismissLoading()
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                        // The no-data indicator is shown only when the list is empty, so a failed
                        // search leaves earlier results visible.
                        if (adapter == null || adapter!!.itemCount <= 0) {
                            mBinding.exceptionIndicator.showNoData()
                        }
                    }

                    override fun onComplete() {

                    }

                    override fun onNext(t: MomentsLabelBean) {
                        mActivity.dismissLoading()
                        // A null or empty label list shows the no-data indicator. The previous
                        // results stay in the adapter, and showResult is not reset.
                        if (t.labels != null && t.labels!!.isNotEmpty()) {
                            mBinding.exceptionIndicator.hide()
                            showResult.set(true)
                            showRecommend.set(false)
                            adapter?.setData(t.labels)
                        } else {
                            mBinding.exceptionIndicator.showNoData()
                        }
                    }
                })
        }
    }

    /**
     * This property is initialised after the init block runs, so code inside init must not read
     * it. It is first set when a search returns labels.
     */
    val showResult = ObservableBoolean()

    /**
     * A stateless singleton that clears a TextInputEditText when its right drawable is tapped. The
     * text watcher then removes the clear icon.
     */
    object ClearTextClickListener : DrawableClickListener {
        override fun onClick(view: View, target: String) {
            if (target == "RIGHT") {
                if (view is TextInputEditText) {
                    view.setText("")
                }
            }
        }
    }


    /**
     * These are the values sent as the type argument of searchLabels. A caller picks one through
     * the "type" intent extra.
     */
    companion object {
        const val TAG_SPU = "spu"
        const val TAG_MATCH = "match"
    }
}
