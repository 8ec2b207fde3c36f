/*
 * Extends ActivityMyAchievements and wires up its layout, click handlers, adapters and threads
 * around the parent's methods. onCreate registers this instance as a view-change listener, creates
 * the medal grid and certificate list adapters and runs init(), then sets the layout. Setting the
 * layout fires onViewChanged, which binds the view fields, attaches click and item-click handlers
 * and finally calls initView(). getMedalList and getCertificateList run the parent code on a
 * background executor, while the result and failure callbacks are reposted to the main thread
 * before the parent handles them. A nested builder makes the Intent that starts this class from a
 * Context or a support Fragment.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.adapter.CertificateListAdapter_;
import com.lanvarex.adapter.MedalGridAdapter_;
import com.lanvarex.bean.CertificateModel;
import com.lanvarex.bean.MedalModle;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMyAchievements_
    extends ActivityMyAchievements
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; each setContentView overload fires it, so onViewChanged runs every
     * time the content view is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so Runnables posted here from background tasks run on the UI
     * thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's own, so registerOnViewChangedListener
        // inside init_ attaches this activity to it; the previous notifier is put back right after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate and before any layout exists, so every view field is
        // still null while init() executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView override notifies the listener, so this call is what triggers
        // onViewChanged and, through it, initView.
        setContentView(R.layout.activity_my_achievements_mala);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both adapters are assigned before init(), so init() can already use gridAdapter and
        // listAdapter.
        gridAdapter = MedalGridAdapter_.getInstance_(this);
        listAdapter = CertificateListAdapter_.getInstance_(this);
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after every content change makes the view fields point into the new hierarchy
        // instead of the old one.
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

    /**
     * Returns a builder whose Intent targets this subclass rather than ActivityMyAchievements, so
     * the wiring in this class is applied when the screen starts.
     */
    public static ActivityMyAchievements_.IntentBuilder_ intent(Context context) {
        return new ActivityMyAchievements_.IntentBuilder_(context);
    }

    public static ActivityMyAchievements_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyAchievements_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed is called explicitly only below SDK level 5 and only for the first,
        // non-repeated BACK press; in every case the event still goes on to super.onKeyDown.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is by ID in the current layout; an ID the layout lacks leaves its field
        // null.
        title_medal = ((TextView) hasViews.findViewById(R.id.title_medal));
        title_certificate = ((TextView) hasViews.findViewById(R.id.title_certificate));
        my_medal = ((LinearLayout) hasViews.findViewById(R.id.my_medal));
        rl_certificate = ((RelativeLayout) hasViews.findViewById(R.id.rl_certificate));
        gv_medal = ((GridView) hasViews.findViewById(R.id.gv_medal));
        my_certificate = ((ListView) hasViews.findViewById(R.id.my_certificate));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        {
            // A handler is attached only when the view exists, so a layout without one of these
            // IDs is skipped instead of throwing.
            View view = hasViews.findViewById(R.id.title_medal);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyAchievements_.this.title_medal();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.title_certificate);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyAchievements_.this.title_certificate();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyAchievements_.this.top_head_container();
                    }

                }
                );
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.gv_medal));
            if (view!= null) {
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped item is read from the grid's adapter at the clicked position
                        // and cast, so that adapter must return MedalModle items or a
                        // ClassCastException is thrown.
                        ActivityMyAchievements_.this.gv_medal(((MedalModle) parent.getAdapter().getItem(position)));
                    }

                }
                );
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.my_certificate));
            if (view!= null) {
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // As with the grid, the list's adapter must return CertificateModel items
                        // for this cast to succeed.
                        ActivityMyAchievements_.this.my_certificate(((CertificateModel) parent.getAdapter().getItem(position)));
                    }

                }
                );
            }
        }
        // Runs only after every field and listener above is set, so initView sees bound views for
        // all IDs present in the layout.
        initView();
    }

    @Override
    void getMedalResult(final String result) {
        // The parent's handling is queued on the main thread and runs later, not inside the
        // calling background task.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyAchievements_.super.getMedalResult(result);
            }

        }
        );
    }

    @Override
    void loadCertificateFailure() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyAchievements_.super.loadCertificateFailure();
            }

        }
        );
    }

    @Override
    void getCertificateResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyAchievements_.super.getCertificateResult(result);
            }

        }
        );
    }

    @Override
    void loadMedalFailure() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyAchievements_.super.loadMedalFailure();
            }

        }
        );
    }

    @Override
    void getMedalList(final String url) {
        // Callers return at once; the parent's getMedalList runs on a BackgroundExecutor thread,
        // and any UI update has to come back through the posted callbacks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyAchievements_.super.getMedalList(url);
                } catch (final Throwable e) {
                    // A Throwable from the parent work is handed to the default uncaught-exception
                    // handler instead of vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getCertificateList(final String url) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyAchievements_.super.getCertificateList(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Holds the Intent for this activity; when built from a Fragment it also keeps that Fragment
     * so results return to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyAchievements_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyAchievements_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The Context is taken from fragment.getActivity(), so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), ActivityMyAchievements_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the Fragment routes onActivityResult back to that fragment; without
            // one, the base builder starts the activity from its Context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
