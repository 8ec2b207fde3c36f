/*
 * Drives the screen that lists collected posts. It binds the swipe-refresh layout, the exception
 * indicator and the toolbar, and fills a FollowMomentsAdapter from the collectPosts service, five
 * items at a time. refresh loads the first page and replaces the adapter data, while loadMore
 * appends the next page and advances pageIndex. The item callback opens detail, video or comment
 * screens with request code 1001 and stores the tapped row in clickPosition, which refreshItemData
 * later uses to patch that row from the returned Intent. The other public methods apply outside
 * events (collect toggles, web deletes and likes) by finding a row by id and then removing or
 * updating it.
 */
package com.lorrevex.marathonappforandroid.viewmodel

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrevex.marathonappforandroid.adapter.community.FollowMomentsAdapter
import com.lorrevex.marathonappforandroid.bean.community.CommentBean
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean
import com.lorrevex.marathonappforandroid.bean.community.FollowMomentsBean
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete
import com.lorrevex.marathonappforandroid.databinding.ActivityCollectBinding
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean
import com.lorrevex.marathonappforandroid.maravideo.VideoStatus
import com.lorrevex.marathonappforandroid.network.ErrorUtils
import com.lorrevex.marathonappforandroid.network.HttpUtils
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils
import com.lorrevex.marathonappforandroid.util.Navigator
import com.lorrevex.marathonappforandroid.util.ShareKit
import com.lorrevex.marathonappforandroid.util.ToastUtil
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics
import com.lorrevex.marathonappforandroid.view.activity.CollectActivity
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator
import com.lorrevex.marathonappforandroid.widget.ShareDialog
import com.lorrevex.marathonappforandroid.widget.popview.CommunitySharePopView

/**
 * Holds the activity for navigation and finishing, and its binding for all view access. It is
 * created once per screen, since init starts the first load.
 */
class CollectViewModel(val mActivity: CollectActivity, val mBinding: ActivityCollectBinding) {

    /**
     * Counts the extra pages appended after the first, and request offsets are derived from it.
     * After two successful loadMore calls it is 2, so the next request asks for offset (2 + 1) * 5
     * = 15.
     */
    var pageIndex = 0
    lateinit var adapter: FollowMomentsAdapter

    /**
     * Adapter position of the row whose detail, video or comment screen was opened last.
     * refreshItemData reads it back when that screen returns.
     */
    private var clickPosition = 0

