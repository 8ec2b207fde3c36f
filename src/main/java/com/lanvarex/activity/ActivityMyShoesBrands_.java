/*
 * Wraps the brand-grid screen so the base class gets its views, click handlers, intent extras and
 * thread switching. init_ registers for view changes, sets the adapter and reads the "from" extra
 * before the base init runs. onCreate does this while this activity's notifier is current, then
 * restores the old one and inflates activity_my_shoesadd. Inflation reaches onViewChanged, which
 * binds views and listeners before initViews. loadBrandList runs on a BackgroundExecutor worker,
 * and getResult and loadEventListFailure are reposted to the main looper. IntentBuilder_ can put
 * the "from" value into the launching intent.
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.adapter.BrandListAdapter_;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMyShoesBrands_
    extends ActivityMyShoesBrands
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the registration made in init_ because onCreate makes it the current notifier for
     * that call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must precede init_ so the registration inside it targets this notifier; the
        // notifier returned here is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Even after the restore this still reaches onViewChanged, since the setContentView
        // overrides call this activity's notifier directly.
        setContentView(R.layout.activity_my_shoesadd);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = BrandListAdapter_.getInstance_(this);
        // Extras are read before init() so the base init already sees from; if the key is absent
        // the field keeps its initial value.
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView guarantees the views exist when onViewChanged looks
        // them up.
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

    public static ActivityMyShoesBrands_.IntentBuilder_ intent(Context context) {
        return new ActivityMyShoesBrands_.IntentBuilder_(context);
    }

    public static ActivityMyShoesBrands_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyShoesBrands_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 a first, non-repeated BACK press is sent to onBackPressed by hand;
        // super still receives the event afterwards.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any field is null if its id is missing from the layout, and a view of the wrong type
        // makes the cast throw.
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        gridview = ((GridView) hasViews.findViewById(R.id.gridview));
        ll_back_falls = ((LinearLayout) hasViews.findViewById(R.id.ll_back_falls));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // Listeners are attached only for ids present in the inflated layout.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyShoesBrands_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_back_falls);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyShoesBrands_.this.ll_back_falls(view);
                    }

                }
                );
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.gridview));
            if (view!= null) {
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the tapped position reaches the base handler; the row view and id
                        // are dropped.
                        ActivityMyShoesBrands_.this.gridview(position);
                    }

                }
                );
            }
        }
        // Called after all lookups and listeners so initViews can use every field.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // The int is read only when the key is present, so a missing key leaves from unchanged
            // instead of resetting it to 0.
            if (extras_.containsKey(FROM_EXTRA)) {
                from = extras_.getInt(FROM_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent re-reads its extras; a new intent without "from" keeps the earlier
        // value.
        injectExtras_();
    }

    @Override
    void getResult(final String result) {
        // Posted so the base handler runs on the UI thread even when called from the loadBrandList
        // worker.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoesBrands_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadEventListFailure() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoesBrands_.super.loadEventListFailure();
            }

        }
        );
    }

    @Override
    void loadBrandList(final String url) {
        // Empty id, zero delay and empty serial mean the task starts at once and is not serialized
        // with other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyShoesBrands_.super.loadBrandList(url);
                } catch (final Throwable e) {
                    // Failures on the worker go to the default uncaught-exception handler instead
                    // of being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyShoesBrands_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyShoesBrands_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the intent's context, so the fragment must be attached;
            // keeping the fragment lets startForResult deliver the result to it.
            super(fragment.getActivity(), ActivityMyShoesBrands_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public ActivityMyShoesBrands_.IntentBuilder_ from(int from) {
            // Stores the value under FROM_EXTRA, the key injectExtras_ reads back, and returns the
            // builder for chaining.
            return super.extra(ActivityMyShoesBrands_.FROM_EXTRA, from);
        }

    }

    /**
     * Shared key for the launch extra, used both by the builder and by injectExtras_.
     */
    public final static String FROM_EXTRA = "from";

}
