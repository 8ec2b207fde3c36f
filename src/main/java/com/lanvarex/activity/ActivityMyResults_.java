/*
 * Wraps ActivityMyResults with view binding, click wiring, an injected list adapter and thread
 * switching. onCreate installs this instance's notifier, runs init_ (register, fetch adapter, call
 * init) before the parent's onCreate, then restores the old notifier and inflates the layout.
 * Inflation fires onViewChanged, which binds the title, header, centre text and list, attaches the
 * header and finish_line click handlers, then calls initViews. loadEventList runs on
 * BackgroundExecutor, while getResult and loadResultsFailure are posted to the main thread through
 * handler_. IntentBuilder_ starts this activity from a Context or a support Fragment.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.adapter.MyResultsAdapter_;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMyResults_
    extends ActivityMyResults
    implements HasViews, OnViewChangedListener
{

    /**
     * Only listeners registered while this is the current static notifier receive its view-change
     * calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler that moves getResult and loadResultsFailure onto the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so the registration in init_ attaches to this activity; the
        // old one is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here fires onViewChanged, so view fields are null until this line and are
        // usable from initViews on.
        setContentView(R.layout.activity_my_results);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is assigned before init(), so init() may already use it.
        adapter = MyResultsAdapter_.getInstance_(this);
        init();
    }

    /**
     * Every overload notifies after setting content, so each layout change rebinds all view fields
     * and listeners.
     */
    @Override
    public void setContentView(int layoutResID) {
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

    public static ActivityMyResults_.IntentBuilder_ intent(Context context) {
        return new ActivityMyResults_.IntentBuilder_(context);
    }

    public static ActivityMyResults_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyResults_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // API levels below 5 do not route back presses to onBackPressed, so the first non-repeated
        // press is forwarded here; super still receives the event.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; a different view type throws ClassCastException at
        // the cast.
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        tv_center = ((TextView) hasViews.findViewById(R.id.tv_center));
        slv_my_results = ((ListView) hasViews.findViewById(R.id.slv_my_results));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyResults_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            // finish_line only gets a listener, not a field; when the layout has no such view,
            // nothing is attached.
            View view = hasViews.findViewById(R.id.finish_line);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyResults_.this.finish_line(view);
                    }

                }
                );
            }
        }
        // Called after all bindings, each time the notifier fires.
        initViews();
    }

    @Override
    public void getResult(final String result) {
        // Always posted, so even a main-thread call runs the parent's getResult later rather than
        // inline.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyResults_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadResultsFailure(final String msg) {
        // Same posting as getResult, so failure handling also runs on the UI thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyResults_.super.loadResultsFailure(msg);
            }

        }
        );
    }

    @Override
    void loadEventList(final String url) {
        // Zero-delay task; the caller returns at once and the parent's loadEventList runs on a
        // worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyResults_.super.loadEventList(url);
                } catch (final Throwable e) {
                    // Any Throwable is passed to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyResults_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyResults_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is the Context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), ActivityMyResults_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Builders made from a Fragment start for result through it, so the fragment receives
            // the result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
