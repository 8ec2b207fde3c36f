/*
 * Sets up the rank list of the field-detail screen. setData installs a vertical
 * LinearLayoutManager and a FieldRankAdapter, makes row taps open a user profile behind a login
 * check, numbers each non-empty rank group from 1, and gives the first collected group to the
 * adapter.
 */
package com.lorrevex.marathonappforandroid.viewmodel

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorrevex.marathonappforandroid.adapter.FieldRankAdapter
import com.lorrevex.marathonappforandroid.bean.field.RunFieldDetailResponse
import com.lorrevex.marathonappforandroid.bean.field.RunFieldRank
import com.lorrevex.marathonappforandroid.databinding.FragmentFieldRunListBinding
import com.lorrevex.marathonappforandroid.util.DialogUtil
import com.lorrevex.marathonappforandroid.util.Navigator
import com.lorrevex.marathonappforandroid.view.fragment.FieldRunListFragment

class FieldRunListViewModel(
    val mFragment: FieldRunListFragment,
    val mBinding: FragmentFieldRunListBinding
) {
    fun setData(response: RunFieldDetailResponse?) {
        mBinding.rvContent.layoutManager = LinearLayoutManager(mFragment.activity)
        val adapter = FieldRankAdapter(mFragment.activity)
        adapter.setOnClickListener(View.OnClickListener {
            // Navigation happens only when the login check returns true.
            if (DialogUtil.hasLoggedInOrShow(mFragment.activity, 0)) {
                // Rows carry their RunFieldRank as the view tag.
                val data = it.tag as RunFieldRank
                Navigator.startUserInfo(
                    mFragment.activity,
                    data.heroID, "", data.isMerchant
                )
            }
        })
        adapter.setRunFieldData(response)
        mBinding.rvContent.adapter = adapter

        val rankListList: MutableList<List<RunFieldRank?>?> = ArrayList()
        for (rankDataList in response!!.rankList) {
            val rankList: MutableList<RunFieldRank?> = ArrayList()
            val dataList = rankDataList.data
            // Groups with null or empty data are skipped, so positions in rankListList can differ
            // from those in rankList.
            if (dataList == null || dataList.isEmpty()) continue

            // Ranks are 1-based positions in the list
            var i = 0
            val size = dataList.size
            while (i < size) {
                val rank = dataList[i]
                // The pre-increment makes ranks 1-based: for three entries, ranks 1, 2 and 3 are
                // assigned, and dataList[i - 1] is the entry just numbered.
                rank.rank = ++i
                rankList.add(dataList[i - 1])
            }
            rankListList.add(rankList)
        }
        // Only the first non-empty group is shown.
        adapter.setData(rankListList[0])
    }
}
