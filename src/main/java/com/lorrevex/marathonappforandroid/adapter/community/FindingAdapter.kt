/*
 * Backs a staggered feed of community posts, with per-row photo sizing, author info and a like
 * toggle. Rows whose style is "1" become loading rows, and all others become post rows.
 * onBindViewHolder resizes the photo to the column width and the image's aspect ratio before
 * handing off to the base binding, which reaches bindView and then one of the two holders. Callers
 * must set the column width with setCols or setColsWhitoutMargin, and must call setEventListeners
 * before any tap. Liking updates the bean and the views at once, then sends the like or unlike
 * request in the background.
 */
package com.lorrevex.marathonappforandroid.adapter.community

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean
import com.lorrevex.marathonappforandroid.network.ErrorUtils
import com.lorrevex.marathonappforandroid.network.HttpUtils
import com.lorrevex.marathonappforandroid.util.AnimationHelper
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.DialogUtil
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil
import com.lorrevex.marathonappforandroid.util.ScreenUtil
import com.lorrevex.marathonappforandroid.util.ToastUtil
import com.lorrevex.marathonappforandroid.util.glide.CornerTransform
import com.lorrevex.marathonappforandroid.widget.dragscaleview.util.StringUtils
import com.bumptech.glide.Glide
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class FindingAdapter : BaseRecyclerViewAdapter<CommunityBean> {
    /**
     * Pixel width of one column, set by setCols or setColsWhitoutMargin. It stays 0 until one of
     * them runs, which makes photos 0 px wide.
     */
    private var columnWidth: Int = 0
    /**
     * When true, ItemHolder.bind gives each post container 7dp margins on both sides.
     */
    private var mAddMargin = false
    private var itemType: Int = 0
    private val loadingType: Int = 1
    /**
     * This is lateinit, so tapping a row before setEventListeners throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mClickListener: OnFindingItemCallback
    private var mIsSearch: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, searching: Boolean) : this(context) {

        this.mIsSearch = searching
    }

    /**
     * Loading rows all report id 0. Posts use their numeric id, or fall back to the base id when
     * the id is empty. A non-numeric id makes parseLong throw.
     */
    override fun getItemId(position: Int): Long {
        if (getItemViewType(position) == loadingType) {
            return 0
        }
        return if (!TextUtils.isEmpty(mData[position].id)) java.lang.Long.parseLong(mData[position].id) else super.getItemId(position)
    }

    /**
     * Row type is chosen only by the bean's style, so loading rows come from the data list itself.
     */
    override fun getItemViewType(position: Int): Int {
        return if ("1" == mData[position].style) loadingType else itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == loadingType) {
            super.onBindViewHolder(holder, position)
            return
        }
        // Sizing runs only when the first image reports both dimensions. Otherwise the photo keeps
        // whatever layout params it had before.
        val bean = getItem(position)
        if (bean != null) {
            val imageBeans = bean.images
            if (!imageBeans.isEmpty()) {
                val imageBean = bean.images[0]
                if (imageBean.width != 0 && imageBean.height != 0) {
                    // Height over width. For example, a 400×600 image gives a ratio of 1.5, and
                    // with a 486 px column the photo becomes 486×729.
                    val ratio = (imageBean.height.toDouble() / imageBean.width )
                    val itemView = holder.itemView
                    val ivPhoto = itemView.findViewById<View>(R.id.iv_photo)
                    val params = ivPhoto.layoutParams
                    params.width = columnWidth
                    // A non-positive ratio falls back to a square photo.
                    params.height = if (ratio > 0) ( params.width * ratio).toInt() else params.width
                    ivPhoto.layoutParams = params
                    ivPhoto.requestLayout()
                }
            }
        }
        // Loading rows also reach this call, through the early return above, so both row types use
        // the same base binding.
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == itemType) layoutInflater.inflate(R.layout.item_finding, parent, false) else layoutInflater.inflate(R.layout.community_loading_all, parent, false)
        return if (viewType == itemType) ItemHolder(view) else LoadingHolder(view)
    }

    override fun bindView(data: CommunityBean, position: Int, holder: RecyclerView.ViewHolder) {
        if (holder is ItemHolder) {
            holder.bind(data, position)
        } else if (holder is LoadingHolder) {
            holder.bind(position)
        }
    }

    /**
     * Subtracts 36dp of side padding before splitting the width. For example, on a 1080 px screen
     * where dip2px(36f) is 108, cols = 2 gives 486 px. cols = 0 throws ArithmeticException.
     */
    fun setCols(cols: Int) {
        mAddMargin = false
        columnWidth = (ScreenUtil.getScreenWidth() - DensityUtils.dip2px(18f + 18f)) / cols
    }


    /**
     * Subtracts only 28dp and turns on the 7dp per-item margins applied in ItemHolder.bind.
     */
    fun setColsWhitoutMargin(cols: Int) {
        mAddMargin = true
        columnWidth = (ScreenUtil.getScreenWidth() - DensityUtils.dip2px(14f + 14f)) / cols
    }

    fun setEventListeners(clickListener: OnFindingItemCallback) {
        this.mClickListener = clickListener
    }

    /**
     * Receives avatar-area taps (onUserInfo) and whole-row taps (onItemClick).
     */
    interface OnFindingItemCallback {
        fun onUserInfo(data: CommunityBean)

        fun onItemClick(data: CommunityBean, position: Int)
    }

    inner class LoadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val llRoot: LinearLayout = itemView.findViewById<View>(R.id.ll_root) as LinearLayout

        /**
         * Mirrors the margins by parity: even positions get 11dp left and 5dp right, odd positions
         * get the reverse.
         */
        fun bind(position: Int) {
            val params = llRoot.layoutParams as RecyclerView.LayoutParams
            if (position % 2 == 0) {
                params.leftMargin = DensityUtils.dip2px(7f + 4f)
                params.rightMargin = DensityUtils.dip2px(4f + 1f)
            } else {
                params.leftMargin = DensityUtils.dip2px(4f + 1f)
                params.rightMargin = DensityUtils.dip2px(7f + 4f)
            }
            llRoot.layoutParams = params
        }
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var vContainer = itemView.findViewById<View>(R.id.v_container) as FrameLayout
        var ivPhoto = itemView.findViewById<View>(R.id.iv_photo) as ImageView
        var ivVideoSign = itemView.findViewById<View>(R.id.iv_video_sign) as ImageView
        var tvContent = itemView.findViewById<View>(R.id.tv_content) as TextView
        var rlPhoto = itemView.findViewById<View>(R.id.rl_photo) as RelativeLayout
        var ivAvatar = itemView.findViewById<View>(R.id.iv_avatar) as ImageView
        var tvNickname = itemView.findViewById<View>(R.id.tv_nickname) as TextView
        var ivLike = itemView.findViewById<View>(R.id.iv_like) as ImageView
        var tvLikeCount = itemView.findViewById<View>(R.id.tv_like_count) as TextView
        var llLike = itemView.findViewById<View>(R.id.ll_like) as LinearLayout
        var ivVip = itemView.findViewById<View>(R.id.iv_vip) as ImageView

        fun bind(data: CommunityBean, position: Int) {

            // Ads hide the photo block and text. The brief check below runs later, though, so an
            // ad with a non-empty brief shows its text again.
            if (data.isAd) {
                rlPhoto.visibility = View.GONE
                tvContent.visibility = View.GONE
            } else {
                rlPhoto.visibility = View.VISIBLE
                tvContent.visibility = View.VISIBLE
            }


            if (mAddMargin) {
                val params = vContainer.layoutParams as RecyclerView.LayoutParams
                params.leftMargin = DensityUtils.dip2px(7f)
                params.rightMargin = DensityUtils.dip2px(7f)
                vContainer.layoutParams = params
            }

            if (data.images != null && data.images.size != 0) {
                // The load is deferred with post. It is skipped if the Activity is destroyed or
                // finishing, because Glide.with on a destroyed Activity throws. mContext must be
                // an Activity here.
                ivPhoto.post {
                    if (!(mContext as Activity).isDestroyed && !(mContext as Activity).isFinishing) {
                        Glide.with((mContext as Activity))
                                .load(data.images[0].url)
                                .apply(RequestOptions().transform(CornerTransform(6f, 6f, 0f, 0f)))
                                .into(ivPhoto)
                    }
                }
            } else {
                // Clears any pending load and old image so a recycled row doesn't show the
                // previous post's photo.
                Glide.with(mContext.applicationContext).clear(ivPhoto)
                ivPhoto.setImageDrawable(null)
            }
            ivVideoSign.visibility = if (data.isVideo) View.VISIBLE else View.GONE
            ivVip.visibility = if (data.isVip || data.isMerchant) View.VISIBLE else View.GONE

            // The merchant check runs last, so a post that is both VIP and merchant shows the
            // merchant badge.
            if (data.isVip) {
                ivVip.setImageResource(R.drawable.ic_vip_middle)
            }
            if (data.isMerchant) {
                ivVip.setImageResource(R.drawable.ic_merchant_middle)
            }
            if (TextUtils.isEmpty(data.brief)) {
                tvContent.visibility = View.GONE
            } else {
                tvContent.visibility = View.VISIBLE
                // Search results carry HTML in brief. It is parsed, then trailing whitespace is
                // trimmed from the spanned text.
                if (mIsSearch) {
                    val spanned = Html.fromHtml(data.brief)
                    tvContent.text = StringUtils.trimTrailingWhitespace(spanned)
                } else {
                    tvContent.text = data.brief
                }
            }
            ImageLoadUtil.getInstance().setCircleImage(mContext, data.headImg, R.drawable.ic_avatar_default, ivAvatar)
            tvNickname.text = data.nickName
            // The count is hidden when it is zero or less, but its text is still set.
            tvLikeCount.visibility = if (data.likeNumber <= 0) View.GONE else View.VISIBLE
            tvLikeCount.text = data.likeNumber.toString()
            ivLike.setImageResource(if (data.isLiked) R.drawable.ic_community_thumbsup else R.drawable.ic_community_unthumbsup)

            rlPhoto.setOnClickListener {
                mClickListener.onUserInfo(data)
            }

            // The position is captured at bind time, so it can go stale if items move without a
            // rebind.
            itemView.setOnClickListener {
                mClickListener.onItemClick(data, position)
            }

            llLike.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Does nothing unless the user is logged in, per DialogUtil.hasLoggedInOrShow.
                    if (DialogUtil.hasLoggedInOrShow(mContext, 0)) {
                        // The icon, flag and count change before the request is sent. On error
                        // only a toast appears, and the local state keeps the change.
                        if (!data.isLiked) {
                            ivLike.setImageResource(R.drawable.ic_community_thumbsup)
                            data.isLiked = true
                            data.likeNumber = data.likeNumber + 1
                            AnimationHelper.doScaleAnimation(ivLike, 300)
                            // The request runs on the IO scheduler, and results arrive on the main
                            // thread. Success needs no handling because the UI was already
                            // updated.
                            HttpUtils.createService().like(data.id, "post")
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : Observer<SimpleResultBean> {
                                        override fun onError(e: Throwable) {
                                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                                        }

                                        override fun onNext(simpleResultBean: SimpleResultBean) {

                                        }

                                        override fun onSubscribe(d: Disposable) {

                                        }

                                        override fun onComplete() {

                                        }

                                    })
                        } else {
                            // Unliking mirrors the like branch, but without the scale animation.
                            ivLike.setImageResource(R.drawable.ic_community_unthumbsup)
                            data.isLiked = false
                            data.likeNumber = data.likeNumber - 1
                            HttpUtils.createService().unlike(data.id, "post")
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : Observer<SimpleResultBean> {
                                        override fun onError(e: Throwable) {
                                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e))
                                        }

                                        override fun onNext(simpleResultBean: SimpleResultBean) {

                                        }

                                        override fun onSubscribe(d: Disposable) {

                                        }

                                        override fun onComplete() {

                                        }

                                    })
                        }
                        // The count label is refreshed in place rather than by rebinding the row.
                        // A count of exactly 0 hides it.
                        if (data.likeNumber == 0) {
                            tvLikeCount.visibility = View.GONE
                        } else {
                            tvLikeCount.visibility = View.VISIBLE
                            tvLikeCount.text = data.likeNumber.toString()
                        }
                    }
                }
            })

        }
    }
}
