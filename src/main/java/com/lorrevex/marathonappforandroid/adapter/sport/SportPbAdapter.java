/*
 * Shows a list of personal-best entries in a single view type, each row with an icon, a detail
 * text and a name. Binding loads the icon through ImageLoadUtil and sets both texts, and tapping a
 * row opens a PbPopView for that entry in an XPopup dialog.
 */
package com.lorrevex.marathonappforandroid.adapter.sport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortarix.runservice.bean.RunPb;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.widget.popview.PbPopView;

import com.lxj.xpopup.XPopup;

public final class SportPbAdapter extends BaseRecyclerViewAdapter<RunPb> {

    public SportPbAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every position uses the same layout, so viewType is not consulted.
        View view = getLayoutInflater().inflate(R.layout.item_sport_list_pb, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void bindView(final RunPb data, final int position, final RecyclerView.ViewHolder holder) {
        // onCreateViewHolder only creates ItemHolder, so this check always passes for holders made
        // by this adapter.
        if (holder instanceof ItemHolder) {
            ItemHolder item = (ItemHolder) holder;
            item.bind(data);
        }
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView detailView;
        public final TextView nameView;

        public ItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_image);
            detailView = itemView.findViewById(R.id.tv_detail);
            nameView = itemView.findViewById(R.id.tv_name);
            // The font is set once at creation because it does not depend on which entry the
            // recycled holder later shows.
            TypefaceUtils.getInstance().setExtraBoldItalic(detailView);
        }

        public final void bind(RunPb data) {
            ImageLoadUtil.getInstance().loadImage(getContext(),
                    data.getIcon(),
                    0, iconView);
            // The spaced unit suffix, leading space included, is replaced by "km", e.g. "5 公里"
            // becomes "5km".
            detailView.setText(data.getDetail().replace(" 公里", "km"));
            nameView.setText(data.getName());
            // The listener is reattached on each bind so that a recycled row opens the popup for
            // the entry it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {

                    PbPopView pbPopView = new PbPopView(getContext(), data);
                    new XPopup.Builder(getContext())
                            .asCustom(pbPopView)
                            .show();
                }
            });
        }
    }
}
