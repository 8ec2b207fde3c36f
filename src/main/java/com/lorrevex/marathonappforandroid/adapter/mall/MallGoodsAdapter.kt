/*
 * Shows mall goods as product cards that alternate between left-side and right-side margins, with
 * an optional recommend header that can only sit at position 0. getItemViewType treats a first
 * bean with empty id, name and marketPrice as that header, and onCreateViewHolder inflates
 * item_goods_search_recommend for it or item_mall_goods for products. setHaveRecommend sets
 * recommendOffset, which ItemHolder.bind uses to pick each card's margins, so it has to match
 * whether the data really starts with a header bean. bindView fills each product card and then
 * sizes its image as a square.
 */
package com.lorrevex.marathonappforandroid.adapter.mall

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
import com.lorrevex.marathonappforandroid.bean.mall.GoodsBean
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil
import com.lorrevex.marathonappforandroid.util.Navigator
import com.lorrevex.marathonappforandroid.util.ScreenUtil
import com.lorrevex.marathonappforandroid.widget.dragscaleview.util.StringUtils
import java.util.Locale

class MallGoodsAdapter(context: Context) : BaseRecyclerViewAdapter<GoodsBean>(context) {
    /**
     * Holds 1 when the data begins with a recommend header and 0 otherwise. ItemHolder.bind
     * compares it with position % 2.
     */
    private var recommendOffset: Int = 0

    override fun getItemViewType(position: Int): Int {
        // The header type requires both position 0 and all three fields null or empty. Any other
        // bean, including one at position 0 that has a name, is a product card.
        if (position == 0 && TextUtils.isEmpty(mData[position].id)
            && TextUtils.isEmpty(mData[position].name) && TextUtils.isEmpty(mData[position].marketPrice)
        ) {
            return TYPE_RECOMMEND
        }
        return TYPE_DATA
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_RECOMMEND) {
            val view = layoutInflater.inflate(R.layout.item_goods_search_recommend, parent, false)
            holder = RecommendItemHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.item_mall_goods, parent, false)
            holder = ItemHolder(view)
        }
        return holder
    }

    fun setHaveRecommend(haveRecommend: Boolean) {
        recommendOffset = if (haveRecommend) 1 else 0
    }

    /**
     * Recommend holders get nothing bound here; RecommendItemHolder holds no views to fill.
     */
    override fun bindView(data: GoodsBean, position: Int, holder: RecyclerView.ViewHolder?) {
        if (holder is ItemHolder) {
            holder.bind(data, position)
            val layoutParams = holder.ivImage.layoutParams
            // The image side is half of the screen width minus 52dp. For example, if the screen is
            // 1080 px wide and dip2px(52f) gives 156, each image is 462 px square.
            val imageWidth = (ScreenUtil.getScreenWidth() - DensityUtils.dip2px(52f)) / 2
            layoutParams.width = imageWidth
            layoutParams.height = imageWidth
            holder.ivImage.layoutParams = layoutParams
            holder.ivImage.requestLayout()
        }
    }

    inner class ItemHolder : RecyclerView.ViewHolder {
        private val rootLayout: RelativeLayout = itemView.findViewById(R.id.rl_root)
        var ivImage: ImageView
        var tvTitle: TextView
        var tvPrice: TextView
        var tvOldPrice: TextView
        var tvCouponLabel: TextView

        constructor(itemView: View) : super(itemView) {
            ivImage = itemView.findViewById(R.id.iv_image)
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvPrice = itemView.findViewById(R.id.tv_price)
            tvOldPrice = itemView.findViewById(R.id.tv_old_price)
            tvCouponLabel = itemView.findViewById(R.id.tv_coupon_label)
            tvOldPrice.paint.flags = tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        fun bind(data: GoodsBean, position: Int) {
            val layoutParams = rootLayout.layoutParams as RecyclerView.LayoutParams
            // Cards whose position parity equals recommendOffset get 20dp left and 6dp right; the
            // others get 6dp left and 20dp right. With a header (offset 1), positions 1 and 3 take
            // the 20dp-left margins. Without one (offset 0), positions 0 and 2 do.
            if (position % 2 == recommendOffset) {
                layoutParams.setMargins(DensityUtils.dip2px(20f), 0, DensityUtils.dip2px(6f), 0)
            } else {
                layoutParams.setMargins(DensityUtils.dip2px(6f), 0, DensityUtils.dip2px(20f), 0)
            }
            ImageLoadUtil.getInstance().setRoundImage(mContext, data.smallPicUrl, R.drawable.bg_mara_square_default, ivImage, 4)
            tvTitle.text = data.name
            if (!TextUtils.isEmpty(data.marketPrice)) {
                var marketPrice = data.marketPrice
                marketPrice = StringUtils.div(marketPrice.toDouble(), 100.0, 2)
                tvPrice.text = String.format(Locale.getDefault(), context.getString(R.string.mall_prices), if (marketPrice.endsWith(".00")) marketPrice.substring(0, marketPrice.length - 3) else marketPrice)
            } else {
                // Cleared so a recycled card does not keep the previous bean's price.
                tvPrice.text = ""
            }

            if (!TextUtils.isEmpty(data.oldPrice)) {
                var oldPriceText = data.oldPrice
                oldPriceText = StringUtils.div(oldPriceText.toDouble(), 100.0, 2)
                tvOldPrice.text = String.format(Locale.getDefault(), context.getString(R.string.mall_prices), if (oldPriceText.endsWith(".00")) oldPriceText.substring(0, oldPriceText.length - 3) else oldPriceText)
                tvOldPrice.visibility = View.VISIBLE
            } else {
                tvOldPrice.visibility = View.GONE
            }

            // Visibility is set on both branches, as with the old price, so a recycled card hides
            // a label left over from an earlier bean.
            if (!TextUtils.isEmpty(data.couponLabel)) {
                tvCouponLabel.text = data.couponLabel
                tvCouponLabel.visibility = View.VISIBLE
            } else {
                tvCouponLabel.visibility = View.GONE
            }

            // A null or empty url leaves the tap with no effect. Otherwise the url opens through
            // Navigator.startWebpageActivity with an empty third argument.
            itemView.setOnClickListener {
                if (!TextUtils.isEmpty(data.url)) {
                    Navigator.startWebpageActivity(mContext, data.url, "")
                }
            }
        }
    }

    /**
     * Header holder with no fields, so the inflated layout is shown as it is.
     */
    inner class RecommendItemHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and checked in onCreateViewHolder.
         */
        const val TYPE_RECOMMEND = 0
        const val TYPE_DATA =1
    }
}
