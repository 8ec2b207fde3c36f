/*
 * Extends ActivityCollarSingle with view binding, extra injection and thread dispatch. onCreate
 * first fetches the adapter, reads the username and card_num_id extras and calls init(). It then
 * runs the superclass onCreate and sets the layout. Setting the layout fires onViewChanged, which
 * binds the view fields, attaches two click handlers and calls initViews(). getCollarSingle runs
 * on a background executor, while getResult and loadCollarSingleFailure are posted to the main
 * thread, so the background work can hand its outcome straight to them. IntentBuilder_ builds the
 * launching intent with the two extras.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.adapter.CollarSingleAdapter_;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityCollarSingle_
    extends ActivityCollarSingle
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while this activity is current; notifyViewChanged on it
     * reaches onViewChanged below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so registrations made during init_ and the superclass
        // onCreate are kept here; the previous notifier is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs last because the layout change triggers onViewChanged, so view lookups and
        // initViews() happen only after the adapter, extras and init() are ready.
        setContentView(R.layout.activity_collar_single_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is fetched before the extras and init(), so init() can already use it.
        adapter = CollarSingleAdapter_.getInstance_(this);
        // Extras go in before init(), so init() sees the values from the launching intent.
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each of the three overloads notifies, so any way of setting content rebinds the view
        // fields.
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

    public static ActivityCollarSingle_.IntentBuilder_ intent(Context context) {
        return new ActivityCollarSingle_.IntentBuilder_(context);
    }

    public static ActivityCollarSingle_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityCollarSingle_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key maps to onBackPressed only below API level 5 and only on the first press
        // (repeat count 0); in every case the event still goes on to the superclass.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in the current content; an id absent from the layout
        // leaves its field null.
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        finish_line = ((TextView) hasViews.findViewById(R.id.finish_line));
        slv_collar_single = ((ListView) hasViews.findViewById(R.id.slv_collar_single));
        tv_center = ((TextView) hasViews.findViewById(R.id.tv_center));
        rel_center = ((RelativeLayout) hasViews.findViewById(R.id.rel_center));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // The click handler is attached only when the view exists, so a layout without this id
            // does not throw here.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityCollarSingle_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.finish_line);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityCollarSingle_.this.finish_line(view);
                    }

                }
                );
            }
        }
        // Called after every field and listener is set, so initViews() can rely on the bound
        // views.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Each key is read only if present, so a missing key, or no extras at all, leaves that
        // field at its current value rather than nulling it.
        if (extras_!= null) {
            if (extras_.containsKey(USERNAME_EXTRA)) {
                username = extras_.getString(USERNAME_EXTRA);
            }
            if (extras_.containsKey(CARD_NUM_ID_EXTRA)) {
                card_num_id = extras_.getString(CARD_NUM_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so username and card_num_id follow the replacement intent.
        injectExtras_();
    }

    @Override
    void getResult(final String result) {
        // Returns at once; the superclass method runs later on the main thread, which lets the
        // background request call this directly.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityCollarSingle_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadCollarSingleFailure(final String msg) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityCollarSingle_.super.loadCollarSingleFailure(msg);
            }

        }
        );
    }

    @Override
    void getCollarSingle(final String url) {
        // The superclass request runs off the main thread; any Throwable is passed to the default
        // uncaught-exception handler instead of vanishing inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityCollarSingle_.super.getCollarSingle(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityCollarSingle_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityCollarSingle_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the intent's context, so the fragment has to be
            // attached when the builder is made.
            super(fragment.getActivity(), ActivityCollarSingle_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // When built from a fragment, the result returns to that fragment's onActivityResult
            // instead of the activity's.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public ActivityCollarSingle_.IntentBuilder_ username(String username) {
            return super.extra(ActivityCollarSingle_.USERNAME_EXTRA, username);
        }

        public ActivityCollarSingle_.IntentBuilder_ card_num_id(String card_num_id) {
            return super.extra(ActivityCollarSingle_.CARD_NUM_ID_EXTRA, card_num_id);
        }

    }

    /**
     * These keys are shared by the builder methods and injectExtras_; a value only round-trips if
     * both use the same key.
     */
    public final static String USERNAME_EXTRA = "username";
    public final static String CARD_NUM_ID_EXTRA = "card_num_id";

}
