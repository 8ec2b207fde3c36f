/*
 * Backs the add-friend screen. On construction it wires the moments list and starts two
 * independent network requests, one for recommended posts and one for recommended users; their
 * replies fill the lists and set the two observable flags. Recommended users are split into pages
 * of four, each page its own RecyclerView and adapter inside a ViewPager, and all page adapters
 * share one callback for profile, follow and unfollow actions. Post rows use a second callback
 * that opens details and comments for result with request code 1001 after recording the tapped
 * row, and also handles follow and share. Results and events handed back later go through
 * refreshItemData, refreshData, momentCollect and webPraiseClick, which patch rows in place and
 * notify the adapter that holds them.
 */
package com.lorrevex.marathonappforandroid.viewmodel

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.GeneralViewPagerAdapter
import com.lorrevex.marathonappforandroid.adapter.community.CommunityFollowRecommendAdapter
import com.lorrevex.marathonappforandroid.adapter.community.FollowMomentsAdapter
import com.lorrevex.marathonappforandroid.bean.UserFollowResult
import com.lorrevex.marathonappforandroid.bean.community.CommentBean
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean
import com.lorrevex.marathonappforandroid.bean.community.FollowMomentsBean
import com.lorrevex.marathonappforandroid.bean.community.RecommendUserBean
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean
import com.lorrevex.marathonappforandroid.databinding.ActivityAddFriendBinding
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean
import com.lorrevex.marathonappforandroid.maravideo.VideoStatus
import com.lorrevex.marathonappforandroid.network.ErrorUtils
import com.lorrevex.marathonappforandroid.network.HttpUtils
import com.lorrevex.marathonappforandroid.util.AccountUtils
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.DialogUtil
import com.lorrevex.marathonappforandroid.util.Navigator
import com.lorrevex.marathonappforandroid.util.ShareKit
import com.lorrevex.marathonappforandroid.util.ToastUtil
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics
import com.lorrevex.marathonappforandroid.view.activity.AddFriendActivity
import com.lorrevex.marathonappforandroid.view.activity.UserInfoActivity
import com.lorrevex.marathonappforandroid.widget.ShareDialog.ShareType
import com.lorrevex.marathonappforandroid.widget.popview.CommunitySharePopView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Keeps the activity and binding it was built with; every dialog, navigation call, toast context
 * and adapter below uses mActivity as its context.
 */
