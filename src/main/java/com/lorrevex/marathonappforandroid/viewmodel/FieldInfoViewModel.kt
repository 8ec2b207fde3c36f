/*
 * Fills the field-detail screen from a RunFieldDetailResponse. If the response has no runnable
 * point, setData clears every bound value and view; otherwise it shows the finish count, the
 * creator's avatar, nickname and intro, a VIP or merchant badge, a photo grid and a strip of
 * finisher avatars. Text values go through three ObservableFields that the layout binding reads,
 * while images, visibility and layout params are set directly on views in mBinding.
 * layoutFinishers builds the overlapping avatar strip in vFinishers by calling addAvatarView and
 * addFinisherView. Tapping a photo opens a photo viewer at that photo's position.
 */
package com.lorrevex.marathonappforandroid.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager

import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.FieldImageAdapter
import com.lorrevex.marathonappforandroid.bean.MaraUser
import com.lorrevex.marathonappforandroid.bean.field.RunField
import com.lorrevex.marathonappforandroid.bean.field.RunFieldDetailResponse
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean
import com.lorrevex.marathonappforandroid.bean.photo.MyPhoto
import com.lorrevex.marathonappforandroid.databinding.FragmentFieldInfoBinding
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil
import com.lorrevex.marathonappforandroid.util.Navigator
import com.lorrevex.marathonappforandroid.view.fragment.FieldInfoFragment

