/*
 * Wraps the shoe list screen so that its views, click handlers and brand extras are wired before
 * the screen's own logic uses them. onCreate runs init_ ahead of the superclass onCreate, which
 * fetches the adapter, reads the brand extras and calls init(). It then inflates the layout, and
 * that inflation fires onViewChanged to bind fields and listeners and then call initViews. The
 * equipment list request runs on a background executor, while getResult and loadEventListFailure
 * are reposted to the main thread. IntentBuilder_ puts the same brand extras that injectExtras_
 * reads back.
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
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.adapter.ShoeGridAdapter_;
import com.lanvarex.bean.EquipListModle;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMyShoesShow_
    extends ActivityMyShoesShow
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that every setContentView overload fires, so onViewChanged rebinds the
     * view fields after each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper when the object is built, so anything posted here runs on the UI
     * thread whichever thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current one so that the listener registration inside init_ lands
        // on this instance; the previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the adapter and extras are already set when the
        // superclass and init() look at them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View fields stay null until this inflation, which triggers notifyViewChanged and
        // therefore onViewChanged.
        setContentView(R.layout.activity_my_shoesshow);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        shoeGridAdapter = ShoeGridAdapter_.getInstance_(this);
        injectExtras_();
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

    public static ActivityMyShoesShow_.IntentBuilder_ intent(Context context) {
        return new ActivityMyShoesShow_.IntentBuilder_(context);
    }

    public static ActivityMyShoesShow_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyShoesShow_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5, a first press of the back key (repeat count 0) is turned into
        // onBackPressed; the key event goes to super in every case.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        gridview = ((GridView) hasViews.findViewById(R.id.gridview));
        {
            // findViewById returns null when the layout lacks the id, so the listener is attached
            // only if the view exists.
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyShoesShow_.this.top_head_container(view);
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
                        // The grid adapter's items must be EquipListModle, because the clicked
                        // row's item is cast to it before being passed to gridview.
                        ActivityMyShoesShow_.this.gridview(((EquipListModle) parent.getAdapter().getItem(position)));
                    }

                }
                );
            }
        }
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // If there are no extras or a key is absent, brand_name and brand_id keep their previous
        // values.
        if (extras_!= null) {
            if (extras_.containsKey(BRAND_NAME_EXTRA)) {
                brand_name = extras_.getString(BRAND_NAME_EXTRA);
            }
            if (extras_.containsKey(BRAND_ID_EXTRA)) {
                brand_id = extras_.getString(BRAND_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so that brand_name and brand_id follow the replacement intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    void getResult(final String result) {
        // Returns at once, and the superclass handling runs later on the main thread, so it may
        // touch views even when the background request calls it.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoesShow_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadEventListFailure() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoesShow_.super.loadEventListFailure();
            }

        }
        );
    }

    @Override
    void loadBrandEquipList(final String url) {
        // The superclass request is queued on the executor with zero delay, so this method returns
        // before the request finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyShoesShow_.super.loadBrandEquipList(url);
                } catch (final Throwable e) {
                    // Any throwable from the request goes to the default uncaught-exception
                    // handler, with the worker thread named as the failing thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyShoesShow_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyShoesShow_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity supplies the context, and the fragment is kept so that
            // results can be routed back to it.
            super(fragment.getActivity(), ActivityMyShoesShow_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // When the builder was made from a fragment, the result arrives in that fragment's
            // onActivityResult rather than the activity's.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public ActivityMyShoesShow_.IntentBuilder_ brand_name(String brand_name) {
            // Written under the key that injectExtras_ reads, so the started screen receives it as
            // brand_name.
            return super.extra(ActivityMyShoesShow_.BRAND_NAME_EXTRA, brand_name);
        }

        public ActivityMyShoesShow_.IntentBuilder_ brand_id(String brand_id) {
            return super.extra(ActivityMyShoesShow_.BRAND_ID_EXTRA, brand_id);
        }

    }

    /**
     * These keys are shared by the builder methods and injectExtras_, and renaming one side alone
     * would leave the field unset.
     */
    public final static String BRAND_NAME_EXTRA = "brand_name";
    public final static String BRAND_ID_EXTRA = "brand_id";

}
