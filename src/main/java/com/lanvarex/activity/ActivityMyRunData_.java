/*
 * Wraps ActivityMyRunData with view binding, an injected adapter, result routing and thread
 * switching. onCreate installs this notifier, runs init_ (register, fetch runDataAdapter, call
 * init) before the parent's onCreate, then restores the notifier and inflates the layout.
 * Inflation fires onViewChanged, which binds six views including the swipe list and refresh
 * container, wires the header click and calls initViews. getRunRecord runs on BackgroundExecutor,
 * while getResult and loadFailure are posted to the main thread. onActivityResult routes request
 * code 1000 to onResult, and IntentBuilder_ starts this activity from a Context or support
 * Fragment.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.adapter.RunDataAdapter_;
import com.lanvarex.wedget.SwipeRefreshLayouts;
import com.lanvarex.wedget.swiptlistview.SwipeListView;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMyRunData_
    extends ActivityMyRunData
    implements HasViews, OnViewChangedListener
{

    /**
     * Calls back only the listeners registered while it was the current static notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler that moves getResult and loadFailure onto the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so init_'s registration attaches here; the old notifier is
        // restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, so view fields are null until this point.
        setContentView(R.layout.activity_my_rundata);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before init(), so init() can already use the adapter.
        runDataAdapter = RunDataAdapter_.getInstance_(this);
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after each content change rebinds all fields and listeners to the new layout.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ActivityMyRunData_.IntentBuilder_ intent(Context context) {
        return new ActivityMyRunData_.IntentBuilder_(context);
    }

    public static ActivityMyRunData_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyRunData_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 back presses are not routed to onBackPressed, so the first
        // non-repeated one is forwarded; super still gets the event.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; a mismatched view type fails the cast.
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        tv_total_kilometers = ((TextView) hasViews.findViewById(R.id.tv_total_kilometers));
        tv_nodata = ((TextView) hasViews.findViewById(R.id.tv_nodata));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        slv_kilometer = ((SwipeListView) hasViews.findViewById(R.id.slv_kilometer));
        sr_container = ((SwipeRefreshLayouts) hasViews.findViewById(R.id.sr_container));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyRunData_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        // Runs after all bindings, each time the notifier fires.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first for every result; only request code 1000 also reaches onResult, and
        // other codes get no extra handling.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  1000 :
                ActivityMyRunData_.this.onResult(resultCode, data);
                break;
        }
    }

    @Override
    public void loadFailure() {
        // Always posted, so even a main-thread call runs the parent's loadFailure after the
        // current message.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyRunData_.super.loadFailure();
            }

        }
        );
    }

    @Override
    void getResult(final String result) {
        // Posting keeps the parent's result handling on the UI thread whichever thread delivers
        // it.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyRunData_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void getRunRecord(final String url) {
        // Zero-delay task; the caller returns at once and the parent's getRunRecord runs on a
        // worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyRunData_.super.getRunRecord(url);
                } catch (final Throwable e) {
                    // Any Throwable is passed to the default uncaught-exception handler instead of
                    // being dropped by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyRunData_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyRunData_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the Context, so the fragment must be attached.
            super(fragment.getActivity(), ActivityMyRunData_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment makes it the receiver of the result; for request code
            // 1000 this bypasses the activity's onResult routing.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
