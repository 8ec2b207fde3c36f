/*
 * Shows a drop-down filter with a grid of year options and, under it, a grid of month options for
 * the chosen year, then reports the picked options to a listener. The year list from the
 * constructor is kept in a field and fed to the year adapter in onCreate. Each year option carries
 * its own month list, which the year click handler loads into the month adapter and uses to show
 * or hide the month section. If setOnFilterSelectListener has not been called by confirm time,
 * confirming only closes the popup. Reset calls resetData on both adapters, while confirm passes
 * on one adapter's selection and dismisses.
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

public final class MatchDatePopView extends PartShadowPopupView {
    /**
     * Year options, where each element's getList supplies the months offered once that year is
     * clicked, so a click position indexes straight into this list.
     */
    private final List<OptionsBean> mData;
    /**
     * Null until setOnFilterSelectListener is called, so confirm checks for null before calling
     * it.
     */
    private MatchListDetailViewModel.OnFilterSelectListener mListener;

    public MatchDatePopView(Context context,
                            List<? extends OptionsBean> mData) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mData, "mData");
        // The wildcard list is cast so it can be stored and handed to the adapters as
        // List<OptionsBean>.
        this.mData = (List<OptionsBean>) mData;
    }

    public final List<OptionsBean> getMData() {
        return mData;
    }

    public int getImplLayoutId() {
        return R.layout.layout_match_date_pop;
    }

    public void onCreate() {
        super.onCreate();
        final MatchDetailFilterAdapter yearAdapter =
                new MatchDetailFilterAdapter(getContext(), R.layout.item_match_detail_filter_date);
        RecyclerView rv_year = (RecyclerView) findViewById(R.id.rv_year);
        // Four columns, so for example ten years lay out as rows of 4, 4 and 2.
        rv_year.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_year.setAdapter(yearAdapter);
        final MatchDetailFilterAdapter monthAdapter =
                new MatchDetailFilterAdapter(getContext(), R.layout.item_match_detail_filter_date);
        RecyclerView rv_month = (RecyclerView) findViewById(R.id.rv_month);
        rv_month.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_month.setAdapter(monthAdapter);
        // The month adapter gets no data here; it is filled only when a year with months is
        // clicked.
        yearAdapter.setData(mData);
        yearAdapter.setOnFilterItemClickListener(new MatchDetailFilterAdapter.OnFilterItemClickListener() {
            public void onItemClick(int position) {
                // Months are shown only when the selected year has any
                List<OptionsBean> months = mData.get(position).getList();
                if (months != null && !months.isEmpty()) {
                    TextView tv_month = (TextView) findViewById(R.id.tv_month);
                    Intrinsics.checkNotNullExpressionValue(tv_month, "tv_month");
                    tv_month.setVisibility(View.VISIBLE);
                    RecyclerView rv_month = (RecyclerView) findViewById(R.id.rv_month);
                    Intrinsics.checkNotNullExpressionValue(rv_month, "rv_month");
                    rv_month.setVisibility(View.VISIBLE);
                    monthAdapter.setData(mData.get(position).getList());
                } else {
                    TextView tv_month = (TextView) findViewById(R.id.tv_month);
                    Intrinsics.checkNotNullExpressionValue(tv_month, "tv_month");
                    tv_month.setVisibility(View.GONE);
                    RecyclerView rv_month = (RecyclerView) findViewById(R.id.rv_month);
                    Intrinsics.checkNotNullExpressionValue(rv_month, "rv_month");
                    rv_month.setVisibility(View.GONE);
                }

            }
        });
        ((TextView) findViewById(R.id.tv_rest)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                yearAdapter.resetData();
                monthAdapter.resetData();
            }
        });
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The month label's visibility, set by the year click handler, decides which
                // grid's selection is sent: months when a year with months was last clicked, years
                // otherwise.
                TextView tv_month = (TextView) findViewById(R.id.tv_month);
                Intrinsics.checkNotNullExpressionValue(tv_month, "tv_month");
                if (tv_month.getVisibility() == View.VISIBLE) {
                    if (mListener != null) {
                        mListener.onConfirm(monthAdapter.getSelectData());
                    }
                } else {
                    if (mListener != null) {
                        mListener.onConfirm(yearAdapter.getSelectData());
                    }
                }
                // Dismisses whether or not a listener was set.
                dismiss();
            }
        });
    }

    public final void setOnFilterSelectListener(MatchListDetailViewModel.OnFilterSelectListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        mListener = listener;
    }
}
