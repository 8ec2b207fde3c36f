/*
 * Fills ranking rows from RankBean items, each with a rounded image, a title, a market price built
 * from two text size spans and an optional struck-through old price. onCreateViewHolder inflates
 * item_ranking_list_spu into an ItemHolder, bindView passes each bean and its position to
 * ItemHolder.bind, and bind reads the adapter's mData size to find the last row. Tapping a row
 * hands the bean's route to RouteManager.
 */
package com.lorrevex.marathonappforandroid.adapter.community

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter
import com.lorrevex.marathonappforandroid.bean.community.RankingListSpuBean
import com.lorrevex.marathonappforandroid.route.RouteManager
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil
import com.lorrevex.marathonappforandroid.widget.dragscaleview.util.StringUtils
import java.util.Locale

class RankingListSpuAdapter(
    context: Context
) : BaseRecyclerViewAdapter<RankingListSpuBean.RankBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_ranking_list_spu, parent, false)
        return ItemHolder(view)
    }

    /**
     * Holders of any other type are skipped, so only ItemHolder rows get bound.
     */
    override fun bindView(data: RankingListSpuBean.RankBean, position: Int, holder: RecyclerView.ViewHolder) {
        if (holder is ItemHolder) {
            holder.bind(data, position)
        }
    }


    inner class ItemHolder : RecyclerView.ViewHolder {
        private val rootLayout: RelativeLayout = itemView.findViewById(R.id.rl_root)
        private val image: ImageView = itemView.findViewById(R.id.iv_image)
        private val goodsSign: TextView = itemView.findViewById(R.id.tv_goods_sign)
        private val title: TextView = itemView.findViewById(R.id.tv_title)
        private val marketPrice: TextView = itemView.findViewById(R.id.tv_market_price)
        private val oldPrice: TextView = itemView.findViewById(R.id.tv_old_price)

        constructor(itemView: View) : super(itemView) {
            // The strike-through flag is set once per holder because the same view is reused for
            // every bean it later shows.
            oldPrice.paint.flags = oldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        fun bind(data: RankingListSpuBean.RankBean, position: Int) {
            // The first row gets a 20dp top margin and the others 15dp. Only the last row (index
            // mData.size - 1) gets a 20dp bottom margin, so a one-row list gets both. Margins are
            // set on every bind because a recycled view keeps the previous row's values.
            val layoutParams = rootLayout.layoutParams as RecyclerView.LayoutParams
            layoutParams.topMargin = if (position == 0) DensityUtils.dip2px(20f) else DensityUtils.dip2px(15f)
            layoutParams.bottomMargin = if (position == mData.size - 1) DensityUtils.dip2px(20f) else 0
            rootLayout.layoutParams = layoutParams

            ImageLoadUtil.getInstance().setRoundImage(mContext, data.pic, 0, image, 4)
            title.text = data.title

            // Cleared first because the price is built with append. Without this, a recycled row
            // would show its old price followed by the new one.
            marketPrice.text = ""
            if (!TextUtils.isEmpty(data.marketPrice)) {
                // The yen sign gets its own 12dp size span, smaller than the 19dp span on the
                // number.
                val prefix = SpannableString("¥")
                prefix.setSpan(
                    AbsoluteSizeSpan(DensityUtils.dip2px(12f)),
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                marketPrice.append(prefix)

                // The price string is parsed as a double, and a non-numeric value throws
                // NumberFormatException. It is passed to StringUtils.div with 100.0 and scale 2,
                // and a result ending in ".00" loses those three characters: "25.00" shows as "25"
                // while "25.50" stays.
                var temp = StringUtils.div(java.lang.Double.valueOf(data.marketPrice), 100.0, 2)
                if (temp.endsWith(".00")) temp = temp.substring(0, temp.length - 3)
                val priceStr = SpannableString(temp)
                priceStr.setSpan(
                    AbsoluteSizeSpan(DensityUtils.dip2px(19f)),
                    0,
                    temp.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                marketPrice.append(priceStr)
            }

            if (!TextUtils.isEmpty(data.oldPrice)) {
                oldPrice.visibility = View.VISIBLE
                var temp = StringUtils.div(java.lang.Double.valueOf(data.oldPrice), 100.0, 2)
                // Uses the same ".00" trimming as the market price, then puts the result into the
                // mall_prices format string with the default locale.
                oldPrice.text = String.format(Locale.getDefault(), mContext.getString(R.string.mall_prices), if (temp.endsWith(".00")) temp.substring(0, temp.length - 3) else temp)
            } else {
                oldPrice.visibility = View.GONE
            }

            // A null route makes the tap do nothing. The context in scope is cast to Activity, so
            // anything else throws ClassCastException on tap.
            itemView.setOnClickListener {
                if (data.route != null) {
                    RouteManager.getInstance().route(data.route, context as Activity)
                }
            }
        }
    }
}
