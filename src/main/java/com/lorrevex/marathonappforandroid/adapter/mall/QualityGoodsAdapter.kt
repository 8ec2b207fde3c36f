/*
 * Binds SharpGoodsMixBean items into cards made of a rounded image and a title, using
 * item_mall_quality_goods for every row. bindView passes each bean and its position to
 * ItemHolder.bind. bind sets side margins from the position and the adapter's mData size, and
 * makes a tap open the bean's url through Navigator.
 */
package com.lorrevex.marathonappforandroid.adapter.mall

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter
import com.lorrevex.marathonappforandroid.bean.mall.MallGoodsBean
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil
import com.lorrevex.marathonappforandroid.util.Navigator

class QualityGoodsAdapter(
    context: Context
) : BaseRecyclerViewAdapter<MallGoodsBean.SharpGoodsMixBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_mall_quality_goods, parent, false)
        return ItemHolder(view)
    }

    override fun bindView(data: MallGoodsBean.SharpGoodsMixBean, position: Int, holder: RecyclerView.ViewHolder?) {
        if (holder is ItemHolder) {
            holder.bind(data, position)
        }
    }

    inner class ItemHolder : RecyclerView.ViewHolder {
        private val rootLayout: LinearLayout = itemView.findViewById(R.id.ll_root)
        val ivImage: ImageView = itemView.findViewById(R.id.iv_image)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)

        constructor(itemView: View) : super(itemView)

        fun bind(data: MallGoodsBean.SharpGoodsMixBean, position: Int) {
            val layoutParams = rootLayout.layoutParams as RecyclerView.LayoutParams
            // Index 0 gets a 20dp left margin. The last index, when it is not 0, gets 10dp left
            // and 20dp right, and every other index gets 10dp left only. A one-item list therefore
            // gets just the 20dp left margin and no right margin; three items get 20/0, 10/0 and
            // 10/20 (left/right).
            if (position > 0 && position == mData.size - 1) {
                layoutParams.setMargins(DensityUtils.dip2px(10f), 0, DensityUtils.dip2px(20f), 0)
            } else if (position == 0) {
                layoutParams.setMargins(DensityUtils.dip2px(20f), 0, 0, 0)
            } else {
                layoutParams.setMargins(DensityUtils.dip2px(10f), 0, 0, 0)
            }
            rootLayout.layoutParams = layoutParams
            // bg_match_banner_error is passed along with the bean's image url and the view.
            ImageLoadUtil.getInstance().setRoundImage(mContext, data.image, R.drawable.bg_match_banner_error, ivImage, 4)
            tvTitle.text = data.title
            // A null or empty url makes the tap do nothing; otherwise it opens through
            // Navigator.startWebpageActivity with an empty third argument.
            itemView.setOnClickListener {
                if (!TextUtils.isEmpty(data.url)) {
                    Navigator.startWebpageActivity(mContext, data.url, "")
                }
            }
        }
    }
}
