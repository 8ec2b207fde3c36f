/*
 * Wraps the shoe-list screen so the base class gets its views, click handlers and thread
 * switching. onCreate swaps in this activity's notifier while init_ sets the adapter and runs the
 * base init, then restores the old notifier and inflates activity_my_shoefalls. Each
 * setContentView override fires the notifier, which calls onViewChanged to bind views, attach
 * listeners and call initViews. getUserEquip runs the base request on a BackgroundExecutor worker,
 * and getResult and loadUserEquipFailure are reposted to the main looper, so results from that
 * work reach the base class on the UI thread. IntentBuilder_ starts the screen from a Context or a
 * support Fragment.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.adapter.ShoeFallsAdapter_;
import com.lanvarex.bean.UserEquipModle;
import com.lanvarex.wedget.SwipeRefreshLayouts;
import com.lanvarex.wedget.swiptlistview.SwipeListView;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMyShoeFalls_
    extends ActivityMyShoeFalls
    implements HasViews, OnViewChangedListener
{

    /**
     * init_ registers this activity with whichever notifier is current, and onCreate makes this
     * one current at that moment, so onViewChanged is fired only through this instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper so posted runnables run on the UI thread, whatever thread posts
     * them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_ so the listener registration inside it lands on this
        // activity's notifier; the previous notifier returned here is put back once super.onCreate
        // finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation happens after the restore, yet still reaches onViewChanged, because every
        // setContentView override notifies this activity's own notifier directly.
        setContentView(R.layout.activity_my_shoefalls);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is assigned before init() so the field is already set when the base init
        // runs.
        fallsAdapter = ShoeFallsAdapter_.getInstance_(this);
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views exist only after super.setContentView, so the notification has to follow it; the
        // other two overloads keep the same order.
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

    public static ActivityMyShoeFalls_.IntentBuilder_ intent(Context context) {
        return new ActivityMyShoeFalls_.IntentBuilder_(context);
    }

    public static ActivityMyShoeFalls_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyShoeFalls_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform has no onBackPressed dispatch, so a first, non-repeated
        // BACK press is routed to it by hand; the event still goes to super in every case.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null when the layout lacks the id, and the cast throws ClassCastException
        // when the id names a view of another type.
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        sr_shoe = ((SwipeRefreshLayouts) hasViews.findViewById(R.id.sr_shoe));
        ll_my_add = ((LinearLayout) hasViews.findViewById(R.id.ll_my_add));
        slv_shoe = ((SwipeListView) hasViews.findViewById(R.id.slv_shoe));
        tv_nodata = ((TextView) hasViews.findViewById(R.id.tv_nodata));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // The listener is attached only when the id exists in the inflated layout, so a layout
            // without it simply gets no handler.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyShoeFalls_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_my_add);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyShoeFalls_.this.ll_my_add(view);
                    }

                }
                );
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.slv_shoe));
            if (view!= null) {
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The row's adapter item is cast to UserEquipModle, so the adapter must
                        // return that type for every position or the click throws.
                        ActivityMyShoeFalls_.this.slv_shoe(((UserEquipModle) parent.getAdapter().getItem(position)));
                    }

                }
                );
            }
        }
        // initViews runs last, after every view field and listener has been set.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is forwarded to onResult with the result code and data; any other
        // code gets just the super handling.
        switch (requestCode) {
            case  1000 :
                ActivityMyShoeFalls_.this.onResult(resultCode, data);
                break;
        }
    }

    @Override
    void loadUserEquipFailure() {
        // Posting instead of calling moves the work to the UI thread when it is called from the
        // getUserEquip worker; the base method runs later, not before this returns.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoeFalls_.super.loadUserEquipFailure();
            }

        }
        );
    }

    @Override
    void getResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoeFalls_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void getUserEquip(final String url) {
        // The task has an empty id, zero delay and an empty serial, so it starts at once and is
        // not queued behind other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyShoeFalls_.super.getUserEquip(url);
                } catch (final Throwable e) {
                    // A throwable from the base call goes to the default uncaught-exception
                    // handler for the worker thread, so the failure is not swallowed by the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyShoeFalls_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyShoeFalls_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the intent's context, so the fragment must be
            // attached when this runs; the fragment is kept for startForResult.
            super(fragment.getActivity(), ActivityMyShoeFalls_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment sends the result to the fragment's onActivityResult
            // instead of the host activity's.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
