/*
 * Binds social mailbox messages into a RecyclerView list, one ItemHolder per row inflated from
 * item_social_mail. bindView passes each MessagesBean and its position to ItemHolder.bind. bind
 * sets the row margins, the sender avatar and badge, and the time, then hides every content
 * section and shows only the one matching content.type. Text messages go through htmlToSpannable,
 * which turns HTML links into clickable spans that open an in-app web page. Rows are recycled, so
 * bind resets visibility, text and click listeners on every call to keep no state from a previous
 * message.
 */
package com.lorrevex.marathonappforandroid.adapter

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.bean.notice.MailListBean.MessagesBean
import com.lorrevex.marathonappforandroid.route.RouteManager
import com.lorrevex.marathonappforandroid.util.DensityUtils
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil
import com.lorrevex.marathonappforandroid.util.Navigator
import com.lorrevex.marathonappforandroid.widget.dragscaleview.util.StringUtils

import java.util.Locale

/**
 * 社交信箱adapter 
 */
class SocialMailAdapter(context: Context) : BaseRecyclerViewAdapter<MessagesBean>(context) {

    /**
     * Looks up the row's views once per inflated row; bind must run for each position to overwrite
     * whatever the previous message left.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: LinearLayout = itemView.findViewById(R.id.ll_root)
        // 时间
        val timeText: TextView = itemView.findViewById(R.id.tv_time)
        // 头像
        val avatarImage: ImageView = itemView.findViewById(R.id.img_avatar)
        // 大v
        val vipImage: ImageView = itemView.findViewById(R.id.iv_vip)
        // title
        val titleText: TextView = itemView.findViewById(R.id.tv_title)
        // 商品卡
        val goodsLayout: LinearLayout = itemView.findViewById(R.id.ll_goods)
        val goodsImage: ImageView = itemView.findViewById(R.id.iv_goods)
        val goodsNameText: TextView = itemView.findViewById(R.id.tv_goods_content)
        val priceText: TextView = itemView.findViewById(R.id.tv_price)
        // 比赛卡
        val matchLayout: LinearLayout = itemView.findViewById(R.id.ll_match)
        val matchImage: ImageView = itemView.findViewById(R.id.iv_match)
        val matchNameText: TextView = itemView.findViewById(R.id.tv_match_content)
        // 文字内容
        val contentText: TextView = itemView.findViewById(R.id.tv_content)

        fun bind(data: MessagesBean, i: Int) {
            val layoutParams = rootLayout.layoutParams as RecyclerView.LayoutParams
            // Only the last row gets a 97dp bottom margin instead of 5dp; with 10 items, only i ==
            // 9 takes this branch. The top margin is 15dp either way.
            if (i == mData.size - 1) {
                layoutParams.setMargins(0, DensityUtils.dip2px(15f), 0, DensityUtils.dip2px(97f))
            } else {
                layoutParams.setMargins(0, DensityUtils.dip2px(15f), 0, DensityUtils.dip2px(5f))
            }
            // Assigning layoutParams back makes the view apply the changed margins.
            rootLayout.layoutParams = layoutParams

            if (data.fromUser != null) {
                // The badge shows if either flag is set. When both are true, the merchant image is
                // set last, so it wins.
                vipImage.visibility = if (data.fromUser.isVip || data.fromUser.isMerchant) View.VISIBLE else View.GONE
                if (data.fromUser.isVip) {
                    vipImage.setImageResource(R.drawable.ic_vip_big)
                }
                if (data.fromUser.isMerchant) {
                    vipImage.setImageResource(R.drawable.ic_merchant_big)
                }
                ImageLoadUtil.getInstance().setCircleImage(mContext, data.fromUser.headImg, R.drawable.ic_avatar_default, avatarImage)
                avatarImage.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Tapping the avatar casts mContext to Activity and opens the sender's
                        // profile with the uid and merchant flag.
                        Navigator.startUserInfo(mContext as Activity, data.fromUser.uid, "", data.fromUser.isMerchant)
                    }
                })
            } else {
                // With no sender, the badge, avatar and listener are reset so a recycled row does
                // not show the previous sender.
                vipImage.visibility = View.GONE
                avatarImage.setImageResource(R.drawable.ic_avatar_default)
                avatarImage.setOnClickListener(null)
            }

            timeText.text = data.happen

            // 重置所有卡包UI显示
            goodsLayout.visibility = View.GONE
            matchLayout.visibility = View.GONE
            contentText.visibility = View.GONE
            titleText.visibility = View.GONE

            if (data.content != null) {

                titleText.visibility = if (TextUtils.isEmpty(data.content.head)) View.GONE else View.VISIBLE
                titleText.text = data.content.head
                when (data.content.type) {
                // 商品card
                    "goodsCard" -> {
                        goodsLayout.visibility = View.VISIBLE
                        ImageLoadUtil.getInstance().setRoundImage(mContext, data.content.img, 0, goodsImage, 2)
                        goodsNameText.text = data.content.goodsName

                        if (!TextUtils.isEmpty(data.content.goodsPrice)) {
                            var temp: String = StringUtils.div(data.content.goodsPrice.toDouble(), 100.0, 2)
                            temp = String.format(Locale.getDefault(), context.getString(R.string.mall_prices), if (temp.endsWith(".00")) temp.substring(0, temp.length - 3) else temp)
                            priceText.text = temp
                        } else {
                            // Clears the price so a recycled row keeps no old value.
                            priceText.text = ""
                        }
                    }

                // 赛事card
                    "matchCard" -> {
                        matchLayout.visibility = View.VISIBLE
                        // Unlike the goods image, which passes 0, the match image uses
                        // bg_match_banner_error as its fallback resource.
                        ImageLoadUtil.getInstance().setRoundImage(mContext, data.content.img, R.drawable.bg_match_banner_error, matchImage, 2)
                        matchNameText.text = data.content.matchName
                    }

                // 文字消息
                    else -> {
                        // Any other type, including null, is shown as text; LinkMovementMethod is
                        // needed for the ClickableSpans to receive taps.
                        contentText.text = htmlToSpannable(data.content.text)
                        contentText.movementMethod = LinkMovementMethod.getInstance()
                        contentText.visibility = View.VISIBLE
                    }
                }
            }

            // A row tap routes through RouteManager only when a route exists; otherwise the
            // listener is cleared so a recycled row cannot route to a stale target.
            if (data.route != null) {
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        RouteManager.getInstance().route(data.route, context as Activity)
                    }
                })
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }

    /**
     * Replaces each HTML link with a ClickableSpan over the same range that opens the URL through
     * Navigator.startWebpageActivity, drawn without an underline and in color_4a90e2. Empty input,
     * or a parse result that is not a SpannableStringBuilder, returns the input text unparsed.
     */
    fun htmlToSpannable(html: String): SpannableStringBuilder {
        if (!TextUtils.isEmpty(html)) {
            val spannableStringBuilder = Html.fromHtml(html) as Spanned
            // The spans can be edited only when the Spanned is actually a SpannableStringBuilder;
            // otherwise control falls to the raw-text return below, with the tags still in it.
            if (spannableStringBuilder is SpannableStringBuilder) {
                val urls = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, URLSpan::class.java)
                if (urls != null && urls.isNotEmpty()) {
                    for (span in urls) {
                        // start and end are read before removeSpan, because a removed span no
                        // longer has a position.
                        val start = spannableStringBuilder.getSpanStart(span)
                        val end = spannableStringBuilder.getSpanEnd(span)

                        if (span is URLSpan) {
                            val url = span.url
                            // Removing the original URLSpan stops its default link handling from
                            // firing alongside the custom click.
                            spannableStringBuilder.removeSpan(span)
                            val myURLSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    if (!TextUtils.isEmpty(url)) {
                                        Navigator.startWebpageActivity(context, url, "")
                                    }
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    ds.isUnderlineText = false
                                }
                            }
                            // INCLUSIVE_EXCLUSIVE lets the click span extend over text inserted at
                            // its start; the colour span grows in neither direction.
                            spannableStringBuilder.setSpan(myURLSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4a90e2)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                return spannableStringBuilder
            }
        }
        return SpannableStringBuilder(html)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return ItemHolder(layoutInflater.inflate(R.layout.item_social_mail, parent, false))
    }

    override fun bindView(data: MessagesBean, i: Int, holder: RecyclerView.ViewHolder?) {
        // Holders of any other type are left unbound.
        when (holder) {
            is ItemHolder -> {
                holder.bind(data, i)
            }
        }
    }

}
