/*
 * Lists certificates in a single cell layout and opens the certificate screen on tap. setData
 * keeps a private copy of the list next to the base adapter's data. onBindItem fills a
 * CertificateVH from each model and sets a click listener, and onItemClick hands the copied list
 * and the tapped index to Navigator.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.CertificateModel;

import java.util.ArrayList;
import java.util.List;

public class CertificateAdapter extends BaseRecyclerAdapter<CertificateModel> {
    /**
     * Mirrors the last list given to setData and is used only to build the list sent on click.
     */
    private List<CertificateModel> certificates = new ArrayList<>();

    public CertificateAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<CertificateModel> data) {
        // Clearing first makes this replace the previous list rather than append to it. data must
        // not be null.
        certificates.clear();
        certificates.addAll(data);
        super.setData(data);
    }

    @Override
    public void onBindItem(CertificateModel item, final int position, RecyclerView.ViewHolder holder) {
        CertificateVH certificateVH = (CertificateVH) holder;
        certificateVH.bind(item);

        // The position is captured when the row is bound, so the click reports the index the row
        // had at that bind.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));

    }

    final void onItemClick(int position, View view) {
        // A fresh ArrayList is passed, so the receiver gets a list separate from the adapter's
        // own.
        Navigator.openCertificates(view.getContext(), new ArrayList<>(certificates), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_my_certificate,
                parent,
                false);
        return new CertificateVH(view);
    }


    class CertificateVH extends RecyclerView.ViewHolder {
        @Bind(R.id.bg_certificate)
        SimpleDraweeView mBgCertificate;
        @Bind(R.id.img_certificate)
        SimpleDraweeView mImgCertificate;
        @Bind(R.id.tv_certificate)
        TextView         mTvCertificate;

        public CertificateVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(CertificateModel data) {
            mBgCertificate.setImageURI(UriUtil.parseUriOrNull(data.getBackground()));
            mImgCertificate.setImageURI(UriUtil.parseUriOrNull(data.getUser_cer_thumbnail()));
            mTvCertificate.setText(data.getName());
        }
    }
}
