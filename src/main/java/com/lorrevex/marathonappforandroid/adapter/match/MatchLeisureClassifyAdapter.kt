/*
 * Binds GridDataBean items for the leisure category row, each showing an image and a title from
 * item_leisure_classify. bindView calls ItemHolder.bind for the image, title and click handling.
 * It then resizes the rl_content container to two ninths of the screen width. A click routes
 * through RouteManager under the same cateID and cateType checks that MatchClassifyAdapter uses.
 */
package com.lorrevex.marathonappforandroid.adapter.match

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity
import com.lorrevex.marathonappforandroid.route.RouteManager
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil
import com.lorrevex.marathonappforandroid.util.ScreenUtil

/**
 * 休闲分类
 */
class MatchLeisureClassifyAdapter(context: Context) : BaseRecyclerViewAdapter<MatchCenterBean.ComponentsBean.GridDataBean>(context) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = layoutInflater.inflate(R.layout.item_leisure_classify, parent, false)
        return ItemHolder(itemView)
    }

    override fun bindView(data: MatchCenterBean.ComponentsBean.GridDataBean, position: Int, holder: RecyclerView.ViewHolder?) {
        // Holders of any other type get neither data nor the width change.
        if (holder is ItemHolder) {
            holder.bind(data)

            // The width is set again on every bind, so recycled holders always get the current
            // screen-based width.
            val rl_content = holder.itemView.findViewById<RelativeLayout>(R.id.rl_content)
            val layoutParams = rl_content.layoutParams
            // Integer math multiplies before it divides, so a 1080-pixel-wide screen gives 2160 /
            // 9 = 240 pixels.
            layoutParams.width = ScreenUtil.getScreenWidth() * 2 / 9
            // Assigning the params back and requesting a layout makes the new width take effect.
            rl_content.layoutParams = layoutParams
            rl_content.requestLayout()
        }
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivImage: ImageView = itemView.findViewById(R.id.iv_image)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)

        fun bind(data: MatchCenterBean.ComponentsBean.GridDataBean) {
            ImageLoadUtil.getInstance().loadImage(context, data.image, 0, ivImage)
            tvTitle.text = data.title
            // Each bind replaces the listener, so a recycled view routes with its current item's
            // data.
            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // The click does nothing when the router is null or jumpList is null or empty.
                    if (data.router != null && !data.router.jumpList.isNullOrEmpty()) {
                        // Only the first jump entry is checked: its param map must be non-empty
                        // and hold non-empty cateID and cateType values.
                        if (!(data.router.jumpList[0] as RouterEntity.JumpEntity).param.isNullOrEmpty()
                            && !((data.router.jumpList[0] as RouterEntity.JumpEntity).param["cateID"].isNullOrEmpty())
                            && !((data.router.jumpList[0] as RouterEntity.JumpEntity).param["cateType"].isNullOrEmpty())
                        ) {
                            // The cast to Activity throws if the context is any other kind of
                            // Context.
                            RouteManager.getInstance().route(data.router, context as Activity)
                        }
                    }
                }
            })
        }
    }
}
