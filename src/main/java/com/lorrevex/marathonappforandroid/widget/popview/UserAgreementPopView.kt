/*
 * Shows a centered notice about data collection and permission use, with two tappable links and
 * two buttons. The text is built in onCreate from successive appends and two clickable phrases.
 * Each button stores false under "user_agreement_privacy" through SpUtil, starts PermissionUtil's
 * permission check and closes the popup.
 */
package com.lorrevex.marathonappforandroid.widget.popview

import android.app.Activity
import android.content.Context
import android.widget.TextView

import com.lorrevex.marathonappforandroid.R
import com.lorrevex.marathonappforandroid.util.Navigator
import com.lorrevex.marathonappforandroid.util.SpUtil
import com.lorrevex.marathonappforandroid.util.SpannableStringUtils
import com.lorrevex.marathonappforandroid.util.permission.PermissionUtil
import com.lorrevex.marathonappforandroid.widget.AlignTextView

import com.lxj.xpopup.core.CenterPopupView

class UserAgreementPopView(context: Context): CenterPopupView(context) {

    private lateinit var tvContent: AlignTextView
    private lateinit var tvAgree: TextView
    private lateinit var tv_refuse: TextView

    override fun onCreate() {
        super.onCreate()

        tvContent = findViewById(R.id.tv_content)
        tvAgree = findViewById(R.id.tv_agree)
        tv_refuse = findViewById(R.id.tv_refuse)

        tvAgree.setOnClickListener {
            SpUtil.getInstance().setBoolean("user_agreement_privacy",false)
            // The popup's context must be an Activity. Any other context makes this cast throw
            // ClassCastException.
            PermissionUtil.getInstance().checkPermission(context as Activity)
            dismiss()
        }

        tv_refuse.setOnClickListener {
            SpUtil.getInstance().setBoolean("user_agreement_privacy",false)
            PermissionUtil.getInstance().checkPermission(context as Activity)

            dismiss()
        }

        // The order of the appends sets the order of the text on screen, and each numbered line is
        // followed by a line break.
        tvContent.append( "1. 在使用过程中，我们会收集、使用设备标识信息，用于内容推荐。")
        tvContent.append("\n")
        tvContent.append( "2. 我们可能会申请位置权限，用于帮助GPS定位及相关内容的推荐。")
        tvContent.append("\n")
        tvContent.append( "3. 点击可查看完整版" )
        // Passes the phrase, a link color and a callback. When the phrase is tapped, the callback
        // runs Navigator.startUacActivity.
        SpannableStringUtils.setTextViewClick(tvContent,"《用户协议》", context.resources.getColor(R.color.color_448de9), object : SpannableStringUtils.SpannableStringClickback {
            override fun onClick() {
                Navigator.startUacActivity(context)
            }

        })
        tvContent.append("及")

        // Same pattern as the first link, but its callback runs Navigator.startPrivacyPolicy.
        SpannableStringUtils.setTextViewClick(tvContent,"《隐私政策》", context.resources.getColor(R.color.color_448de9), object : SpannableStringUtils.SpannableStringClickback {
            override fun onClick() {
                Navigator.startPrivacyPolicy(context)
            }

        })
        tvContent.append(  "以便您了解我们使用、共享和存储的信息情况。")
        // Two line breaks leave a blank line before the closing sentence.
        tvContent.append("\n")
        tvContent.append("\n")
        tvContent.append("如果您同意请点击下面的按钮以接受我们的服务。")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_user_agreement_pop
    }
}
