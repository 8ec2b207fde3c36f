/*
 * Shows a user's brands as a list whose last data cell is an add-brand cell. setItems copies the
 * given list and appends an empty BrandListModle, and getItemViewType picks the add layout for
 * that last slot, allowing for a footer. createItemViewHolder builds the matching holder from the
 * layout id, and bindBrand hands each holder its item. Brand cells open the brand on click and
 * pass the editable flag; the add cell opens the add-brand screen.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.ui.adapter.FooterAdapter;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.BrandListModle;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends FooterAdapter {

    /**
     * Brand holders read this when they are bound, and the add cell reads it when clicked.
     * Changing it does not refresh the list by itself.
     */
    private boolean editable;
    public BrandAdapter(Context context) {
        super(context);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void setItems(List data) {
        // Copies the input so the placeholder is not added to the caller's list. data must not be
        // null, since addAll would throw.
        List data2 = new ArrayList<>();
        data2.addAll(data);
        // trailing placeholder item for the "add brand" cell
        data2.add(new BrandListModle());
        super.setItems(data2);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(Object item, int position, RecyclerView.ViewHolder holder) {
        bindBrand((BrandListModle) item, position, holder);
    }

    public void bindBrand(BrandListModle item, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof BrandVH)
        {
            ((BrandVH)holder).setBrand(item);
            ((BrandVH)holder).setEditable(editable);
        }
        if (holder instanceof BrandAddVH)
        {
            ((BrandAddVH)holder).bindModel(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // Layout ids double as view types, so each value from getItemViewType maps straight to
            // a layout here. Any other type leaves holder null.
            case R.layout.item_my_brand2_ui: {
                View view = getInflater().inflate(R.layout.item_my_brand2_ui, parent, false);
                holder = new BrandVH(view);
                break;
            }
            case R.layout.item_my_brand2_add: {
                View view = getInflater().inflate(R.layout.item_my_brand2_add, parent, false);
                holder = new BrandAddVH(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Counts back from the end: one slot for the add cell, plus one more if a footer follows
        // it. For example, with a footer and getItemCount() of 5, step is 2 and position 3 gets
        // the add layout.
        int step=1;
        if(hasFooter())
        {
            step++;
        }
        if(position==getItemCount()-step)
        {
            return R.layout.item_my_brand2_add;
        }
        return R.layout.item_my_brand2_ui;
    }

    public class BrandVH extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_shoe)
        SimpleDraweeView mIvShoe;
        @Bind(R.id.rel_shoe)
        RelativeLayout  mRelShoe;

        private BrandListModle brand;
        /**
         * A copy of the adapter's flag taken at bind time, which is passed on when the cell is
         * clicked.
         */
        private boolean editable;

        public BrandVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setBrand(@NonNull BrandListModle brand)
        {
            this.brand=brand;
            // parseUriOrNull returns null instead of throwing when the display string is null.
            mIvShoe.setImageURI(UriUtil.parseUriOrNull(brand.getDisplay()));
        }

        public void setEditable(boolean editable)
        {
            this.editable=editable;
        }

        @OnClick(R.id.rel_shoe)
        public void onClick()
        {
            Navigator.openBrand(getContext(),
                    brand.getId(),
                    brand.getName(),
                    editable);
        }

    }


    public class BrandAddVH extends RecyclerView.ViewHolder {


        @Bind(R.id.iv_add)
        ImageView mIvAdd;
        @Bind(R.id.textView1)
        TextView  mTextView1;
        @Bind(R.id.ll_add)
        LinearLayout mLlAdd;

        public BrandAddVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindModel(@NonNull BrandListModle item)
        {

        }

        @OnClick(R.id.ll_add)
        public void onClick()
        {
            // BrandAddVH has no editable field of its own, so this reads the adapter's current
            // flag at click time.
            Navigator.openAddBrand(getContext(),editable);
        }


    }
}
