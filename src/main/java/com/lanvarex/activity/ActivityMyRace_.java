/*
 * Wires the my-race list screen. onCreate obtains the MyRaceAdapter_ instance and calls init()
 * while this activity's notifier is current, then sets activity_my_race. That notification binds
 * the list, header and text views, attaches click handlers to the header and finish_line, and
 * calls initViews(). getPersonalInformation and getCollarSingleList run the inherited requests on
 * the background executor. getResult, loadRaceFailure and showPersonalInformationDialog are posted
 * to the main thread. IntentBuilder_ launches the screen from a context or support fragment.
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
import com.lanvarex.adapter.MyRaceAdapter_;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMyRace_
    extends ActivityMyRace
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so each posted Runnable runs on the UI thread in the order posted.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current during init_ and super.onCreate, then puts the
        // previous one back before setting the layout.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_my_race);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is assigned before init(), so init() and the later initViews() can use it;
        // the list view is not bound until onViewChanged.
        adapter = MyRaceAdapter_.getInstance_(this);
        init();
    }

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

    public static ActivityMyRace_.IntentBuilder_ intent(Context context) {
        return new ActivityMyRace_.IntentBuilder_(context);
    }

    public static ActivityMyRace_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyRace_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding the list here means the list and the adapter set in init_ both exist by the time
        // initViews() runs.
        slv_race = ((ListView) hasViews.findViewById(R.id.slv_race));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        tv_center = ((TextView) hasViews.findViewById(R.id.tv_center));
        finish_line = ((TextView) hasViews.findViewById(R.id.finish_line));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyRace_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            // finish_line gets a handler that receives the clicked view; a missing view is
            // skipped.
            View view = hasViews.findViewById(R.id.finish_line);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyRace_.this.finish_line(view);
                    }

                }
                );
            }
        }
        // Runs only after all views and handlers above are in place.
        initViews();
    }

    @Override
    void showPersonalInformationDialog() {
        // Posted so the dialog is shown on the UI thread, as Android requires, even when this is
        // called from a worker thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyRace_.super.showPersonalInformationDialog();
            }

        }
        );
    }

    @Override
    void getResult(final String result) {
        // The captured result string reaches the inherited handler on the main looper.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyRace_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadRaceFailure(final String msg) {
        // Failure handling is posted to the main looper so it can update views.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyRace_.super.loadRaceFailure(msg);
            }

        }
        );
    }

    @Override
    void getPersonalInformation(final String url) {
        // Returns immediately; the inherited request runs on the background executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyRace_.super.getPersonalInformation(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getCollarSingleList(final String url) {
        // Same background hand-off for the list request; results come back through the posted
        // methods above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyRace_.super.getCollarSingleList(url);
                } catch (final Throwable e) {
                    // Any Throwable goes to the default uncaught-exception handler rather than
                    // being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyRace_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyRace_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment should be
            // attached.
            super(fragment.getActivity(), ActivityMyRace_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment-built builder starts through the fragment so that fragment receives
            // onActivityResult; otherwise the base builder starts it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