    private val followCallback = object : FollowMomentsAdapter.FollowItemClickCallback {
        // Every branch needs a non-empty id. Plain posts open the single-moment detail and video
        // posts open the video list, both with request code 1001.
        override fun scanDetail(data: CommunityBean, position: Int) {
            clickPosition = position
            if (!TextUtils.isEmpty(data.id)) {
                if (!data.isVideo) {
                    Navigator.startMomentDetailSingleForResult(mActivity, data.id, 1001)
                } else {
                    // A negative videoStatus is checked first through VideoStatus. A failed audit
                    // removes the post from the list and shows a toast, and a passed one opens the
                    // video list like any other video.
                    if (data.videoStatus < 0) {
                        VideoStatus.postVideoStatus(
                            data,
                            object : VideoStatus.OnVideoAuditingFailListener {
                                override fun onVideoAuditingFail(bean: CommunityBean) {
                                    removeMoment(bean)
                                    ToastUtil.showToast("内容游走了")
                                }

                                override fun onVideoAuditingSuccess(bean: CommunityBean) {
                                    Navigator.startVideoListSingleForResult(
                                        mActivity,
                                        bean.id,
                                        1001
                                    )
                                }
                            })
                    } else {
                        Navigator.startVideoListSingleForResult(mActivity, data.id, 1001)
                    }
                }
            }
        }

        override fun comment(data: CommunityBean, position: Int) {
            // Stores the row here too, so the counts returned from the comment list land on it.
            clickPosition = position
            if (!TextUtils.isEmpty(data.id)) {
                Navigator.startCommentListForResult(mActivity, data.id, 1001)
            }
        }

        override fun share(data: CommunityBean) {
            val routerEntity = data.route
            // Sharing goes ahead only with a route holding at least one jump entry and at least
            // one image. The first image serves as both the fetched bitmap and the thumbnail, and
            // the url param of the first jump entry becomes the link.
            if (routerEntity != null && !routerEntity.jumpList.isEmpty() && !data.images.isEmpty()) {
                // The share content is built only after the image arrives. A brief longer than 100
                // characters is cut to its first 100, so a 150-character brief shares characters 0
                // to 99.
                CommunityDialogUtils.getShareImage(
                    mActivity, data.images[0].url
                ) { bitmap ->
                    val builder = ShareKit.init(mActivity)
                        .title(data.nickName + "在马拉马拉发表了一条动态")
                        .content(
                            if (data.brief.length > 100) data.brief.substring(
                                0,
                                100
                            ) else data.brief, ""
                        ).url(routerEntity.jumpList[0].param["url"] as String?)
                        .image(bitmap)
                        .thumb(data.images[0].url)
                    // The popup is built with the author's heroID and cast back to
                    // CommunitySharePopView so the item listener can be attached. Each share item
                    // sends through the builder captured above and then reports the share with the
                    // post's heroID and brief.
                    val dialog = com.lxj.xpopup.XPopup.Builder(mActivity)
                        .asCustom(CommunitySharePopView(mActivity, data.heroID))
                        .show() as CommunitySharePopView
                    dialog.setOnItemClickListener(object :
                        CommunitySharePopView.OnItemClickListener {

                        override fun report() {
                            CommunityDialogUtils.showReport(mActivity, data.id, "post")
                        }

                        override fun delete() {
                            // The row is removed only in deleteMoment's callback, so the list
                            // stays unchanged unless that callback runs.
                            CommunityDialogUtils.deleteMoment(
                                mActivity,
                                data.id
                            ) { removeMoment(data) }
                        }

                        override fun weixinFriends() {
                            builder.shareWith(ShareDialog.ShareType.WeixinFriends)
                            //统计
                            AppStatistics.reportShareAction(
                                5,
                                data.heroID,
                                data.brief,
                                ShareDialog.ShareType.WeixinFriends
                            )
                        }

                        override fun weixinMoments() {
                            builder.shareWith(ShareDialog.ShareType.WeixinMoments)
                            //统计
                            AppStatistics.reportShareAction(
                                5,
                                data.heroID,
                                data.brief,
                                ShareDialog.ShareType.WeixinMoments
                            )
                        }

                        override fun weibo() {
                            builder.shareWith(ShareDialog.ShareType.Weibo)
                            //统计
                            AppStatistics.reportShareAction(
                                5,
                                data.heroID,
                                data.brief,
                                ShareDialog.ShareType.Weibo
                            )
                        }
                    })
                }
            }
        }

        override fun showInfo(bean: CommunityBean) {
            // Opens the author's profile only when heroID is non-empty, and passes isMerchant
            // through.
            if (!TextUtils.isEmpty(bean.heroID)) {
                Navigator.startUserInfo(mActivity, bean.heroID, "", bean.isMerchant)
            }
        }

        override fun follow(bean: CommunityBean, tv: TextView) {

        }
    }

