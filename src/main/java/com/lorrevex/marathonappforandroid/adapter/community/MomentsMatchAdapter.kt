/*
 * Shows a row of event cards built from labels. Each card has an image, a title and a fee turned
 * into a display price, and tapping it opens the label's route. onCreateViewHolder inflates
 * item_moments_match. bindView passes each label to ItemHolder.bind for margins and content, then
 * sets the card width to 285dp. The context must be an Activity, because the tap handler casts it
 * to one.
 */
package com.lorrevex.marathonappforandroid.adapter.community

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean
import com.lorrevex.marathonappforandroid.route.RouteManager
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil
import com.lorrevex.marathonappforandroid.widget.dragscaleview.util.StringUtils

import java.util.Locale

/**
 *  比赛商品
 */
class MomentsMatchAdapter(context: Context) :
    BaseRecyclerViewAdapter<CommunityBean.LabelsBean>(context) {
    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_moments_match, parent, false)
        return ItemHolder(view)
    }

    /**
     * bind runs first because it edits this same layout params object in place. Reassigning the
     * params after the width change and calling requestLayout applies the margins and the width
     * together.
     */
    override fun bindView( data: CommunityBean.LabelsBean, position: Int,holder: RecyclerView.ViewHolder) {
        if (holder is ItemHolder) {
            holder.bind(data, position)
            val layoutParams = holder.rlRoot.layoutParams
            layoutParams.width = DensityUtils.dip2px(285f)
            holder.rlRoot.layoutParams = layoutParams
            holder.rlRoot.requestLayout()
        }
    }

    inner class ItemHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_root)
        private val ivImage: ImageView = itemView.findViewById(R.id.iv_image)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvMarketPrice: TextView = itemView.findViewById(R.id.tv_market_price)

        fun bind(data: CommunityBean.LabelsBean, position: Int) {

            val params = rlRoot.layoutParams as RecyclerView.LayoutParams
            // The first card gets a 20dp left margin and later cards get 10dp. The last card also
            // gets 20dp on the right. With a single item, position 0 is also the last, but
            // position > 0 fails, so that card gets only the 20dp left margin. Every branch sets
            // all four sides, so a recycled holder keeps no old margin.
            if (position > 0 && position == mData.size - 1) {
                params.setMargins(DensityUtils.dip2px(10f), 0, DensityUtils.dip2px(20f), 0)
            } else {
                if (position == 0) {
                    params.setMargins(DensityUtils.dip2px(20f), 0, 0, 0)
                } else {
                    params.setMargins(DensityUtils.dip2px(10f), 0, 0, 0)
                }
            }

            ImageLoadUtil.getInstance()
                .loadImage(
                    mContext,
                    data.listPicUrl,
                    0,
                    ivImage
                )

            tvTitle.text = data.title
            // The price is cleared first so that a recycled holder shows no earlier price when fee
            // is empty.
            tvMarketPrice.text = ""
            if (!TextUtils.isEmpty(data.fee)) {
                val fee = data.fee
                var price = StringUtils.div(fee.toDouble(), 100.0, 2)
                price = String.format(
                    Locale.getDefault(),
                    context.getString(R.string.mall_prices),
                    if (price.endsWith(".00")) price.substring(0, price.length - 3) else price
                )
                tvMarketPrice.text = price
            }

            // A new listener is set on each bind, so it captures this item's label. A null route
            // makes the tap do nothing.
            rlRoot.setOnClickListener(object : View.OnClickListener {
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
