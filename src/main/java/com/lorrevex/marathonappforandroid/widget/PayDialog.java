/*
 * Bottom dialog that lets the user choose one payment channel and reports it to a
 * PaySelectionListener. Every channel row starts hidden, and callers reveal rows with
 * enableChannel or enableChannels and chain the other setters. Each radio button carries its
 * PayChannel as its tag. Row clicks and direct checks both go through selectChannel, which keeps
 * only the matching button checked. Confirm reports the checked channel, or shows a toast if none
 * is checked. Close and cancel report PayChannel.NONE, and every report dismisses the dialog.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.pay.PayChannel;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式选择弹框
 */

public class PayDialog extends BottomDialog implements View.OnClickListener {
    /**
     * 支付方式选择回调
     */
    @FunctionalInterface
    public interface PaySelectionListener {
        /**
         * 支付方式选择回调
         */
        void payWith(PayChannel channel);
    }

    /**
     * Clickable rows, hidden by the constructor until enableChannel shows them.
     */
    private View vAlipay;
    private View vWechat;
    private View vCmb;
    private View vUnionpay;
    private View vUnionSEpay;
    private TextView btnConfirm;

    /**
     * May be null; reportPayWith then only dismisses.
     */
    private PaySelectionListener mListener;

    /**
     * Holds only the buttons found in the layout, in the order they were registered in the
     * constructor.
     */
    private List<AppCompatRadioButton> mPayChannelRadioButtons = new ArrayList<>();

    public PayDialog(Context context) {
        super(context);
        // Cancelling counts as an explicit NONE choice, so the listener hears about it.
        setOnCancelListener((dialog -> this.reportPayWith(PayChannel.NONE)));
        setCancelable(true);
        // These ids come from the layout that initView sets.
        vAlipay = findViewById(R.id.v_alipay);
        vAlipay.setOnClickListener(this);
        vWechat = findViewById(R.id.v_wechat);
        vWechat.setOnClickListener(this);
        vCmb = findViewById(R.id.v_cmb);
        vCmb.setOnClickListener(this);
        vUnionpay = findViewById(R.id.v_unionpay);
        vUnionpay.setOnClickListener(this);
        vUnionSEpay = findViewById(R.id.v_unionsepay);
        vUnionSEpay.setOnClickListener(this);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);

        initPayChannelButton(R.id.rb_alipay, PayChannel.ALIPAY);
        initPayChannelButton(R.id.rb_wechat, PayChannel.WECHAT);
        initPayChannelButton(R.id.rb_cmb, PayChannel.CMB);
        initPayChannelButton(R.id.rb_unionpay, PayChannel.UNIONPAY);
        initPayChannelButton(R.id.rb_unionsepay, PayChannel.UNIONSEPAY);

