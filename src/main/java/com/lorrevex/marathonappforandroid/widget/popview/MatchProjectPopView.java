/*
 * Shows a drop-down filter with a three-column grid of options, can pre-select earlier choices,
 * and hands the selection to a listener on confirm. The constructor stores the options and the
 * previous selection, and onCreate builds the grid from them. The reset and confirm buttons both
 * act on that single adapter. To receive the result, the listener must be set through
 * setOnFilterSelectListener before confirm.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.match.MatchDetailFilterAdapter;
import com.lorrevex.marathonappforandroid.bean.matchFilter.OptionsBean;
import com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel;

import java.util.List;

import com.lxj.xpopup.impl.PartShadowPopupView;

import kotlin.jvm.internal.Intrinsics;

public final class MatchProjectPopView extends PartShadowPopupView {
    private final List<OptionsBean> mData;
    private MatchListDetailViewModel.OnFilterSelectListener mListener;
    /**
     * Earlier choices passed to the adapter when the grid is built; an empty list means
     * setSelectData is not called at all.
     */
    private final List<String> mSelectDate;

    public MatchProjectPopView(Context context,
                               List<? extends OptionsBean> mData,
                               List<String> mSelectDate) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mData, "mData");
        Intrinsics.checkNotNullParameter(mSelectDate, "mSelectDate");
        this.mData = (List<OptionsBean>) mData;
        this.mSelectDate = mSelectDate;
    }

    public final List<OptionsBean> getMData() {
        return mData;
    }

    public int getImplLayoutId() {
        return R.layout.layout_match_project_pop;
    }

    public void onCreate() {
        super.onCreate();
        final MatchDetailFilterAdapter adapter =
                new MatchDetailFilterAdapter(getContext(), R.layout.item_match_detail_filter);
        RecyclerView rv_content = (RecyclerView) findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_content.setAdapter(adapter);
        // setData runs before setSelectData, so the earlier selection is applied after the options
        // are loaded.
        adapter.setData(mData);

        if (!mSelectDate.isEmpty()) {
            adapter.setSelectData(mSelectDate);
        }
        ((TextView) findViewById(R.id.tv_rest)).setOnClickListener(new View.OnClickListener() {
            // Only calls resetData on the adapter; the popup stays open.
            public final void onClick(View it) {
                adapter.resetData();
            }
        });
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The selection is read at click time, so it reflects any reset done before
                // confirming; without a listener, confirm only dismisses.
                if (mListener != null) {
                    mListener.onConfirm(adapter.getSelectData());
                }

                dismiss();
            }
        });
    }

    public final void setOnFilterSelectListener(MatchListDetailViewModel.OnFilterSelectListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        mListener = listener;
    }
}
