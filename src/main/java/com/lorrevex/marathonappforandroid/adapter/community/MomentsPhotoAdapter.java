/*
 * Shows a post's images (ImagesBean) as tiles whose width and rounding depend on layoutType. Type
 * 1 gives 200dp and a last setRoundImage argument of 4, type 2 gives 166dp and 3, and any other
 * value keeps the layout's width and uses 2. onBindViewHolder sets the width before handing over
 * to the base binding. A tap goes to the listener from isVideo if one is set; otherwise it opens
 * the community image screen for communityBean at the tapped position.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.ImagesBean;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.widget.SquareRelativeLayout;

public class MomentsPhotoAdapter extends BaseRecyclerViewAdapter<ImagesBean> {

    public boolean videoMode = false;
    public int layoutType;
    public View.OnClickListener clickListener;
    public CommunityBean communityBean;

    public MomentsPhotoAdapter(Context context, int layoutType) {
        super(context);
        this.layoutType = layoutType;
    }

    /**
     * Call this before holders are created, because the video icon's visibility is fixed in the
     * holder constructor. A non-null listener replaces the default navigation.
     */
    public void isVideo(boolean isVideo, View.OnClickListener listener) {
        videoMode = isVideo;
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates PhotoHolder.
        RelativeLayout rlContent = ((PhotoHolder) holder).getContentLayout();

        // The cast to RecyclerView.LayoutParams requires srl_content to be the root view of
        // item_moments_phots.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) rlContent.getLayoutParams();
        if (layoutType == 1) {
            lp.width = DensityUtils.dip2px(200);
        } else if (layoutType == 2) {
            lp.width = DensityUtils.dip2px(166);
        }
        // The width is set on every bind, so a recycled tile always takes the current layoutType.
        rlContent.setLayoutParams(lp);
        rlContent.requestLayout();

        super.onBindViewHolder(holder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = getLayoutInflater().inflate(R.layout.item_moments_phots, viewGroup, false);
        return new PhotoHolder(view);
    }

    /**
     * Needed before taps when no click listener is set, because that value is passed to the image
     * screen.
     */
    public void setCommunityBean(CommunityBean data) {
        communityBean = data;
    }

    @Override
    public void bindView(ImagesBean data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof PhotoHolder) {
            ((PhotoHolder) holder).bindPhoto(data, position);
        }
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {

        public SquareRelativeLayout contentLayout;
        public ImageView photoView;
        public ImageView videoIcon;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.srl_content);
            photoView = itemView.findViewById(R.id.photo);
            videoIcon = itemView.findViewById(R.id.iv_video);
            // The icon is fixed when the holder is built; later changes to videoMode do not reach
            // existing holders.
            videoIcon.setVisibility(videoMode ? View.VISIBLE : View.GONE);

        }

        public RelativeLayout getContentLayout() {
            return contentLayout;
        }


        public void bindPhoto(ImagesBean data, final int position) {
            // Rounding follows the tile size: layoutType 1 gives 4, 2 gives 3, and anything else
            // gives 2.
            ImageLoadUtil.getInstance().setRoundImage(getAdapterContext(), data.getUrl(), 0, photoView, layoutType == 1 ? 4 : layoutType == 2 ? 3 : 2);
            itemView.setOnClickListener(view -> onPhotoClicked(position, view));
        }

        private void onPhotoClicked(int position, View view) {
            if (clickListener != null) {
                clickListener.onClick(view);
                return;
            }
            // mContext is cast to Activity, so without a click listener the adapter must be built
            // with an Activity context.
            Navigator.startCommunityImage((Activity) getHostContext(), getCommunityBean(), position, 1203);
        }
    }

    private CommunityBean getCommunityBean() {
        return communityBean;
    }

    private Context getHostContext() {
        return mContext;
    }

    private Context getAdapterContext() {
        return mContext;
    }
}
