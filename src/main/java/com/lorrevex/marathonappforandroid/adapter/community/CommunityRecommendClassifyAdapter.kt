/*
 * Shows recommendation grid entries in a RecyclerView, each with a circle-cropped picture and a
 * title. For every position, bindView forwards the entry to ItemHolder.bind. That method fills the
 * views and sets a click handler that routes through RouteManager. onCreateViewHolder inflates the
 * single item layout. The Context given to the constructor must be an Activity, because the click
 * handler casts it to one.
 */
package com.lorrevex.marathonappforandroid.adapter.community

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter
import com.lorrevex.marathonappforandroid.bean.community.CommunityRecommendBean
import com.lorrevex.marathonappforandroid.route.RouteManager
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil

class CommunityRecommendClassifyAdapter(context: Context) : BaseRecyclerViewAdapter<CommunityRecommendBean.GridsBean>(context) {

    override fun bindView(data: CommunityRecommendBean.GridsBean, position: Int, holder: RecyclerView.ViewHolder) {
        // Only ItemHolder instances are bound, since onCreateViewHolder never creates any other
        // holder type.
        if (holder is ItemHolder) {

            holder.bind(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = layoutInflater.inflate(R.layout.item_recommend_classify, parent, false)
        return ItemHolder(v)
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivImage = itemView.findViewById<View>(R.id.iv_image) as ImageView
        private val tvName = itemView.findViewById<View>(R.id.tv_name) as TextView

        fun bind(data: CommunityRecommendBean.GridsBean) {
            ImageLoadUtil.getInstance().setCircleImage(context, data.getPic(), 0, ivImage)
            tvName.setText(data.getTitle())

            // The listener is replaced on each bind, so a recycled row always routes using its
            // current entry.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Entries without a route ignore taps instead of handing null to RouteManager.
                    if (data.getRoute() != null) {
                        RouteManager.getInstance().route(data.getRoute(), context as Activity)
                    }
                }

            })
        }
    }
}
