/*
 * Centered two-choice popup whose not_withdraw and still_withdraw texts each forward a tap to the
 * matching OnItemClickListener method. Neither handler dismisses the popup, so the listener has to
 * close it.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.R;

import com.lxj.xpopup.core.CenterPopupView;

public class WithdrawPrivacyPolicyPop extends CenterPopupView {
    private Context mContext;
    private TextView notWithdraw, stillWithdraw;
    private OnItemClickListener onItemClickListener;

    public WithdrawPrivacyPolicyPop(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_withdraw_privacy_policy_pop;
    }

    /**
     * Each handler checks the listener for null because setListener is optional.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        notWithdraw = findViewById(R.id.not_withdraw);
        stillWithdraw = findViewById(R.id.still_withdraw);

        notWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.notWithdraw();
                }
            }
        });

        stillWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.stillWithdraw();
                }
            }
        });

    }

    /**
     * Can be called at any time, since the handlers read the field when tapped; with no listener
     * set, taps do nothing.
     */
    public void setListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void notWithdraw();

        void stillWithdraw();
    }
}