        //控制支付按钮
        vAlipay.setVisibility(View.GONE);
        vWechat.setVisibility(View.GONE);
        vCmb.setVisibility(View.GONE);
        vUnionpay.setVisibility(View.GONE);
        vUnionSEpay.setVisibility(View.GONE);
    }

    private AppCompatRadioButton initPayChannelButton(int resId, PayChannel channel) {
        // An id absent from the layout yields null, and that button is simply skipped.
        AppCompatRadioButton btnSel = (AppCompatRadioButton) findViewById(resId);
        if (btnSel != null) {
            mPayChannelRadioButtons.add(btnSel);
            // The tag is how selectChannel and reportPayWithCurrent map a button back to its
            // channel.
            btnSel.setTag(channel);
            btnSel.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only check events are acted on. The unchecks made by selectChannel trigger this
                // listener again but do nothing, so no loop arises.
                if (isChecked) selectChannel(channel);
            });
        }
        return btnSel;
    }

    private void reportPayWith(PayChannel channel) {
        // The listener runs before dismiss, and the dialog closes whether or not a listener is
        // set.
        if (mListener != null)
            mListener.payWith(channel);
        dismiss();
    }

    private void reportPayWithCurrent() {
        PayChannel channel = PayChannel.NONE;
        // If several buttons were checked, the last one in list order would win, since each
        // checked match overwrites channel.
        for (int i = 0; i < mPayChannelRadioButtons.size(); i++) {
            RadioButton btn = mPayChannelRadioButtons.get(i);
            if (btn == null || btn.getTag() == null || !(btn.getTag() instanceof PayChannel))
                continue;
            if (btn.isChecked())
                channel = (PayChannel) btn.getTag();
        }
        // With nothing checked, the dialog stays open and shows a hint instead of reporting.
        if (channel == PayChannel.NONE) {
            ToastUtil.showToast(R.string.select_pay_channel);
        } else {
            reportPayWith(channel);
        }
    }

    /**
     * 设置确定按钮文字
     */
    public PayDialog confirmText(String text) {
        btnConfirm.setText(text);
        return this;
    }

    /**
     * 启用支付渠道
     */
    public PayDialog enableChannel(PayChannel channel) {
        // NONE, null or any other channel falls through and changes nothing. Repeat calls are
        // harmless.
        if (channel == PayChannel.WECHAT) {
            vWechat.setVisibility(View.VISIBLE);
        } else if (channel == PayChannel.ALIPAY) {
            vAlipay.setVisibility(View.VISIBLE);
        } else if (channel == PayChannel.CMB) {
            vCmb.setVisibility(View.VISIBLE);
        } else if (channel == PayChannel.UNIONPAY) {
            vUnionpay.setVisibility(View.VISIBLE);
        } else if (channel == PayChannel.UNIONSEPAY) {
            vUnionSEpay.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 启用支付渠道
     */
    public PayDialog enableChannels(PayChannel... channels) {
        // A null array is ignored, while an empty one enables nothing.
        if (channels == null) return this;

        for (PayChannel channel : channels)
            enableChannel(channel);

        return this;
    }

    @Override
    public void initView() {
        // Sets the layout whose ids the constructor looks up.
        setContentView(R.layout.dialog_pay);
    }

    @Override
    public void onClick(View v) {
        // Row clicks only select a channel; nothing is reported until confirm is pressed.
        switch (v.getId()) {
            case R.id.v_alipay:
                selectChannel(PayChannel.ALIPAY);
                break;
            case R.id.v_wechat:
                selectChannel(PayChannel.WECHAT);
                break;
            case R.id.v_cmb:
                selectChannel(PayChannel.CMB);
                break;
            case R.id.v_unionpay:
                selectChannel(PayChannel.UNIONPAY);
                break;
            case R.id.v_unionsepay:
                selectChannel(PayChannel.UNIONSEPAY);
                break;
            case R.id.btn_confirm:
                reportPayWithCurrent();
                break;
            // Reached by btn_close, which reports NONE and dismisses like a cancel.
            default:
                reportPayWith(PayChannel.NONE);
                break;
        }
    }

    /**
     * 将支付方式选择上报到
     *
     * @param listener 支付方式选择回调
     */
    public PayDialog reportTo(PaySelectionListener listener) {
        // Replaces any earlier listener and returns this, so it can be chained after
        // enableChannels.
        mListener = listener;
        return this;
    }

    /**
     * 选择支付方式
     *
     * @param channel 要选中的支付方式
     */
    public PayDialog selectChannel(PayChannel channel) {
        // A null channel leaves the current selection untouched. A channel with no button, such as
        // NONE, unchecks every button.
        if (channel == null) return this;
        for (int i = 0; i < mPayChannelRadioButtons.size(); i++) {
            RadioButton btn = mPayChannelRadioButtons.get(i);
            if (btn == null) continue;
            PayChannel tagChannel = (PayChannel) btn.getTag();
            // Each button ends up checked only when its tag equals channel, so switching channels
            // clears the previous choice.
            btn.setChecked(btn.getTag() != null && btn.getTag() instanceof PayChannel && tagChannel.equals(channel));
        }
        return this;
    }
}
