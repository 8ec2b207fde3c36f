/*
 * Abstract base for the sport detail pages. It holds the current run record and run brief and
 * passes them to a view model that each subclass creates in initViewModel. initView and
 * onRunRecordChanged both call initViewModel, so a record that arrives before the view model
 * exists is still handed over once creation succeeds. Subclasses override getScreenshot to build
 * share bitmaps from the same two fields.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailBaseViewModel;

import java.util.Random;

@SuppressWarnings("ALL")
public abstract class SportDetailBaseFragment<V extends ViewDataBinding> extends BaseFragment {

    /**
     * setRunRecord compares this by reference, and subclasses read it when building screenshots.
     */
    public RunRecordBean mRunRecord;
    public RunRecordBriefBean mRunBrief;
    public SportDetailBaseViewModel viewModel;

    /**
     * There are fourteen share-card backgrounds. A subclass picks one with
     * mRandom.nextInt(mResIds.length), which gives an index from 0 to 13.
     */
    public int[] mResIds = {
            R.drawable.bg_social_share_1, R.drawable.bg_social_share_2,
            R.drawable.bg_social_share_3, R.drawable.bg_social_share_4,
            R.drawable.bg_social_share_5, R.drawable.bg_social_share_6,
            R.drawable.bg_social_share_7, R.drawable.bg_social_share_8,
            R.drawable.bg_social_share_9, R.drawable.bg_social_share_10,
            R.drawable.bg_social_share_11, R.drawable.bg_social_share_12,
            R.drawable.bg_social_share_13, R.drawable.bg_social_share_14
    };
    public int[] mCyclingIds = {
            R.drawable.bg_social_share_cycling_1, R.drawable.bg_social_share_cycling_2,
            R.drawable.bg_social_share_cycling_3, R.drawable.bg_social_share_cycling_4,
            R.drawable.bg_social_share_cycling_5, R.drawable.bg_social_share_cycling_6,
            R.drawable.bg_social_share_cycling_7, R.drawable.bg_social_share_cycling_8,
            R.drawable.bg_social_share_cycling_9, R.drawable.bg_social_share_cycling_10,
    };
    public Random mRandom = new Random();

    @SuppressWarnings("unchecked")
    @Override
    public V getViewBinding() {
        return (V) super.getViewBinding();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViewModel();
    }

    /**
     * Subclasses must create the view model only while viewModel is null, because this can run
     * more than once: from initView and again on every record change.
     */
    public abstract void initViewModel();

    public void onRunRecordChanged() {
        // Creating the view model first lets a record set early reach it. If creation fails,
        // viewModel stays null and the record is only stored.
        initViewModel();
        if (null != viewModel) {
            viewModel.setRunRecord(mRunRecord);
        }
    }

    /**
     * Unlike the record path, this does not create the view model. A brief set earlier stays in
     * mRunBrief until a subclass passes it in at creation.
     */
    public void onRunBriefChanged() {
        if (null != viewModel) {
            viewModel.setRunBrief(mRunBrief);
        }
    }

    public void setRunRecord(RunRecordBean runRecord) {
        // This is a reference check, so passing the same object again does nothing.
        if (mRunRecord != runRecord) {
            mRunRecord = runRecord;
            onRunRecordChanged();
        }
    }

    public boolean needUpdatedRunBrief() {
        return true;
    }

    public void setRunBrief(RunRecordBriefBean runBrief) {
        // needUpdatedRunBrief returns true unless overridden, so even the same instance is stored
        // and forwarded again.
        if (mRunBrief != runBrief || needUpdatedRunBrief()) {
            mRunBrief = runBrief;
            onRunBriefChanged();
        }
    }

    public void setTopBottomHeight(int top, int bottom) {
        if (null != viewModel) {
            viewModel.setTopBottomHeight(top, bottom);
        }
    }

    /**
     * By default both callbacks receive null, social bitmap first.
     */
    public void getScreenshot(ScreenshotCallback callback) {
        callback.onSocialBitmap(null);
        callback.onReceived(null);
    }

    /**
     * Subclasses deliver a share-card image through onSocialBitmap and the main screenshot through
     * onReceived.
     */
    public interface ScreenshotCallback {
        void onSocialBitmap(Bitmap socialBitmap);

        void onReceived(Bitmap bitmap);
    }

    public boolean isMapHidden() {
        return false;
    }
}
