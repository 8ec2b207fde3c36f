/*
 * Shows a user's medals as grid cells. setData keeps an unpadded copy and pads the list it
 * receives before passing it to the base adapter. bindItem draws each cell, and tapping a medal
 * with key 1 opens the detail screen with that copy and the tapped position.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.MedalModle;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MedalAdapter extends BaseRecyclerAdapter<MedalModle> {
    /**
     * Holds real medals only: it is filled before padding, so detail navigation never sees the
     * padding cells.
     */
    private List<MedalModle> medals = new ArrayList<>();

    public MedalAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<MedalModle> medals) {
        // Copying first keeps padding out of medals; the padding below is appended to the
        // passed-in list itself.
        replaceMedals(medals);

        // pad to at least 12 cells, otherwise fill up the last row of 3
        if (medals != null){
            if (medals.size() < 12){
                // For example, 5 medals get 7 null cells to reach 12.
                int size = 12 - medals.size();
                for (int i = 0;i < size;i++){
                    medals.add(null);
                }
            }else if (medals.size() % 3 != 0){
                // For example, 14 medals: 14 % 3 = 2, so one new MedalModle makes 15. These
                // fillers are objects, so bindItem treats them as medals, not as null cells.
                int size = 3 - medals.size() % 3;
                for (int i = 0;i < size;i++){
                    medals.add(new MedalModle());
                }
            }
        }

        super.setData(medals);
        notifyDataSetChanged();
    }
    private void replaceMedals(List<MedalModle> medals) {
        this.medals.clear();
        if (medals != null) {
            this.medals.addAll(medals);
        }
    }
    @Override
    public void bindItem(MedalModle item, int position, RecyclerView.ViewHolder holder) {
        // Null padding cells get no bind; they get back the empty cell's image and lose any click listener.
        if (item != null) {
            ((MedalVH) holder).bindMedal(item);
            // Set on every bind because holders are recycled; the lambda captures the position at
            // bind time.
            holder.itemView.setOnClickListener(view -> onMedalClick(item, position, view));
        } else {
            ((MedalVH) holder).mIvMyMedalItem.setImageResource(R.drawable.bg_my_medal_empty);
            holder.itemView.setOnClickListener(null);
        }
    }
    private void onMedalClick(MedalModle item, int position, View view) {
        // Only key 1 opens the detail, and the list is copied so the detail screen gets its own
        // snapshot.
        if (item.getKey() == 1){
            Navigator.toMedalDetail(getContext(), new ArrayList<>(medals), position);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_my_medal, parent, false);
        return new MedalVH(view);
    }
    /**
     * Inner and not static, so getContext() here is the adapter's.
     */
    class MedalVH extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_my_medal_item)
        SimpleDraweeView mIvMyMedalItem;
        @Bind(R.id.anim_list_medal_item)
        ViewAnimator mViewAnimator;

        public MedalVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindMedal(MedalModle medal) {
            if (medal != null) {
                // Logged out, every medal shows child 1 of the animator, as key 0 does.
                if (!UserManager.isLogin()) {
                    mIvMyMedalItem.setVisibility(View.VISIBLE);
                    mViewAnimator.setDisplayedChild(1);
                } else {
                    // A null id hides the whole animator; mIvMyMedalItem's visibility is left as
                    // it was.
                    if(medal.getId() == null){
                        mViewAnimator.setVisibility(View.GONE);
                    }else{
                        mViewAnimator.setVisibility(View.VISIBLE);
                        mIvMyMedalItem.setVisibility(View.VISIBLE);
                        // Keys other than 0 and 1 change neither the displayed child nor the
                        // image.
                        if (medal.getKey() == 0) {
                            mViewAnimator.setDisplayedChild(1);
                        } else if (medal.getKey() == 1){
                            mViewAnimator.setDisplayedChild(0);
                            mIvMyMedalItem.setImageURI(medal.getImageUri(getContext()));
                        }
                    }
                }
            }
        }
    }
}
