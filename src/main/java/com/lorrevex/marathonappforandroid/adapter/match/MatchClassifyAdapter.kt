/*
 * Shows the match center's category images, one ImagePanelDataBean per item, each inflated from
 * item_match_classify. bindView passes each item and its position to ItemHolder.bind. bind sets
 * edge margins from the position and mData's size, loads the image, and installs a click listener.
 * A click goes to RouteManager only when the first jump entry carries non-empty cateID and
 * cateType parameters.
 */
package com.lorrevex.marathonappforandroid.adapter.match

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity
import com.lorrevex.marathonappforandroid.route.RouteManager
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil

/**
 * 赛事分类
 */
class MatchClassifyAdapter(context: Context) : BaseRecyclerViewAdapter<MatchCenterBean.ComponentsBean.ImagePanelDataBean>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = layoutInflater.inflate(R.layout.item_match_classify, parent, false)
        return ItemHolder(itemView)
    }

    /**
     * Any holder that is not an ItemHolder is left unbound.
     */
    override fun bindView(data: MatchCenterBean.ComponentsBean.ImagePanelDataBean, position: Int, holder: RecyclerView.ViewHolder?) {
        if (holder is ItemHolder) {
            holder.bind(data, position)
        }
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_root)
        val ivImage: ImageView = itemView.findViewById(R.id.iv_image)

        fun bind(data: MatchCenterBean.ComponentsBean.ImagePanelDataBean, position: Int) {
            // The params object is changed in place, and the cast assumes the root view's parent
            // is a RecyclerView.
            val param = rlRoot.layoutParams as RecyclerView.LayoutParams
            // Every branch sets all four margins, so a recycled holder never keeps margins from an
            // earlier position. With three items, position 0 gets 20dp left, position 1 gets 11dp
            // left, and position 2 gets 11dp left and 20dp right.
            if (position == 0) {
                param.setMargins(DensityUtils.dip2px(20f), 0, 0, 0)
            } else if (position == (mData.size - 1)) {
                param.setMargins(DensityUtils.dip2px(11f), 0, DensityUtils.dip2px(20f), 0)
            } else {
                param.setMargins(DensityUtils.dip2px(11f), 0, 0, 0)
            }

            ImageLoadUtil.getInstance().loadImage(mContext, data.image, R.drawable.bg_match_banner_error, ivImage)
            // A new listener replaces the old one on each bind, so a click always uses the current
            // item's data.
            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // A null router or a null or empty jumpList makes the click do nothing.
                    if (data.router != null && !data.router.jumpList.isNullOrEmpty()) {
                        // Only the first jump entry is read, cast to RouterEntity.JumpEntity, and
                        // its param map must hold non-empty cateID and cateType values.
                        if (!(data.router.jumpList[0] as RouterEntity.JumpEntity).param.isNullOrEmpty()
                            && !((data.router.jumpList[0] as RouterEntity.JumpEntity).param["cateID"].isNullOrEmpty())
                            && !((data.router.jumpList[0] as RouterEntity.JumpEntity).param["cateType"].isNullOrEmpty())
                        ) {
                            // The cast throws if the context is not an Activity.
                            RouteManager.getInstance().route(data.router, context as Activity)
                        }
                    }
                }
            })
        }
    }
}