    init {
        // A pull to refresh reloads page 0 and load more appends the next page. The indicator's
        // retry below runs the same refresh.
        mBinding.swipeRefresh.setOnRefreshListener { refresh() }
        mBinding.swipeRefresh.setOnLoadMoreListener { loadMore() }
        mBinding.exceptionIndicator.setEventHandler(object : DataExceptionIndicator.EventHandler {
            override fun exceptionOccurred(exceptionCode: Int) {

            }

            override fun retry() {
                refresh()
            }
        })
        mBinding.toolbar.setNavigationOnClickListener { mActivity.finish() }
        // The adapter is created and attached before the first refresh, because the response
        // handlers write into this lateinit adapter.
        adapter = FollowMomentsAdapter(mActivity)
        adapter.setCallback(followCallback)
        adapter.setShowFollow(true)
        mBinding.rvContent.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvContent.adapter = adapter
        refresh()
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // With pageIndex 0 this asks for "[5,5]", the five items after the first page.
        HttpUtils.createService()
            .collectPosts("[${((pageIndex + 1) * 5)},5]")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<FollowMomentsBean> {
                override fun onError(t: Throwable) {
                    // The load-more state is finished as failed on error. A refresh error also shows
                    // the exception indicator.
                    mBinding.swipeRefresh.finishLoadMore(false)
                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(t))
                }

                override fun onNext(t: FollowMomentsBean) {
                    // pageIndex moves only when items arrive. An empty page leaves the offset
                    // unchanged and marks the end of the data instead.
                    if (t.datas != null && t.datas!!.size > 0) {
                        pageIndex++
                        adapter.addData(t.datas)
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
     * 刷新
     */
    fun refresh() {
        // Resetting first makes the request offset 0, and later loadMore calls then start again
        // from offset 5.
        pageIndex = 0
        HttpUtils.createService()
            .collectPosts("[${(pageIndex * 5)},5]")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<FollowMomentsBean> {
                // A failure shows up three ways: the refresh ends as failed, a parsed message is
                // toasted, and the exception indicator receives the error, whose retry calls
                // refresh again.
                override fun onError(t: Throwable) {
                    mBinding.swipeRefresh.finishRefresh(false)
                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(t))
                    mBinding.exceptionIndicator.showException(t)
                }

                override fun onNext(t: FollowMomentsBean) {
                    // Passes whether the first page held any items. setData is skipped on a null
                    // page, so the adapter keeps its current items then.
                    mBinding.swipeRefresh.setEnableLoadMore(t.datas != null && t.datas!!.size > 0)
                    mBinding.swipeRefresh.finishRefresh()
                    if (t.datas != null) {
                        adapter.setData(t.datas)
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                }
            })
    }

    /**
     * Removes the first row whose id matches. If that leaves the adapter empty, a refresh reloads
     * the first page so the list and its load-more state start over.
     */
    private fun removeMoment(bean: CommunityBean) {
        val datas = adapter.datas
        for (i in datas.indices) {
            val dataItem = datas[i]
            if (bean.id == dataItem.id) {
                adapter.removeItem(i)
                break
            }
        }
        if (adapter.itemCount == 0) {
            refresh()
        }
    }

    /**
     * 动态被收藏（取消收藏）时刷新收藏列表
     */
    fun momentCollect(bean: MomentCollectEventBean) {
        val size = adapter.datas.size
        // Only an explicit false in isCollected counts as a cancel. A matching row for a new
        // collect is left alone, and the loop stops at the first id match either way.
        val isCancel = bean.isCollected == false
        for (i in 0 until size) {
            if ((adapter.datas[i] as CommunityBean).id == bean.id) {
                //如果属于取消收藏操作
                if (isCancel) {
                    adapter.removeItem(i)
                }
                return
            }
        }
    }


    /**
     * 刷新评论数据
     */
    fun refreshItemData(intent: Intent) {
        // The result Intent must carry a CommentBean under "data", and missing counts default to
        // 0. The row patched is the one at clickPosition, so this depends on the list not having
        // shifted since the tap.
        val commentBean = intent.getSerializableExtra("data") as CommentBean
        val commentCount = intent.getIntExtra("extra_count_comment", 0)
        val replyCount = intent.getIntExtra("extra_count_reply", 0)

        adapter.getItem(clickPosition)!!.lastComments = commentBean.datas
        adapter.getItem(clickPosition)!!.commentNumber = commentCount
        adapter.getItem(clickPosition)!!.replayNumber = replyCount
        // Only that row is rebound, so its last comments and counts redraw without reloading the
        // list.
        adapter.notifyItemChanged(clickPosition)
    }

    /**
     *删除动态
     */
    fun webMomentDelete(bean: WebMomentDelete) {
        // Unlike removeMoment, this does not refresh an emptied list.
        val datas = adapter.datas
        for (i in datas.indices) {
            val dataItem = datas[i]
            if (bean.id == dataItem.id) {
                adapter.removeItem(i)
                break
            }
        }
    }

    /**
     * 收到web端来得 点赞或者取消点赞通知
     */
    fun webPraiseClick(bean: WebLikeClick) {
        // The web event's topicID is compared with each row's id. The first match takes the new
        // liked flag and likeCnt, and only that row is rebound.
        val itemSize = adapter.datas.size
        for (i in 0 until itemSize) {
            val likedItemBean = adapter.datas[i] as CommunityBean
            if (likedItemBean.id == bean.topicID) {
                likedItemBean.isLiked = bean.isLiked
                likedItemBean.likeNumber = bean.likeCnt
                adapter.notifyItemChanged(i)
                break
            }
        }
    }
}
