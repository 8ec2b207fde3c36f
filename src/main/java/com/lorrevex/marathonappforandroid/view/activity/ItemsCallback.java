/*
 * Receives the item list for one category, stores it in that category's cache on the activity and
 * shows it in the grid.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import com.lorrevex.marathonappforandroid.bean.HeroVirtualItemsResponse;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

// Caches the loaded items of a category and shows them in the activity's list.
public class ItemsCallback implements Observer<HeroVirtualItemsResponse> {
    public final ClothingActivity activity;
    /**
     * Fixed when the fetch starts, so the response fills the cache it was requested for even if
     * the user switches tabs meanwhile.
     */
    public final int selectedCategory;

    public ItemsCallback(ClothingActivity clothingActivity, int category) {
        this.activity = clothingActivity;
        this.selectedCategory = category;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(final HeroVirtualItemsResponse heroVirtualItemsResponse) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same mapping as the activity: 1 and 2 go to their own caches, and any other
                // value goes to category 3.
                int i = selectedCategory;
                if (i == 1) {
                    activity.category1Items.clear();
                    activity.category1Items.addAll(heroVirtualItemsResponse.getDatas());
                } else if (i == 2) {
                    activity.category2Items.clear();
                    activity.category2Items.addAll(heroVirtualItemsResponse.getDatas());
                } else {
                    activity.category3Items.clear();
                    activity.category3Items.addAll(heroVirtualItemsResponse.getDatas());
                }
                // The visible list is replaced with this response whichever tab is checked when it
                // arrives.
                activity.currentItems.clear();
                activity.currentItems.addAll(heroVirtualItemsResponse.getDatas());
                activity.itemAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // On failure the grid is emptied but the category cache is left alone. The cache was empty
        // when the fetch started, so the next switch to this category fetches again.
        ToastUtil.showToast(e.getMessage());
        activity.currentItems.clear();
        activity.itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
    }
}
