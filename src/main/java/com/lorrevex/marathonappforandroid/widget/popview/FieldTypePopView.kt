/*
 * Shows a bottom popup with a horizontal list of run field types and reports the tapped type to a
 * caller-supplied callback. The three-argument constructor stores the types and the callback.
 * onCreate binds them to a FieldTypeAdapter and wires the close button.
 */
package com.lorrevex.marathonappforandroid.widget.popview

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.FieldTypeAdapter
import com.lorrevex.marathonappforandroid.bean.field.RunFieldType

import com.lxj.xpopup.core.BottomPopupView

@Suppress("DEPRECATION")
class FieldTypePopView: BottomPopupView {

    private lateinit var mTypes: ArrayList<RunFieldType>
    private lateinit var mListener: OnFieldTypeClick

    /**
     * This constructor leaves mTypes and mListener uninitialised. A popup created only through it
     * would throw when onCreate reads them.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, types: ArrayList<RunFieldType>, listener: OnFieldTypeClick) : this(context) {
        mTypes = types
        mListener = listener
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val adapter = FieldTypeAdapter(context)
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
        adapter.setData(mTypes)
        adapter.setOnItemClick(object : FieldTypeAdapter.OnFieldTypeItemClick {

            override fun onItemClick(type: RunFieldType) {
                // Passes back the adapter's current data list along with the tapped type, cast to
                // ArrayList.
                mListener.fieldTypeClick(type,adapter.datas as ArrayList<RunFieldType>)
            }

        })
    }

    override fun getImplLayoutId(): Int {
        // This layout must contain iv_close and rv_content, which onCreate looks up by id.
        return R.layout.layout_field_type
    }

    interface OnFieldTypeClick {
        fun fieldTypeClick(type: RunFieldType, list: ArrayList<RunFieldType>)
    }
}
