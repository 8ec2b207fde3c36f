/*
 * Feeds the event-preparation carousel, turning each ADBean.SlideShowsBean into an
 * item_sport_prepare_ad card. bindView forwards items to ItemHolder.bind. bind sets edge margins
 * from the position and mData's size, then loads the slide's pic through setRoundImage with
 * ic_sport_prepare_ad. A click routes the slide's router through RouteManager whenever that router
 * is non-null.
 */
package com.lorrevex.marathonappforandroid.adapter.sport

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter
import com.lorrevex.marathonappforandroid.bean.ADBean
import com.lorrevex.marathonappforandroid.route.RouteManager
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil

/**
 * 赛事筹备轮播图
 */
class SportPrepareAdAdpater(context: Context)
    : BaseRecyclerViewAdapter<ADBean.SlideShowsBean>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = layoutInflater.inflate(R.layout.item_sport_prepare_ad, parent, false)
        return ItemHolder(itemView)
    }

    override fun bindView(
        data: ADBean.SlideShowsBean,
        position: Int,
        holder: RecyclerView.ViewHolder?
    ) {
        // Holders other than ItemHolder are skipped.
        if (holder is ItemHolder)
            holder.bind(data, position)
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_root)
        val ivImage: ImageView = itemView.findViewById(R.id.iv_image)

        fun bind(data: ADBean.SlideShowsBean, position: Int) {
            val layoutParams = rlRoot.layoutParams as RecyclerView.LayoutParams
            // The position > 0 test sends a single item to the position 0 branch, so it gets only
            // the 30dp left margin. With four items, margins run 30dp left, 15dp, 15dp, then 15dp
            // left and 30dp right. Each branch sets all four sides, so recycled holders keep no
            // stale margins.
            if (position > 0 && position == mData.size - 1) {
                layoutParams.setMargins(DensityUtils.dip2px(15f), 0, DensityUtils.dip2px(30f), 0)
            } else if (position == 0) {
                layoutParams.setMargins(DensityUtils.dip2px(30f), 0, 0, 0)
            } else {
                layoutParams.setMargins(DensityUtils.dip2px(15f), 0, 0, 0)
            }

            ImageLoadUtil.getInstance().setRoundImage(context, data.slideShow.pic, R.drawable.ic_sport_prepare_ad, ivImage, 4)

            // A fresh listener on every bind ties the click to the current slide.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // No Activity is passed here, unlike in the match adapters, and a null router
                    // makes the click do nothing.
                    if (data.slideShow.router != null)
                    RouteManager.getInstance().route(data.slideShow.router)
                }
            })
        }
    }
}
