/*
 * Shows labels as tappable tags. The caller supplies the item layout, which must contain tv_tag.
 * bindView passes each label to ItemHolder.bind, which sets the text and a click handler. A tag
 * with an empty type and a non-empty id opens the topic list for that id. A typed tag with a
 * non-null route opens that route, which needs the context to be an Activity.
 */
package com.lorrevex.marathonappforandroid.adapter.community

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean
import com.lorrevex.marathonappforandroid.route.RouteManager
import com.lorrevex.marathonappforandroid.util.Navigator

/**
 * layoutResId lets different screens style the tags. Each layout it names must still contain a
 * view with the tv_tag id.
 */
class MomentsTagAdapter( context: Context, private val layoutResId: Int) :
    BaseRecyclerViewAdapter<CommunityBean.LabelsBean>(context) {
    override fun onCreateViewHolder(  parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(layoutResId, parent, false)
        return ItemHolder(view)
    }

    override fun bindView(  bean: CommunityBean.LabelsBean, position: Int, holder: RecyclerView.ViewHolder) {
        if (holder is ItemHolder) {
            holder.bind(bean)
        }
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvTag: TextView = itemView.findViewById(R.id.tv_tag)


        fun bind(bean: CommunityBean.LabelsBean) {

            tvTag.text = bean.title
            // The listener is replaced on each bind, so a recycled tag acts on its current label.
            // A tag without a type and without an id does nothing when tapped.
            tvTag.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {

                        // Without a type the tag opens its topic list, otherwise its route
                        if (TextUtils.isEmpty(bean.type)) {
                            if (!TextUtils.isEmpty(bean.id)) {
                                Navigator.startTopicList( mContext, bean.id)

                            }
                        } else {
                            if (bean.route != null) {
                                RouteManager.getInstance()
                                    .route( bean.route, context as Activity)
                            }

                        }

                }

            })
        }

    }
}
