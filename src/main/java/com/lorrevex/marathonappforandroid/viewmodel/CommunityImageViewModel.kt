/*
 * Runs a full-screen image viewer for one community post. It reads the post bean and a starting
 * index from the launching intent, fills a ViewPager2 with the post's images, and keeps the
 * toolbar title, counts and like/collect icons in step with that bean. The collect and like clicks
 * check for login, then make a network call on the io scheduler and observe it on the main thread,
 * and the shared bean and binding are updated afterwards. onBackPressed returns the same bean as
 * the activity result, so the caller sees changes made here through that bean as well as through
 * EventManager notifications.
 */
package com.lorrevex.marathonappforandroid.viewmodel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View

import androidx.databinding.ObservableField
import androidx.viewpager2.widget.ViewPager2

import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.community.CommunityImageAdapter
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean
import com.lorrevex.marathonappforandroid.bean.community.CommentBean
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick
import com.lorrevex.marathonappforandroid.databinding.ActivityCommunityImageBinding
import com.lorrevex.marathonappforandroid.eventbus.EventManager
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean
import com.lorrevex.marathonappforandroid.network.ErrorUtils
import com.lorrevex.marathonappforandroid.network.HttpUtils
import com.lorrevex.marathonappforandroid.util.AnimationHelper
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils
import com.lorrevex.marathonappforandroid.util.DialogUtil
import com.lorrevex.marathonappforandroid.util.Navigator
import com.lorrevex.marathonappforandroid.util.ShareKit
import com.lorrevex.marathonappforandroid.util.ToastUtil
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics
import com.lorrevex.marathonappforandroid.view.activity.CommunityImageActivity
import com.lorrevex.marathonappforandroid.widget.ShareDialog
import com.lorrevex.marathonappforandroid.widget.popview.CommunitySharePopView

import io.reactivex.Observer

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.Disposable

import app.function.ThrowingConsumer

/**
 * The CommunityBean is the one piece of state here: every click handler changes it in place and
 * refreshCounts redraws from it.
 */
class CommunityImageViewModel(val mActivity: CommunityImageActivity, val mBinding: ActivityCommunityImageBinding) : BaseViewModel() {

    /**
     * Title shows the position out of the total. For example, index 2 with 5 images gives the
     * arguments 3 and 5. It is rewritten on every page change.
     */
    val title = ObservableField<String>()
    /**
     * Count strings for the layout are set only in refreshCounts, while the collect handler writes
     * tvCollectCount directly.
     */
    val collectNum = ObservableField<String>()
    val likeNum = ObservableField<String>()
    val commentNum = ObservableField<String>()

    /**
     * Post passed in under the "data" extra. It is declared nullable, but init dereferences it
     * with !!, so opening the screen without it throws.
     */
    private var data: CommunityBean? = mActivity.intent.getSerializableExtra("data") as CommunityBean?
    private var initialIndex: Int = 0      // init from intent

    init {
        // Read before setupViewPager so the pager opens on this page. A missing extra falls back
        // to the first image.
        initialIndex = mActivity.intent.getIntExtra("index", 0)
        mBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Title for the first page is set here because setupViewPager registers the page callback
        // only after it assigns currentItem.
        title.set(mActivity.getString(R.string.community_image_title, initialIndex + 1, data!!.images!!.size))

        refreshCounts()
        setupViewPager()
    }

