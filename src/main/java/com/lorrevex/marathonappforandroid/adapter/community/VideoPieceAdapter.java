/*
 * Shows a list of video URL strings as thumbnail tiles in item_video_piece and opens a video
 * preview when a tile is tapped. Each bind loads the image for the URL into the tile and sets a
 * click handler that passes the same URL to Navigator.startVideoPreview.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;

public class VideoPieceAdapter extends BaseRecyclerViewAdapter<String> {
    public VideoPieceAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_video_piece, parent, false);
        return new VideoPieceViewHolder(view);
    }

    @Override
    public void bindView(String data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof VideoPieceViewHolder) {
            VideoPieceViewHolder videoPieceViewHolder = (VideoPieceViewHolder) holder;
            videoPieceViewHolder.bind(data);
        }
    }

    public class VideoPieceViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public VideoPieceViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_video);
        }


        public void bind(String data) {
            ImageLoadUtil.getInstance().loadImage(mContext,data,imageView,0);
            // The lambda captures this bind's URL, so a recycled tile opens the video it currently
            // shows.
            itemView.setOnClickListener(v -> openVideoPreview(data,v));
        }

        private void openVideoPreview(String url,View v){
            // An empty URL makes the tap do nothing. The URL must not be null, since isEmpty is
            // called on it directly.
            if(!url.isEmpty()) {
                Navigator.startVideoPreview(getContext(),null,"",url);
            }
        }
    }
}
