/*
 * Bottom popup that shows sport types in a three-column grid. The item at mPosition uses a
 * highlighted layout and image, and the other items use alternate ones. Tapping an item moves
 * mPosition, stores a type code through SportType.setSelected and rebinds the grid. Tapping an
 * item's icon opens the sport list for that item's type. The adapter holds mData itself, so the
 * constructor and UpData refill that same list in place. onCreate wires the settings and start
 * listeners and makes a tap on the root view dismiss the popup.
 */
package com.lorrevex.marathonappforandroid.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.adapter.clothing.QuickAdapter;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.run.SportTypeBean;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.core.BottomPopupView;

public class RunDialog extends BottomPopupView {
    private View root_view;
    private RecyclerView rv_view;
    private TextView tv_start;
    private ImageView iv_settings;
    private FragmentActivity mContext;
    /**
     * Index of the highlighted item. It starts at 0, not at the stored selection, so the first
     * item is highlighted when the popup opens.
     */
    private int mPosition = 0;
    private View.OnClickListener settingListener;
    private View.OnClickListener startListener;
    /**
     * The adapter was built with this exact list. It must be cleared and refilled, never
     * reassigned, or the grid stops seeing new data.
     */
    private List<SportTypeBean> mData = new ArrayList<>();
    private QuickAdapter funcAdapter = new QuickAdapter<SportTypeBean>(mData) {
        @Override
        public int getItemViewType(int position) {
            // View type 1 marks the selected item and 2 marks every other item. getLayoutId uses
            // this to inflate a different layout for each.
            if (mPosition == position) {
                return 1;
            }
            return 2;
        }

        @Override
        public int getLayoutId(int viewType) {
            if (viewType == 1) {
                return R.layout.dialog_view1;
            } else {
                return R.layout.dialog_view2;
            }
        }

        @Override
        public void convert(VH holder, SportTypeBean sportTypeBean, int position) {
            TextView tv_licheng = (TextView) holder.getView(R.id.tv_licheng);
            TextView tv_runname = (TextView) holder.getView(R.id.tv_runname);
            ImageView iv_runimg = (ImageView) holder.getView(R.id.iv_runimg);
            ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
            tv_runname.setText(sportTypeBean.getName());
            tv_licheng.setText(sportTypeBean.getLicheng());
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type is made into a string by concatenation. For example, a getType() of
                    // 3 becomes "3".
                    showRuns(sportTypeBean.getType() + "");
                }
            });
            // Only positions 0 to 2 load an image here. Items at position 3 and beyond get no
            // image from this method.
            if (mPosition == position) {
                if (position == 0) {
                    ImageLoadUtil.getInstance().loadImage(mContext, R.drawable.icon_sw_run, R.drawable.icon_sw_run, iv_runimg);
                } else if (position == 1) {
                    ImageLoadUtil.getInstance().loadImage(mContext, R.drawable.icon_sn_run, R.drawable.icon_sn_run, iv_runimg);
                } else if (position == 2) {
                    ImageLoadUtil.getInstance().loadImage(mContext, R.drawable.icon_qx_run, R.drawable.icon_qx_run, iv_runimg);
                }
            } else {
                if (position == 0) {
                    ImageLoadUtil.getInstance().loadImage(mContext, R.drawable.icon_sw1_run, R.drawable.icon_sw1_run, iv_runimg);
                } else if (position == 1) {
                    ImageLoadUtil.getInstance().loadImage(mContext, R.drawable.icon_sn1_run, R.drawable.icon_sn1_run, iv_runimg);
                } else if (position == 2) {
                    ImageLoadUtil.getInstance().loadImage(mContext, R.drawable.icon_qx1_run, R.drawable.icon_qx1_run, iv_runimg);
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is captured here. It stays current because every
                    // selection change rebinds all items.
                    mPosition = position;
                    String type = "0";
                    // Maps the position to a stored code: 0 gives "0", 1 gives "1", and any other
                    // position gives "3". Because of this, "2" is never stored.
                    if (mPosition == 0) {
                        type = "0";
                    } else if (mPosition == 1) {
                        type = "1";
                    } else {
                        type = "3";
                    }
                    SportType.setSelected(NortaRixApplication.getAppContext(), type);
                    // A full refresh is needed because two items change view type: the old
                    // selection and the new one.
                    notifyDataSetChanged();
                }
            });
        }
    };

    private void showRuns(String type){
        Navigator.startSportListActivity(mContext, type);
    }

    /**
     * The caller's list is copied into mData, so later changes to that list do not show in the
     * grid. ArrayList.addAll throws on a null list, so a non-null list is required.
     */
    public RunDialog(FragmentActivity context,List<SportTypeBean>sportTypeBean, View.OnClickListener settingListener, View.OnClickListener startListener) {
            super(context);
            mData.clear();
            mData.addAll(sportTypeBean);
            mContext = context;
            this.settingListener = settingListener;
            this.startListener = startListener;
    }
    /**
     * Replaces the items and refreshes the grid. mPosition is not reset, so it can refer to an
     * index past the end of a shorter new list.
     */
    public void UpData(List<SportTypeBean>sportTypeBean){
        mData.clear();
        mData.addAll(sportTypeBean);
        funcAdapter.notifyDataSetChanged();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bottom;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        root_view = findViewById(R.id.root_view);
        rv_view = findViewById(R.id.rv_view);
        // The grid has three columns, which matches the three positions that receive images.
        rv_view.setLayoutManager(new GridLayoutManager(mContext,3));
        rv_view.setAdapter(funcAdapter);
        tv_start = findViewById(R.id.tv_start);
        iv_settings = findViewById(R.id.iv_settings);
        iv_settings.setOnClickListener(settingListener);
        tv_start.setOnClickListener(startListener);
        // A tap on the root view closes the popup.
        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
