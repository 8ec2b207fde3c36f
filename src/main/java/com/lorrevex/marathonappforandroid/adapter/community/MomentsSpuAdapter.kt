/*
 * Shows a row of product cards built from labels. Each card has a rounded image, a title, a
 * current price and a struck-through old price, and tapping it opens the label's route.
 * onCreateViewHolder inflates item_moments_spu. bindView lets ItemHolder.bind set margins and
 * content, then sets the card width to 285dp and reassigns the root params. That reassignment
 * together with requestLayout applies both the width and the margins changed in bind. The context
 * must be an Activity, because the tap handler casts it to one.
 */
package com.lorrevex.marathonappforandroid.adapter.community

import android.app.Activity
import android.content.Context
import android.graphics.Paint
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
 *  帖子商品
 */
class MomentsSpuAdapter(context: Context) :
    BaseRecyclerViewAdapter<CommunityBean.LabelsBean>(context) {
    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_moments_spu, parent, false)
        return ItemHolder(view)
    }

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
        val ivImage: ImageView = itemView.findViewById(R.id.iv_image)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvMarketPrice: TextView = itemView.findViewById(R.id.tv_market_price)
        private val tvOldPrice: TextView = itemView.findViewById(R.id.tv_old_price)

        /**
         * The strike-through flag is set once per holder, because the paint stays with the
         * TextView when the holder is rebound.
         */
        init {
            tvOldPrice.paint.flags = tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        fun bind(data: CommunityBean.LabelsBean, position: Int) {

            val params = rlRoot.layoutParams as RecyclerView.LayoutParams
            // The first card gets a 20dp left margin and middle cards get 10dp. The last of
            // several cards gets 10dp on the left and 20dp on the right. A single item counts only
            // as the first card. Each branch sets all four sides, so recycled holders carry no old
            // margins.
            if (position > 0 && position == mData.size - 1) {
                params.setMargins(DensityUtils.dip2px(10f), 0, DensityUtils.dip2px(20f), 0)
            } else {
                if (position == 0) {
                    params.setMargins(DensityUtils.dip2px(20f), 0, 0, 0)
                } else {
                    params.setMargins(DensityUtils.dip2px(10f), 0, 0, 0)
                }
            }

            // The image is loaded with rounded corners, from smallPicUrl rather than listPicUrl.
            ImageLoadUtil.getInstance()
                .setRoundImage(
                        mContext,
                    data.smallPicUrl,
                    0,
                        ivImage,
                    4
                )


            tvTitle.text = data.title
            if (!TextUtils.isEmpty(data.marketPrice)) {
                val marketPrice = data.marketPrice
                var price = StringUtils.div(marketPrice.toDouble(), 100.0, 2)
                price = String.format(
                    Locale.getDefault(),
                    context.getString(R.string.mall_prices),
                    if (price.endsWith(".00")) price.substring(0, price.length - 3) else price
                )
                tvMarketPrice.text = price
            } else {
                tvMarketPrice.text = ""
            }
            // The old price follows the same conversion. When it is empty the view is set to GONE
            // instead of just being blanked, and a later bind with a value makes it VISIBLE again.
            if (!TextUtils.isEmpty(data.oldPrice)) {
                tvOldPrice.visibility = View.VISIBLE
                val oldPrice = data.oldPrice
                var price = StringUtils.div(oldPrice.toDouble(), 100.0, 2)
                price = String.format(
                    Locale.getDefault(),
                    context.getString(R.string.mall_prices),
                    if (price.endsWith(".00")) price.substring(0, price.length - 3) else price
                )
                tvOldPrice.text = price
            } else {
                tvOldPrice.visibility = View.GONE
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
