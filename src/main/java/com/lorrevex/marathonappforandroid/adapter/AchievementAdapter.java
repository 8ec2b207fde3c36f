/*
 * Shows achievement certificates as a list grouped by year, with a year header on the first item
 * of each run of the same year. For each item, Glide loads the certificate as a bitmap into a
 * sized target. The result is shown in the landscape or the portrait image view depending on its
 * shape, and an empty, cleared or failed load falls back to a default medal. Clicks go to
 * listeners shared by all items, which read the item's position from its view tag.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.achievement.AchievementCert;
import com.lorrevex.marathonappforandroid.util.DensityUtils;

import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder>  {
    public  Context context;
    public  List<AchievementCert> certificates;
    /**
     * Shared by every item; rows are told apart by the position that onBindViewHolder stores as
     * the item view's tag.
     */
    public  View.OnClickListener clickListener;
    /**
     * Attached only to items whose certificate is not authenticated; authenticated items get a
     * null long-click listener instead.
     */
    public  View.OnLongClickListener longClickListener;                     // 长按监听
    /**
     * When false, onBindViewHolder never touches the item background, so each cert's checked flag
     * is not shown.
     */
    public  boolean selectable;                                        // 是否可选
    public int certWidth;
    public int certHeight;


    public AchievementAdapter(Context context, List<AchievementCert> certificates,
                              View.OnClickListener clickListener, View.OnLongClickListener longClickListener,
                              boolean selectable) {
        this.context = context;
        this.certificates = certificates;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.selectable = selectable;

        // Glide target bounds: 134 by 124 dp converted to pixels once here, so every item requests
        // a bitmap of the same size.
        this.certWidth = DensityUtils.dip2px(134.0F);
        this.certHeight = DensityUtils.dip2px(124.0F);
    }

    public class AchievementViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public LinearLayout topTimeLayout;
        public TextView nameView;
        public ImageView certImage;
        public ImageView verticalCertImage;
        public TextView briefView;
        public View verifiedView;
        /**
         * The Glide target now loading into this holder, kept so that a rebind can cancel the
         * earlier load before it starts a new one.
         */
        public CustomTarget<Bitmap> certTarget;

        public AchievementViewHolder(View itemView) {
            super(itemView);
            topTimeLayout = itemView.findViewById(R.id.ll_top_time);
            nameView = itemView.findViewById(R.id.tv_name);
            certImage = itemView.findViewById(R.id.img_cert);
            itemLayout = itemView.findViewById(R.id.rl_item_achievement);
            verticalCertImage = itemView.findViewById(R.id.img_cert_vertical);
            briefView = itemView.findViewById(R.id.tv_brief);
            verifiedView = itemView.findViewById(R.id.v_verified);
        }
    }

    @Override
    public int getItemCount() {
        return certificates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AchievementViewHolder holder, int position) {
        AchievementCert cert = certificates.get(position);

        // 可选辅助
        if (selectable){
            // Both branches set the background, so a reused holder never keeps the other item's
            // checked state.
            if (cert.isChecked()){
                holder.itemLayout.setBackgroundResource(R.drawable.bg_certificate_check);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_certificate_uncheck);
            }
        }


        // 分组字段
        // 是否属于同一组 通过日期字符串前四个数字
        int currYear = Integer.parseInt(cert.getCompetitionTime().substring(0,4));
        // The year is the first four characters of the competition time, e.g. "2019-04-14" gives
        // 2019; a shorter or non-numeric string throws. The header is hidden when the previous
        // item has the same year. At position 0 it is always shown.
        if (position == 0){
            holder.topTimeLayout.setVisibility(View.VISIBLE);
        } else {
            int preYear = Integer.parseInt(certificates.get(position - 1).getCompetitionTime().substring(0,4));
            if (currYear == preYear) {
                holder.topTimeLayout.setVisibility(View.GONE);
            } else {
                holder.topTimeLayout.setVisibility(View.VISIBLE);
            }
        }
        // A parsed year of 0, such as from a time starting with four zeros, labels the group with
        // the default string instead of a number.
        holder.nameView.setText(currYear == 0 ? context.getString(R.string.achievement_group_default)
                : Integer.toString(currYear));
        holder.verifiedView.setVisibility(cert.isAuthed() ? View.VISIBLE : View.GONE);

        // Clearing the old target cancels a load started for the cert this holder showed before,
        // so a late bitmap cannot land on the wrong item; the clear also runs onLoadCleared, which
        // shows the default image.
        if (holder.certTarget != null) {
            com.bumptech.glide.Glide.with(context).clear(holder.certTarget);
        }
        // Requests a bitmap within certWidth by certHeight, with the medal as placeholder; a ready
        // bitmap goes to showCertificate, and a cleared or failed load goes to
        // showDefaultCertificate.
        holder.certTarget = com.bumptech.glide.Glide.with(context).asBitmap().load(cert.getCertificate())
                .apply(new RequestOptions().placeholder(R.drawable.ic_medal_default))
                .into(new CustomTarget<Bitmap>(certWidth, certHeight) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        showCertificate(holder, resource, cert);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable errorDrawable) {
                        showDefaultCertificate(holder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        showDefaultCertificate(holder);
                    }
                });

        holder.briefView.setText(cert.getMatchName());
        // The position tag is how the shared click listeners find which cert was tapped.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
        // Long press is only offered for unauthenticated certs; the null in the other branch
        // removes a listener a reused holder may still carry.
        if (!cert.isAuthed()){
            holder.itemView.setOnLongClickListener(longClickListener);
        } else {
            holder.itemView.setOnLongClickListener(null);
        }
    }

    /**
     * Returns to the landscape view with the default medal and drops the portrait view's bitmap,
     * so it is neither shown nor held.
     */
    private void showDefaultCertificate(AchievementViewHolder holder) {
        holder.certImage.setVisibility(View.VISIBLE);
        holder.verticalCertImage.setVisibility(View.GONE);
        holder.verticalCertImage.setImageDrawable(null);
        setDefaultCertificate(holder.certImage);
    }

    @NonNull
    @Override
    public AchievementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_achievement, parent, false);

        return new AchievementViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so its resource id serves as the single view type.
        return R.layout.item_achievement;
    }

    public final void setDefaultCertificate(ImageView imageView){
        // The colour is read through the application context, not the adapter's context, then
        // drawn behind a centre-cropped default medal.
        int bgColor = ContextCompat.getColor(NortaRixApplication.getAppContext(), R.color.cert_default_bg);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(bgColor);
        imageView.setImageResource(R.drawable.ic_medal_default);
    }

    // 横图用普通图片控件，竖图用竖向图片控件
    public final void showCertificate(AchievementViewHolder holder, Bitmap resource, AchievementCert cert) {
        // The view is picked by shape: a 600 by 400 bitmap goes to certImage, a 400 by 600 one to
        // verticalCertImage, and a square one to certImage.
        int width = resource.getWidth();
        int height = resource.getHeight();

        // A zero-sized bitmap draws the default into certImage and leaves both views' visibility
        // as it was.
        if (width <= 0 || height <= 0){
            setDefaultCertificate(holder.certImage);
            return;
        }

        ImageView imageView = null;
        if (width >= height) {
            imageView = holder.certImage;
            holder.certImage.setVisibility(View.VISIBLE);
            holder.verticalCertImage.setVisibility(View.GONE);
            // Stores the certificate source under the view's own id as the tag key, so it can be
            // read back from that view later.
            holder.certImage.setTag(R.id.img_cert, cert.getCertificate());
        } else {
            imageView = holder.verticalCertImage;
            holder.certImage.setVisibility(View.GONE);
            holder.verticalCertImage.setVisibility(View.VISIBLE);
            holder.verticalCertImage.setTag(R.id.img_cert_vertical, cert.getCertificate());
        }
        imageView.setImageBitmap(resource);
    }
}
