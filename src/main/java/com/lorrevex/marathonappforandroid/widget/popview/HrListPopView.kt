/*
 * Shows a bottom popup listing heart-rate devices and forwards pairing choices to an
 * HrListClickListener. addData appends devices to mData and refreshes the adapter if it exists.
 * onCreate builds the adapter from mData, so devices added before the popup is created still
 * appear. Tapping a paired device asks for confirmation before cancelling the pairing. Tapping an
 * unpaired device stops the current one, marks it as paired, and requests pairing. Dismissing the
 * popup clears mData.
 */
package com.lorrevex.marathonappforandroid.widget.popview

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.adapter.HrDeviceAdapter
import com.lorrevex.marathonappforandroid.bean.UiHrDevice
import com.lorrevex.marathonappforandroid.util.DialogUtil

import com.lxj.xpopup.core.BottomPopupView

class HrListPopView : BottomPopupView {

    private lateinit var ivClose: ImageView
    private lateinit var rvContent: RecyclerView

    /**
     * Stays null until onCreate calls initAdapter. addData uses safe calls, so it can run before
     * that without effect on the adapter.
     */
    internal var mHrDeviceAdapter: HrDeviceAdapter?= null
    internal var mListener: HrListClickListener? = null
    /**
     * The popup's own device list, handed to the adapter and appended to by addData.
     */
    private val mData = ArrayList<UiHrDevice>()

    constructor(context: Context) : super(context)
    constructor(context: Context, listener: HrListClickListener) : this(context) {
        mListener = listener
    }

    private fun initAdapter(){
        mHrDeviceAdapter = HrDeviceAdapter(context, View.OnClickListener {
            if (it != null){
                if (it.tag != null && it.tag is UiHrDevice){
                    val device = it.tag as UiHrDevice
                    if (device.isPaired){
                        // Only the positive button acts: it calls cancelDevice and then clears the
                        // flag locally. The negative button has a null listener, so nothing
                        // changes.
                        DialogUtil.show(context, 0, R.string.hr_device_cancel_pairing_confirm,
                            R.string.dialog_ok, R.string.dialog_cancel,
                            DialogInterface.OnClickListener { di: DialogInterface?, i: Int ->
                                mListener?.cancelDevice()
                                    device.isPaired = false
                                    mHrDeviceAdapter?.notifyDataSetChanged()
                            }, null)
                    }else{
                        // stopDevice is called before the flags change and before tryPairDevice.
                        mListener?.stopDevice()
                        // Flags exactly the devices whose address matches the tapped one. For
                        // example, with A paired and B tapped, afterwards only B is marked as
                        // paired.
                        for (position in 0 until (mHrDeviceAdapter?.itemCount ?: 0)){
                            (mHrDeviceAdapter!!.getItem(position) as UiHrDevice).isPaired = (mHrDeviceAdapter!!.getItem(position) as UiHrDevice).address == device.address
                        }
                        mHrDeviceAdapter?.notifyDataSetChanged()
                        mListener?.tryPairDevice(device.name,device.address)
                    }
                }
            }
        })
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = mHrDeviceAdapter
        // Passes the same mData instance that addData later appends to.
        mHrDeviceAdapter!!.setData(mData)
        if (mData.isNotEmpty()){
            mHrDeviceAdapter?.notifyDataSetChanged()
        }
    }

    fun addData(data: UiHrDevice){
        mData.add(data)
        mHrDeviceAdapter?.setData(mData)
        mHrDeviceAdapter?.notifyDataSetChanged()
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById<ImageView>(R.id.iv_close)
        rvContent = findViewById<RecyclerView>(R.id.rv_content)
        ivClose.setOnClickListener {
            dismiss()
        }
        initAdapter()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing after dismiss means a reused popup starts empty until addData is called again.
        mData.clear()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_hr_list_pop
    }

    interface HrListClickListener {
        fun stopDevice()
        fun tryPairDevice(name:String,address:String)
        fun cancelDevice()
    }
}