class AddFriendViewModel(
        val mActivity: AddFriendActivity,
        val mBinding: ActivityAddFriendBinding
) : BaseViewModel() {

    /**
     * Becomes true after a successful follow from a recommended-user row, or when refreshData sees
     * a relation that really changed; unfollowing through cancelFollow leaves it as is, and
     * nothing in this class resets it to false.
     */
    private var followChanged = false
    /**
     * Set by scanDetail and comment before a screen opens and read back by refreshItemData. It
     * indexes momentsAdapter directly, so it only points at the same post while that list keeps
     * its order.
     */
    private var clickPosition = 0 //跳转评论点击位置

    /**
     * Starts false. It is set true in showRecommendUsers and false when the reply has no users; a
     * failed request leaves it unchanged.
     */
    val recommendData = ObservableBoolean()//是否有推荐
    /**
     * Set only from loadFriendMoments' reply; a failed request leaves it unchanged.
     */
    val haveRecommendMoment = ObservableBoolean(false)//是否有推荐动态
    /**
     * One adapter per page of up to four users, in page order. It is rebuilt by showRecommendUsers
     * and searched by refreshData.
     */
    private var adapters = ArrayList<CommunityFollowRecommendAdapter>()

    /**
     * Shared by every recommended-user page adapter. showInfo and follow first pass
     * DialogUtil.hasLoggedInOrShow, but cancelFollow has no login check of its own.
     */
    private val userActionCallback: CommunityFollowRecommendAdapter.UserActionCallback = object : CommunityFollowRecommendAdapter.UserActionCallback {
        override fun showInfo(bean: HeroBean?) {
            if (DialogUtil.hasLoggedInOrShow(mActivity, 0)) {
                if (bean != null && !TextUtils.isEmpty(bean.heroID)) {
                    // Request code 1000. The name extra is always empty, and isMerchant is "1" for
                    // merchants and empty otherwise.
                    mActivity.startActivityForResult(Intent(mActivity, UserInfoActivity::class.java)
                            .putExtra("userID", bean.heroID)
                            .putExtra("name", "")
                            .putExtra("isMerchant", if (bean.isMerchant) "1" else ""), 1000)
                }
            }
        }

        override fun follow(adapter: CommunityFollowRecommendAdapter, user: HeroBean) {
            if (DialogUtil.hasLoggedInOrShow(mActivity, 0)) {
                // The whole page adapter is redrawn on success because the row position of user is
                // not passed in.
                HttpUtils.createService().followfriend(user.heroID)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<UserFollowResult> {
                            override fun onError(e: Throwable) {
                                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                            }

                            override fun onNext(userFollowResult: UserFollowResult) {
                                // The relation comes from the server reply rather than being set
                                // locally, so the row shows whatever state the server returned.
                                user.relation = userFollowResult.relation
                                adapter.notifyDataSetChanged()
                                followChanged = true
                            }

                            override fun onComplete() {

                            }

                            override fun onSubscribe(d: Disposable) {

                            }
                        })
            }
        }

        override fun cancelFollow(adapter: CommunityFollowRecommendAdapter, user: HeroBean) {
            // The request is sent only from the confirm button's listener; the other button gets a
            // null listener. Unlike follow, success here does not touch followChanged.
            DialogUtil.show(mActivity,
                    0,
                    R.string.user_cancel_follow_confirm, R.string.dialog_ok, R.string.dialog_think_more,
                    DialogInterface.OnClickListener { di, i ->
                        HttpUtils.createService().unfollowfriend(user.heroID)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Observer<UserFollowResult> {
                                    override fun onError(e: Throwable) {
                                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                                    }

                                    override fun onNext(userFollowResult: UserFollowResult) {
                                        user.relation = userFollowResult.relation
                                        adapter.notifyDataSetChanged()
                                    }

                                    override fun onComplete() {

                                    }

                                    override fun onSubscribe(d: Disposable) {}
                                })
                    }, null)
        }

    }

    /**
     * Handles taps on recommended post rows. Profile and detail navigation need no login, but
     * follow does.
     */
    private val followCallback: FollowMomentsAdapter.FollowItemClickCallback = object : FollowMomentsAdapter.FollowItemClickCallback {
        override fun showInfo(bean: CommunityBean) {
            // Posts with an empty heroID do nothing. The profile is opened through Navigator and
            // not for result, unlike showInfo above.
            if (!TextUtils.isEmpty(bean.heroID)) {
                Navigator.startUserInfo(mActivity, bean.heroID, "", bean.isMerchant)
            }
        }

        override fun scanDetail(data: CommunityBean, position: Int) {
            // Recorded before the id check, so a tap on a post with an empty id still moves
            // clickPosition.
            clickPosition = position
            if (TextUtils.isEmpty(data.id)) {
                return
            }
            if (data.isVideo) {
                // A negative videoStatus means the status is checked through
                // VideoStatus.postVideoStatus first. Only its success branch opens the player; the
                // failure branch shows a toast instead. A non-negative status opens the player
                // directly.
                if (data.videoStatus < 0) {
                    VideoStatus.postVideoStatus(data, object : VideoStatus.OnVideoAuditingFailListener {
                        override fun onVideoAuditingFail(bean: CommunityBean) {
                            handleAuditFailure(bean)
                            ToastUtil.showToast("内容游走了")
                        }

                        override fun onVideoAuditingSuccess(bean: CommunityBean) {
                            Navigator.startVideoListSingleForResult(mActivity, bean.id, 1001)
                        }
                    })
                } else {
                    Navigator.startVideoListSingleForResult(mActivity, data.id, 1001)
                }
            } else {
                // Non-video posts open the single moment detail with the same request code 1001,
                // so every result from this list returns through one path.
                Navigator.startMomentDetailSingleForResult(mActivity, data.id, 1001)
            }
        }

        fun handleAuditFailure(data: CommunityBean) {}

        override fun comment(data: CommunityBean, position: Int) {
            clickPosition = position
            if (TextUtils.isEmpty(data.id)) {
                return
            }
            // Records the row like scanDetail so refreshItemData can write the returned comment
            // data into it.
            Navigator.startCommentListForResult(mActivity, data.id, 1001)
        }

        override fun follow(bean: CommunityBean, tvAction: TextView) {
            val instance = AccountUtils.getInstance()
            // Login is checked through AccountUtils here, and a logged-out user is sent to the
            // login screen instead of being shown a dialog.
            if (instance.isLoggedIn) {
                // "2" or "3" asks for confirmation and then unfollows; "1" follows at once with no
                // dialog; any other value does nothing. Each success stores the server relation
                // and restyles only this row's button through formatActionButton, with no adapter
                // refresh.
                when (bean.followRelation) {
                    "2", "3" -> DialogUtil.show(mActivity,
                            0,
                            R.string.user_cancel_follow_confirm, R.string.dialog_ok, R.string.dialog_think_more,
                            DialogInterface.OnClickListener { di, i ->
                                HttpUtils.createService().unfollowfriend(bean.heroID)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : Observer<UserFollowResult> {
                                            override fun onError(e: Throwable) {
                                                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                                            }

                                            override fun onNext(userFollowResult: UserFollowResult) {
                                                bean.followRelation = userFollowResult.relation
                                                FollowMomentsAdapter.formatActionButton(bean, tvAction)
                                            }

                                            override fun onComplete() {}
                                            override fun onSubscribe(d: Disposable) {}
                                        })
                            }, null)
                    "1" -> HttpUtils.createService().followfriend(bean.heroID)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<UserFollowResult> {
                                override fun onError(e: Throwable) {
                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                                }

                                override fun onNext(userFollowResult: UserFollowResult) {
                                    bean.followRelation = userFollowResult.relation
                                    FollowMomentsAdapter.formatActionButton(bean, tvAction)
                                }

                                override fun onComplete() {}
                                override fun onSubscribe(d: Disposable) {}
                            })
                    else -> {
                    }
                }
            } else {
                Navigator.startLoginActivity(mActivity)
            }
        }

        override fun share(data: CommunityBean) {
            // Sharing needs a non-null route with at least one jump entry and at least one image;
            // otherwise the tap does nothing and gives no feedback.
            if (data.route != null) {
                if (!data.route.jumpList.isEmpty() && !data.images.isEmpty()) {
                    // The first image is loaded as a bitmap before anything is shown. The ShareKit
                    // and popup are built in that callback, so the popup appears only after the
                    // image arrives. A brief longer than 100 characters is cut to its first 100; a
                    // 250-character brief keeps indices 0 to 99. The link is the "url" entry of
                    // the first jump's params.
                    CommunityDialogUtils.getShareImage(mActivity, data.images[0].url) { bitmap ->
                        val shareKit: ShareKit = ShareKit.init(mActivity)
                                .title(data.nickName + "在马拉马拉发表了一条动态")
                                .content(if (data.brief.length > 100) data.brief.substring(0, 100) else data.brief, "")
                                .url(data.route.jumpList[0].param["url"] as String?)
                                .image(bitmap)
                                .thumb(data.images[0].url)
                        // The cast below relies on show() returning the CommunitySharePopView
                        // passed to asCustom.
                        val popupView = com.lxj.xpopup.XPopup.Builder(mActivity)
                                .asCustom(CommunitySharePopView(mActivity, data.heroID))
                                .show()
                        (popupView as CommunitySharePopView).setOnItemClickListener(object :  CommunitySharePopView.OnItemClickListener{
                            override fun delete() {
                                // handleAuditFailure is passed as the completion callback for a
                                // finished delete.
                                CommunityDialogUtils.deleteMoment(mActivity, data.id) { handleAuditFailure(data); }
                            }

                            override fun report() {
                                CommunityDialogUtils.showReport(mActivity, data.id, "post")
                            }

                            override fun weixinFriends() {
                                shareKit.shareWith(ShareType.WeixinFriends)
                                // Each share target reuses the same ShareKit and then reports the
                                // share together with the target type.
                                AppStatistics.reportShareAction(5, data.heroID, data.brief, ShareType.WeixinFriends)
                            }

                            override fun weixinMoments() {
                                shareKit.shareWith(ShareType.WeixinMoments)
                                AppStatistics.reportShareAction(5, data.heroID, data.brief, ShareType.WeixinMoments)
                            }

                            override fun weibo() {
                                shareKit.shareWith(ShareType.Weibo)
                                AppStatistics.reportShareAction(5, data.heroID, data.brief, ShareType.Weibo)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Has no initializer, so init must assign it before any load starts, because
     * loadFriendMoments' reply and every row-patching method read it.
     */
    private var momentsAdapter: FollowMomentsAdapter

    init {
        // Toolbar navigation goes through onBackPressed, which finishes the activity.
        mBinding.toolbar.setNavigationOnClickListener{onBackPressed()}
        momentsAdapter = FollowMomentsAdapter(mActivity)
        momentsAdapter.setShowFollow(true)
        momentsAdapter.setCallback(followCallback)
        mBinding.rvRecommendMoments.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvRecommendMoments.isNestedScrollingEnabled = false
        mBinding.rvRecommendMoments.adapter = momentsAdapter

        // Both requests start together and may finish in either order; each sets only its own
        // flag, so neither depends on the other.
        loadFriendMoments()
        loadRecommendUsers()
    }

    fun qqFriend(view: View) {
    }

    fun wechatFriend(view: View) {
    }

    fun addressBookFriend(view: View) {
        Navigator.startAddressBook(mActivity)
    }

    fun loadFriendMoments() {
        HttpUtils.createService().addFriendMoments()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<FollowMomentsBean> {
                    override fun onError(e: Throwable) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                    }

                    override fun onNext(followMomentsBean: FollowMomentsBean) {
                        // A null or empty list sets the flag false and leaves the adapter's
                        // earlier data in place.
                        if (followMomentsBean.rcPosts != null && !followMomentsBean.rcPosts.isEmpty()) {
                            momentsAdapter.setData(followMomentsBean.rcPosts)
                            haveRecommendMoment.set(true)
                        } else {
                            haveRecommendMoment.set(false)
                        }
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }

    fun loadRecommendUsers() {
        HttpUtils.createService().rcUsers()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<RecommendUserBean> {
                    override fun onError(e: Throwable) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                    }

                    override fun onNext(recommendUserBean: RecommendUserBean) {
                        // An empty or null user list skips showRecommendUsers entirely, so that
                        // method is only reached with at least one user.
                        if (recommendUserBean.heros != null && recommendUserBean.heros.isNotEmpty()) {
                            showRecommendUsers(recommendUserBean)
                        } else {
                            recommendData.set(false)
                        }
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }

    /**
     * The pager height follows the user count. Three users give 3 × 60dp = 180dp with the
     * indicator hidden. Four or more give a fixed 240dp, one page of four 60dp rows, with the
     * indicator shown.
     */
    fun showRecommendUsers(bean: RecommendUserBean) {
        val layoutParams = mBinding.vpRecommend.layoutParams as LinearLayout.LayoutParams
        if (bean.heros.size < 4) {
            mBinding.indicator.visibility = View.GONE
            layoutParams.height = DensityUtils.dip2px(60f) * bean.heros.size
        } else {
            mBinding.indicator.visibility = View.VISIBLE
            layoutParams.height = DensityUtils.dip2px(240f)
        }
        mBinding.vpRecommend.layoutParams = layoutParams
        // Old page adapters are dropped so refreshData only searches the pages now shown.
        adapters.clear()
        recommendData.set(true)
        val views = ArrayList<View>()
        val listPages: MutableList<MutableList<HeroBean>> = ArrayList()
        var dataList: MutableList<HeroBean> = ArrayList()
        // Users are grouped by four. With 10 users, i = 0 starts a group, i = 4 pushes users 0–3,
        // i = 8 pushes users 4–7, and users 8–9 are left for the check after the loop, giving
        // three pages.
        for (i in 0 until bean.heros.size) {
            if (i % 4 == 0) {
                if (i != 0) {
                    listPages.add(dataList)
                }
                dataList = ArrayList()
            }
            dataList.add(bean.heros[i])
        }
        // The last group is added here because the loop only pushes a group when the next one
        // starts.
        if (dataList.isNotEmpty()) {
            listPages.add(dataList)
        }
        // Each page gets its own RecyclerView and adapter, so the index in adapters matches the
        // page index in the pager.
        for (i in listPages.indices) {
            val adapter = CommunityFollowRecommendAdapter(mActivity, true)
            val rv = RecyclerView(mActivity)
            rv.layoutManager = LinearLayoutManager(mActivity)
            rv.isNestedScrollingEnabled = false
            rv.adapter = adapter
            adapter.setCallback(userActionCallback)
            adapter.setData(listPages[i])
            views.add(rv)
            adapters.add(adapter)
        }
        val adapter = GeneralViewPagerAdapter(mActivity, null, views)
        mBinding.vpRecommend.adapter = adapter
        // The indicator is given the page count, for example 3 for 10 users.
        mBinding.indicator.setViewPager(mBinding.vpRecommend, listPages.size)
    }

    /**
     * Looks for the first row with the same id whose collected state differs, copies the state and
     * count, redraws that row and stops. An event whose state already matches the row changes
     * nothing, so a repeated event has no effect.
     */
    fun momentCollect(bean: MomentCollectEventBean) {
        var communityBean: CommunityBean?
        for (i in momentsAdapter.getDatas().indices) {
            communityBean = momentsAdapter.getDatas()[i] as CommunityBean
            if (communityBean.id == bean.getId() && bean.isCollected() != communityBean.isCollected) {
                communityBean.isCollected = bean.isCollected()
                communityBean.setCollectNumber(bean.getCollectNumber())
                momentsAdapter.notifyItemChanged(i)
                return
            }
        }
    }

    //关闭页面
    fun onBackPressed() {
        mActivity.finish()
    }

    /**
     * On every page, the first hero with a matching id gets the new relation and is redrawn. The
     * break only ends the search in that page, so a hero listed on two pages is updated on both.
     * The row is redrawn even when the relation is unchanged, but followChanged is set only when
     * it differs.
     */
    fun refreshData(heroId: String?, relation: String?) {
        for (i in adapters.indices) {
            val adapter = adapters[i]
            for (j in adapter.getDatas().indices) {
                val bean = adapter.getDatas()[j] as HeroBean
                if (heroId == bean.heroID) {
                    if (bean.relation != relation) {
                        followChanged = true
                    }
                    bean.relation = relation
                    adapter.notifyItemChanged(j)
                    break
                }
            }
        }
    }


    /**
     * Writes the latest comments plus the comment and reply counts from the result intent into the
     * row at clickPosition, then redraws only that row. A missing count extra becomes 0; for
     * example, without extra_count_reply the row's replayNumber is set to 0.
     */
    fun refreshItemData(intent: Intent) {

        val data = intent.getSerializableExtra("data") as CommentBean
        val commentCount = intent.getIntExtra("extra_count_comment", 0)
        val replayCount = intent.getIntExtra("extra_count_reply", 0)
        (momentsAdapter.getItem(clickPosition)!! as CommunityBean).lastComments = data.datas
        (momentsAdapter.getItem(clickPosition)!! as CommunityBean).commentNumber = commentCount
        (momentsAdapter.getItem(clickPosition)!! as CommunityBean).replayNumber = replayCount
        momentsAdapter.notifyItemChanged(clickPosition)

    }

    /**
     * forEach is inline, so the return below exits webPraiseClick itself, not just the current
     * iteration.
     */
    fun webPraiseClick(webLikeClick: WebLikeClick) {
        (0 until momentsAdapter.getDatas().size).forEach { i ->
            val bean = momentsAdapter.getDatas()[i] as CommunityBean
            // A row is updated only when its liked state differs from the click. The liked state
            // and like count are copied, and the first match ends the scan.
            if (bean.id == webLikeClick.topicID && bean.isLiked != webLikeClick.isLiked) {
                bean.isLiked = webLikeClick.isLiked
                bean.likeNumber = webLikeClick.likeCnt
                momentsAdapter.notifyItemChanged(i)
                return
            }
        }
    }
}
