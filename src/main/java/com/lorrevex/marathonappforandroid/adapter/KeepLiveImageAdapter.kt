/*
 * Binds KeepLiveImageBean items to inflated item views. bindView forwards to ItemHolder.bind,
 * which sets margins by position using mData, then loads the image from the bean's path and shows
 * its name.
 */
package com.lorrevex.marathonappforandroid.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.bean.KeepLiveImageBean
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil

class KeepLiveImageAdapter(context: Context) :
    BaseRecyclerViewAdapter<KeepLiveImageBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            layoutInflater.inflate(R.layout.item_keep_live_image, parent, false)
        return ItemHolder(view)
    }

    override fun bindView(bean: KeepLiveImageBean, position: Int, holder: RecyclerView.ViewHolder?) {
        // Holders of any other type are left unbound.
        if (holder is ItemHolder) {
            holder.bind(bean, position)
        }
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llRoot: LinearLayout = itemView.findViewById(R.id.ll_root)
        var ivImage: ImageView = itemView.findViewById(R.id.iv_image)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)

        fun bind(bean: KeepLiveImageBean, position: Int) {
            // The cast requires the item root to sit directly in a RecyclerView. setMargins
            // mutates this object, and reassigning it below applies the change.
            val layoutParams = llRoot.layoutParams as RecyclerView.LayoutParams
            // With three items, position 0 gets 16dp left, position 1 gets 20dp left, and position
            // 2 gets 20dp left plus 16dp right. A single item fails position > 0, so it takes the
            // first-item margins with no right margin. Every bind resets the margins because
            // holders are recycled.
            if (position > 0 && position == mData.size - 1) {
                layoutParams.setMargins(
                    DensityUtils.dip2px(20f),
                    0,
                    DensityUtils.dip2px(16f),
                    0
                )
            } else if (position == 0) {
                layoutParams.setMargins(DensityUtils.dip2px(16f), 0, 0, 0)
            } else {
                layoutParams.setMargins(DensityUtils.dip2px(20f), 0, 0, 0)
            }
            llRoot.layoutParams = layoutParams
            ImageLoadUtil.getInstance()
                .loadImage(context, Uri.parse(bean.getPath()), 0, ivImage)
            tvTitle.text = bean.getName()
        }
    }
}