class FieldInfoViewModel(
    val mFragment: FieldInfoFragment,
    val mBinding: FragmentFieldInfoBinding
) : BaseViewModel() {
    val fieldChallengedTimes: ObservableField<String> = ObservableField()
    val fieldCreator: ObservableField<String> = ObservableField()
    val fieldDesc: ObservableField<String> = ObservableField()

    private val maxAvatars = 5

    private fun showFieldPhotos(field: RunField?) {
        // A null field or an empty image list hides the grid entirely, which is how setData clears
        // it.
        if (field == null || field.images == null || field.images.isEmpty()) {
            mBinding.rvFieldPics.visibility = View.GONE
            return
        }

        mBinding.rvFieldPics.visibility = View.VISIBLE
        val adapter = FieldImageAdapter(mFragment.activity)
        adapter.setEventListeners {
            // The tapped view's tag, as a string, is matched against each image URL to find the
            // start position.
            val url = it.tag.toString()

            var index = 0
            val photos = ArrayList<MyPhoto>(field.images.size)
            for (i in field.images.indices) {
                // If several URLs match, the last one wins; if none match, the index stays 0.
                if (url == field.images[i]) {
                    index = i
                }

                val photo = MyPhoto()
                // Each image URL is used for both the small and the big version of the photo.
                photo.smallImage = field.images[i]
                photo.bigImage = field.images[i]
                photos.add(photo)
            }
            Navigator.startPhotosSingleActivity(
                mFragment.activity, "1", field.title,
                photos, index
            )
        }

        // Three photos per row.
        mBinding.rvFieldPics.layoutManager = GridLayoutManager(mFragment.activity, 3)
        mBinding.rvFieldPics.adapter = adapter
        adapter.setData(field.images)
    }

    private fun layoutFinishers(field: RunField?) {
        val avatarW = DensityUtils.dip2px(46f)
        val overlapW = mFragment.resources.getDimensionPixelSize(
            R.dimen.field_user_avatar_overlap
        )

        // Clearing first keeps repeated setData calls from stacking old avatars under new ones.
        mBinding.vFinishers.removeAllViews()
        var width = 0
        if (field != null && field.finishers != null && !field.finishers.isEmpty()) {
            val finishers = field.finishers

            // At most maxAvatars finishers are drawn, plus one placeholder. For example, with 8
            // finishers, avatarW 100 px and overlapW 30 px, n is 5 and the width is 6*100 - 5*30 =
            // 450, matching the placeholder's margin of 350 plus its 100 px width.
            val n = finishers.size.coerceAtMost(maxAvatars)
            width = (n + 1) * avatarW - n * overlapW
            // Trailing placeholder avatar that stands for further finishers
            val moreUser = MaraUser()
            moreUser.hero = HeroBean()
            moreUser.hero.headImg = ImageLoadUtil.getDrawableUriString(
                mFragment.activity,
                R.drawable.ic_field_users_more
            )
            // The placeholder is added first and the finishers in reverse order, so index 0 is
            // added last and is drawn on top. Each avatar therefore covers the left edge of the
            // one to its right.
            addAvatarView(mBinding.vFinishers, moreUser, n, avatarW, overlapW)
            for (i in n - 1 downTo 0) {
                val finisher = finishers[i]
                addFinisherView(mBinding.vFinishers, finisher, i, avatarW, overlapW)
            }
        }

        val markLp =
            mBinding.vFinishers.layoutParams as ViewGroup.MarginLayoutParams
        markLp.width = width
        // The right margin is one avatar width only when the strip is shown; with no finishers,
        // both the width and the margin are 0.
        markLp.rightMargin = if (width <= 0) 0 else avatarW
        mBinding.vFinishers.layoutParams = markLp
    }

    private fun addAvatarView(
        container: ViewGroup, user: MaraUser,
        index: Int, avatarW: Int, overlapW: Int
    ) {
        val avatarView = ImageView(mFragment.activity)
        val lp = RelativeLayout.LayoutParams(avatarW, avatarW)
        // Each step to the right is one avatar width minus the overlap.
        lp.leftMargin = (avatarW - overlapW) * index
        avatarView.layoutParams = lp
        container.addView(avatarView)
        ImageLoadUtil.getInstance().setCircleImage(
            mFragment.activity,
            user.hero.headImg,
            R.drawable.ic_avatar_default,
            avatarView
        )
    }

    private fun addFinisherView(
        container: ViewGroup, finisher: MaraUser,
        index: Int, avatarW: Int, overlapW: Int
    ) {
        val avatarLayout = LayoutInflater.from(mFragment.activity).inflate(
            R.layout.layout_field_avatar, null
        )
        val root = avatarLayout.findViewById<RelativeLayout>(R.id.rl_root)
        val avatar = avatarLayout.findViewById<ImageView>(R.id.iv_avatar)
        val vip = avatarLayout.findViewById<ImageView>(R.id.iv_vip)
        // Merchants get the merchant image; VIPs keep the default image from the layout.
        vip.visibility = if (finisher.hero.isVip || finisher.hero.isMerchant)
            View.VISIBLE
        else
            View.GONE
        if (finisher.hero.isMerchant) {
            vip.setImageResource(R.drawable.ic_merchant_middle)
        }

        // The margin is set only after addView, because adding gives root its layout params from
        // the container; the cast below needs vFinishers to supply RelativeLayout params.
        container.addView(root)

        val lp = root.layoutParams as RelativeLayout.LayoutParams
        lp.leftMargin = (avatarW - overlapW) * index
        root.layoutParams = lp

        ImageLoadUtil.getInstance().setCircleImage(
            mFragment.activity,
            finisher.hero.headImg,
            R.drawable.ic_avatar_default,
            avatar
        )
    }

    fun setData(response: RunFieldDetailResponse?) {
        // A point whose canRun() is false is treated the same as a missing response, and
        // everything is reset.
        if (response == null || response.point == null || !response.point.canRun()) {
            showFieldPhotos(null)
            layoutFinishers(null)
            fieldChallengedTimes.set("")
            // Resource id 0 removes whatever avatar was shown before.
            mBinding.imgCreatorAvatar.setImageResource(0)
            fieldCreator.set("")
            fieldDesc.set("")
            mBinding.ivVip.visibility = View.GONE
            return
        }

        val field = response.point
        layoutFinishers(field)
        fieldChallengedTimes.set(
            if (field.finishCount == 0) mFragment.getString(R.string.field_finished_count_none)
            else field.finishCount.toString()
        )
        ImageLoadUtil.getInstance().setCircleImage(
            mFragment.activity,
            field.headImg,
            R.drawable.ic_avatar_default,
            mBinding.imgCreatorAvatar
        )
        fieldCreator.set(field.nickname)
        fieldDesc.set(field.intro)
        showFieldPhotos(field)
        mBinding.ivVip.visibility = if (field.isVip || field.isMerchant) View.VISIBLE else View.GONE
        // Merchant takes priority over VIP for the big badge image.
        if (field.isMerchant) {
            mBinding.ivVip.setImageResource(R.drawable.ic_merchant_big)
        } else {
            mBinding.ivVip.setImageResource(R.drawable.ic_vip_big)
        }
    }

    fun showAllRanks(view: View) {

    }
}
