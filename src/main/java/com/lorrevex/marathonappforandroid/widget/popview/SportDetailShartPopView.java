/*
 * Shows a bottom sheet of share options and forwards the tapped option to OnSportShartPopClick, or
 * dismisses on the close icon. Whether the field option appears is fixed in onCreate from
 * setCanShareField, so that setter must run before the popup is created.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;

import java.util.Objects;

import com.lxj.xpopup.core.BottomPopupView;

public final class SportDetailShartPopView extends BottomPopupView implements View.OnClickListener {
    public interface OnSportShartPopClick {
        void waterClick();

        void longPicClick();

        void cardClick();

        void fieldClick();
    }

    private OnSportShartPopClick mSportShartClick;
    /**
     * False unless it is set, which hides the field option.
     */
    private boolean mCanShareField;

    public SportDetailShartPopView(Context context, OnSportShartPopClick sportShartClick) {
        this(context);
        mSportShartClick = sportShartClick;
    }

    public SportDetailShartPopView(Context context) {
        super(context);
    }

    public void setCanShareField(boolean canShareField) {
        mCanShareField = canShareField;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.layout_sport_detail_share_pop;
    }

    @Override
    public void onClick(View v) {
        // Views are looked up by id on each click rather than kept in fields, and the clicked view
        // is matched against each option row in turn.
        if (Objects.equals(v, findViewById(R.id.ll_watermark))) {
            mSportShartClick.waterClick();
        } else if (Objects.equals(v, findViewById(R.id.ll_longpic))) {
            mSportShartClick.longPicClick();
        } else if (Objects.equals(v, findViewById(R.id.ll_card))) {
            mSportShartClick.cardClick();
        } else if (Objects.equals(v, findViewById(R.id.ll_field))) {
            mSportShartClick.fieldClick();
        } else if (Objects.equals(v, findViewById(R.id.iv_close))) {
            dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.ll_watermark).setOnClickListener(this);
        findViewById(R.id.ll_longpic).setOnClickListener(this);
        findViewById(R.id.ll_card).setOnClickListener(this);
        findViewById(R.id.ll_field).setOnClickListener(this);
        // GONE removes the field row from the layout entirely when sharing it is not allowed.
        findViewById(R.id.ll_field).setVisibility(mCanShareField ? View.VISIBLE : View.GONE);
    }
}
