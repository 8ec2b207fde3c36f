/*
 * Subclass of ActivitySpecifiedPace that fills its extras, view fields and click handlers before
 * the parent's own setup code uses them. onCreate makes this instance's notifier current, then
 * runs init_, which registers this activity as a view listener, copies the intent extras into
 * shouse and lastLoc, and calls init(). The parent onCreate then runs and the previous notifier is
 * restored. The later setContentView call fires onViewChanged, which looks up every view, attaches
 * click listeners and ends with initViews(). IntentBuilder_ builds launch intents carrying the
 * same two extra keys, started either from a Context or from a support Fragment.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.bean.LocationModle;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivitySpecifiedPace_
    extends ActivitySpecifiedPace
    implements HasViews, OnViewChangedListener
{

    /**
     * The same key is used both when reading the extras and when the builder writes them, so
     * callers must go through shouse() or this constant.
     */
    public static final String SHOUSE_EXTRA = "shouse";
    public static final String LAST_LOC_EXTRA = "lastLoc";
    /**
     * Per-instance notifier; whichever setContentView overload is used, it notifies this notifier,
     * which calls back into onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration inside init_ goes to whichever notifier is current, so this
        // instance's notifier is swapped in first and the previous one is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after init() and super.onCreate, so view fields are still null during both and are
        // bound only here through the overridden setContentView.
        setContentView(R.layout.activity_specified_pace);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        init();
    }

    /**
     * Each overload notifies after the layout is set, so calling setContentView again re-runs
     * onViewChanged: fields are reassigned, listeners re-attached and initViews() runs once more.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ActivitySpecifiedPace_.IntentBuilder_ intent(Context context) {
        return new ActivitySpecifiedPace_.IntentBuilder_(context);
    }

    public static ActivitySpecifiedPace_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivitySpecifiedPace_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first back press with repeat count 0 is routed to onBackPressed
        // here; holding the key down does not repeat it. The event still goes on to
        // super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id the layout lacks, so every field may be null;
        // listeners below are attached only to the views that were found.
        btn_specified_pace_mala_full = ((RelativeLayout) hasViews.findViewById(R.id.btn_specified_pace_mala_full));
        tv_specified_pace_time2 = ((TextView) hasViews.findViewById(R.id.tv_specified_pace_time2));
        tv_specified_pace_time4 = ((TextView) hasViews.findViewById(R.id.tv_specified_pace_time4));
        tv_specified_pace_shoe = ((TextView) hasViews.findViewById(R.id.tv_specified_pace_shoe));
        btn_specified_pace_mala_half = ((RelativeLayout) hasViews.findViewById(R.id.btn_specified_pace_mala_half));
        tv_specified_pace_time3 = ((TextView) hasViews.findViewById(R.id.tv_specified_pace_time3));
        iv_specified_pace_mala_full = ((ImageView) hasViews.findViewById(R.id.iv_specified_pace_mala_full));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        tv_specified_pace_mala_half = ((TextView) hasViews.findViewById(R.id.tv_specified_pace_mala_half));
        tv_specified_pace_time1 = ((TextView) hasViews.findViewById(R.id.tv_specified_pace_time1));
        bg_specified_pace_mala_full = ((ImageView) hasViews.findViewById(R.id.bg_specified_pace_mala_full));
        btn_specified_pace_time = ((RelativeLayout) hasViews.findViewById(R.id.btn_specified_pace_time));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        btn_specified_pace_start = ((TextView) hasViews.findViewById(R.id.btn_specified_pace_start));
        bg_specified_pace_mala_half = ((ImageView) hasViews.findViewById(R.id.bg_specified_pace_mala_half));
        iv_specified_pace_mala_half = ((ImageView) hasViews.findViewById(R.id.iv_specified_pace_mala_half));
        tv_specified_pace_shoe_detail = ((TextView) hasViews.findViewById(R.id.tv_specified_pace_shoe_detail));
        tv_specified_pace_mala_full = ((TextView) hasViews.findViewById(R.id.tv_specified_pace_mala_full));
        if (top_head_container!= null) {
            top_head_container.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivitySpecifiedPace_.this.top_head_container();
                }

            });
        }
        if (btn_specified_pace_mala_full!= null) {
            btn_specified_pace_mala_full.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivitySpecifiedPace_.this.btn_specified_pace_mala_full();
                }

            });
        }
        if (btn_specified_pace_time!= null) {
            btn_specified_pace_time.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivitySpecifiedPace_.this.btn_specified_pace_time();
                }

            });
        }
        if (btn_specified_pace_start!= null) {
            btn_specified_pace_start.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivitySpecifiedPace_.this.btn_specified_pace_start();
                }

            });
        }
        if (btn_specified_pace_mala_half!= null) {
            btn_specified_pace_mala_half.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActivitySpecifiedPace_.this.btn_specified_pace_mala_half();
                }

            });
        }
        // Called last, after every field and listener is in place, so initViews can use the bound
        // views.
        initViews();
    }

    /**
     * With no extras bundle, or a missing key, the field keeps its current value instead of being
     * cleared.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SHOUSE_EXTRA)) {
                shouse = extras_.getString(SHOUSE_EXTRA);
            }
            if (extras_.containsKey(LAST_LOC_EXTRA)) {
                // The stored Serializable is cast directly; a value of another type under this key
                // throws ClassCastException.
                lastLoc = ((LocationModle) extras_.getSerializable(LAST_LOC_EXTRA));
            }
        }
    }

    /**
     * Re-injects extras whenever the intent is replaced, so shouse and lastLoc follow the new
     * intent, except for keys it lacks, which keep their old values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivitySpecifiedPace_.IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; when it is non-null, results are routed to that
         * fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivitySpecifiedPace_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context for the intent.
            super(fragment.getActivity(), ActivitySpecifiedPace_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment delivers the result to the fragment's onActivityResult
            // rather than to its activity's.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Returns the builder for chaining, e.g. intent(ctx).shouse(s).lastLoc(loc).start().
         */
        public ActivitySpecifiedPace_.IntentBuilder_ shouse(String shouse) {
            return super.extra(SHOUSE_EXTRA, shouse);
        }

        public ActivitySpecifiedPace_.IntentBuilder_ lastLoc(LocationModle lastLoc) {
            return super.extra(LAST_LOC_EXTRA, lastLoc);
        }

    }

}