    /**
     * Collect toggle. Unlike likeClick, nothing changes locally until the server answers: onNext
     * stores the new flag and the server's collectNumber, repaints the count and icon, and
     * broadcasts the change. onError only shows a toast, so the bean keeps its previous state.
     */
    fun collectClick(view: View) {
        if (DialogUtil.hasLoggedInOrShow(mActivity, 0)) {
            if (data != null) {
                // isCollected must be non-null here. When it is true, this click removes the
                // collection.
                if (data!!.isCollected!!) {
                    val api = HttpUtils.createService()
                    api.cancelCollect(data!!.id)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<SimpleResultBean> {
                                override fun onSubscribe(d: Disposable) {}

                                override fun onError(e: Throwable) {
                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                                }

                                override fun onNext(simpleResultBean: SimpleResultBean) {
                                    data!!.isCollected = false
                                    // The count comes from the response rather than from adding or
                                    // subtracting one locally.
                                    data!!.collectNumber = simpleResultBean.collectNumber
                                    mBinding.tvCollectCount.text = simpleResultBean.collectNumber.toString()
                                    mBinding.ivCollect.setImageResource(R.drawable.ic_community_uncollect_white)
                                    // Listeners on EventManager receive the post id, the new flag
                                    // and the server count.
                                    EventManager.notifyMomentCollect(
                                            MomentCollectEventBean(
                                                    data!!.id,
                                                    false,
                                                    simpleResultBean.collectNumber))
                                }

                                override fun onComplete() {

                                }
                            })
                } else {
                    // The animation plays before the request starts, so it also runs when the
                    // collect then fails.
                    AnimationHelper.doScaleAnimation(mBinding.ivCollect, 300)
                    val api = HttpUtils.createService()
                    api.doCollect(data!!.id)   // 用户收藏
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<SimpleResultBean> {
                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onError(e: Throwable) {
                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                                }

                                override fun onNext(simpleResultBean: SimpleResultBean) {
                                    data!!.isCollected = true
                                    data!!.collectNumber = simpleResultBean.collectNumber
                                    mBinding.tvCollectCount.text = simpleResultBean.collectNumber.toString()
                                    mBinding.ivCollect.setImageResource(R.drawable.ic_community_collect)
                                    EventManager.notifyMomentCollect(
                                            MomentCollectEventBean(
                                                    data!!.id,
                                                    true,
                                                    simpleResultBean.collectNumber))
                                }

                                override fun onComplete() {

                                }
                            })
                }
            }
        } else {
            // Reached when hasLoggedInOrShow returns false. No request is sent and the bean is
            // left untouched.
            Navigator.startLoginActivity(mActivity)
        }
    }

    fun commentClick(view: View) {
        // Request code 1001 identifies the comment list result. refreshItemData expects a
        // CommentBean and two count extras in an intent.
        Navigator.startCommentListForResult(mActivity, data?.id, 1001)
    }

    /**
     * Redraws counts and both icons from the bean. The first two lines use safe calls, but the
     * rest use !!, so data and its commentNumber, replayNumber, isLiked and isCollected must be
     * non-null.
     */
    fun refreshCounts() {
        collectNum.set(data?.collectNumber.toString())
        likeNum.set(data?.likeNumber.toString())
        // The shown comment count includes replies. For example, commentNumber 4 and replayNumber
        // 3 display as "7".
        commentNum.set((data!!.commentNumber!! + data!!.replayNumber!!).toString())
        mBinding.ivLike.setImageResource(if (data!!.isLiked!!) R.drawable.ic_community_thumbsup else R.drawable.ic_community_unthumbsup_white)
        mBinding.ivCollect.setImageResource(if (data!!.isCollected!!) R.drawable.ic_community_collect else R.drawable.ic_community_uncollect_white)
    }

    fun setupViewPager() {
        val adapter = CommunityImageAdapter(mActivity)
        val viewPager = mBinding.vpContent
        viewPager.adapter = adapter
        adapter.setData(data?.images)
        // The limit equals the image count, so every page stays built while swiping. shareClick
        // reads images[0], so the list also needs at least one image.
        viewPager.offscreenPageLimit = data!!.images!!.size
        viewPager.currentItem = initialIndex
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // position is zero-based, so it is shifted by one for display, matching the title
                // set in init.
                title.set(mActivity.getString(R.string.community_image_title, position + 1, data!!.images!!.size))
            }
        })
    }

    /**
     * Like toggle updated optimistically: the flag and count change before the request, and each
     * onError undoes exactly that change and then calls refreshCounts again.
     */
    fun likeClick(view: View) {
        if (DialogUtil.hasLoggedInOrShow(mActivity, 0)) {
            if (data != null) {
                // 未点赞时表示要点赞，视觉上加1，data的点赞数加1；请求成功也不更新数据，因为数字与视觉上的一样
                // 已点赞时表示要取消点赞，视觉上减1，请求成功也不更新数据
                if (!data!!.isLiked!!) {
                    mBinding.ivLike.setImageResource(R.drawable.ic_community_thumbsup)
                    data!!.isLiked = true
                    data!!.likeNumber = data!!.likeNumber + 1
                    AnimationHelper.doScaleAnimation(mBinding.ivLike, 300)
                    val api = HttpUtils.createService()
                    api.like(data!!.id, "post")
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<SimpleResultBean> {
                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onError(e: Throwable) {
                                    // On failure a toast appears and the flag and count set
                                    // above are restored.
                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                                    data!!.isLiked = false
                                    data!!.likeNumber = data!!.likeNumber - 1
                                    refreshCounts()
                                }

                                override fun onNext(simpleResultBean: SimpleResultBean) {
                                    // Broadcasts the server's bizID and likeNumber, while the
                                    // local bean keeps its own adjusted count.
                                    EventManager.notifyMomentLike(
                                            WebLikeClick(true, simpleResultBean.bizID, simpleResultBean.likeNumber))
                                }

                                override fun onComplete() {

                                }
                            })
                } else {
                    mBinding.ivLike.setImageResource(R.drawable.ic_community_unthumbsup)
                    data!!.isLiked = false
                    data!!.likeNumber = data!!.likeNumber - 1
                    val api = HttpUtils.createService()
                    api.unlike(data!!.id, "post")
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<SimpleResultBean> {
                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onError(e: Throwable) {
                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                                    // Undoes the unlike by restoring the flag to true and adding
                                    // one back. For example, a count shown as 11 after unliking
                                    // from 12 returns to 12.
                                    data!!.isLiked = true
                                    data!!.likeNumber = data!!.likeNumber + 1
                                    refreshCounts()
                                }

                                override fun onNext(simpleResultBean: SimpleResultBean) {
                                    EventManager.notifyMomentLike(
                                            WebLikeClick(false, simpleResultBean.bizID, simpleResultBean.likeNumber))
                                }

                                override fun onComplete() {

                                }
                            })
                }
                // Runs right after the request is started, not when it ends, so the new count
                // shows at once. It repaints ivLike from isLiked, which replaces the icon set in
                // the branch above.
                refreshCounts()
            }
        } else {
            Navigator.startLoginActivity(mActivity)
        }
    }

    /**
     * Toolbar navigation also calls this. The possibly changed bean is returned with RESULT_OK
     * even when nothing changed, so the caller can update its item.
     */
    fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("data", data)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    fun refreshItemData(intent: Intent) {
        // The cast is not nullable, so the intent must carry a CommentBean under "data". Missing
        // count extras become 0.
        val commentBean = intent.getSerializableExtra("data") as CommentBean
        val totalCommentsCount = intent.getIntExtra("extra_count_comment", 0)
        val replayCount = intent.getIntExtra("extra_count_reply", 0)
        // Safe calls skip these assignments when data is null, but refreshCounts still requires
        // data afterwards.
        data?.lastComments = commentBean.datas
        data?.commentNumber = totalCommentsCount
        data?.replayNumber = replayCount
        refreshCounts()
    }

    fun shareClick(view: View){
        // Sharing always uses the first image, so the post needs at least one.
        val url = data!!.images!![0].url
        // Everything below runs in the callback, once getShareImage hands over a bitmap.
        CommunityDialogUtils.getShareImage(mActivity, url, object : ThrowingConsumer<Bitmap> {
            override fun accept(bitmap: Bitmap) {
                val shareKit = ShareKit
                        .init(mActivity)
                        .title("${data?.nickName}在马拉马拉发表了一条动态")
                        .content(if (data!!.content!!.length > 100) data!!.content!!.substring(0, 100) else data?.content, "")
                        .url(data?.url)
                        .image(bitmap)
                        .thumb(data!!.images!![0].url)
                // The popup is built with the post's heroID, which must be non-null. The result of
                // show() is cast back to CommunitySharePopView to attach the item listener.
                com.lxj.xpopup.XPopup.Builder(mActivity)
                        .asCustom(CommunitySharePopView(mActivity, data!!.heroID!!, false))
                        .show().apply {
                            (this as CommunitySharePopView).setOnItemClickListener(object : CommunitySharePopView.OnItemClickListener {
                                override fun weixinFriends() {
                                    shareKit.shareWith(ShareDialog.ShareType.WeixinFriends)
                                    // Each share target calls shareWith first, then reports with
                                    // the same code 5 and its own ShareType.
                                    AppStatistics.reportShareAction(5, data?.heroID, data?.content, ShareDialog.ShareType.WeixinFriends)
                                }

                                override fun weixinMoments() {
                                    shareKit.shareWith(ShareDialog.ShareType.WeixinMoments)
                                    AppStatistics.reportShareAction(5, data?.heroID, data?.content, ShareDialog.ShareType.WeixinMoments)
                                }

                                override fun weibo() {
                                    shareKit.shareWith(ShareDialog.ShareType.Weibo)
                                    AppStatistics.reportShareAction(5, data?.heroID, data?.content, ShareDialog.ShareType.Weibo)
                                }

                                override fun report() {
                                    // The report is opened for this post with type "post", the
                                    // same type string that like and unlike send.
                                    CommunityDialogUtils.showReport(mActivity, data?.id, "post")
                                }

                                override fun delete() {
                                }
                            })
                        }
            }
        })
    }

}
