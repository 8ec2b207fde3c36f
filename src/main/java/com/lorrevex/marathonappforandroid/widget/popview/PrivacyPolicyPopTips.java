/*
 * Centered dialog with three buttons (agree, view agreement and refuse), each calling the matching
 * method on a listener. The layout supplies all the text and the class only wires clicks.
 * setListener must run before any button is tapped, because the handlers call the listener
 * unchecked. None of the handlers dismisses the dialog, so that is left to the listener.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.R;

import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyPolicyPopTips extends CenterPopupView {
    private TextView agree;
    private TextView no_agree;
    private TextView see_agreement;
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public interface OnItemClickListener {
        void agree();

        void seeAgreement();

        void refuse();
    }

    public PrivacyPolicyPopTips(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_privacy_policy_tips_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        agree = findViewById(R.id.agree);
        see_agreement = findViewById(R.id.see_agreement);
        no_agree = findViewById(R.id.no_agree);

        agree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.agree();
            }
        });
        // The view-agreement button reports through its own method, separate from agree and
        // refuse.
        see_agreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.seeAgreement();
            }
        });
        no_agree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.refuse();
            }
        });
    }

    public void setListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
