/*
 * Shows a vertical list of ranked event banners, each a rounded image that opens the item's route
 * when tapped. onCreateViewHolder inflates item_ranking_list_match, and bindView passes each item
 * and its position to ItemHolder.bind. bind adds top spacing to the first item only, loads the
 * picture and sets the click handler. The context must be an Activity, because the tap handler
 * casts it to one.
 */
package com.lorrevex.marathonappforandroid.adapter.community

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter
import com.lorrevex.marathonappforandroid.bean.community.RankingListMatchBean
import com.lorrevex.marathonappforandroid.route.RouteManager
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil

class RankingListMatchAdapter(context: Context) :
    BaseRecyclerViewAdapter<RankingListMatchBean.RankBean>(context) {
    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_ranking_list_match, parent, false)
        return ItemHolder(view)
    }

    override fun bindView( data: RankingListMatchBean.RankBean, position: Int,holder: RecyclerView.ViewHolder) {
        if (holder is ItemHolder) {
            holder.bind(data, position)
        }
    }

    inner class ItemHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivImage: ImageView = itemView.findViewById(R.id.iv_image)

        fun bind(data: RankingListMatchBean.RankBean, position: Int) {

            // The cast to RecyclerView.LayoutParams works only because iv_image is the root view
            // of the inflated item layout.
            val layoutParams = ivImage.layoutParams as RecyclerView.LayoutParams
            // The first item gets a 20dp top margin. Every other position is set back to 0, so a
            // recycled first-row holder loses its gap. Reassigning the params applies the change.
            layoutParams.topMargin = if (position == 0) DensityUtils.dip2px(20f) else 0
            ivImage.layoutParams = layoutParams

            // If the picture cannot be loaded, bg_match_banner_error is the fallback image, and
            // the corners are rounded by 4.
            ImageLoadUtil.getInstance()
                .setRoundImage(
                    context,
                    data.pic,
                    R.drawable.bg_match_banner_error,
                    ivImage,
                    4
                )


            // A new listener is set on each bind, so it captures this item's data. A null route
            // makes the tap do nothing.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (data.route != null) {
                        RouteManager.getInstance()
                            .route( data.route, context as Activity)
                    }

                }

            })
        }

    }
}
