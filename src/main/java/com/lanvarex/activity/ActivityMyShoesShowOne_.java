/*
 * Wraps the equipment-detail screen so the base class gets its views, the equip_id and equip_name
 * extras and its threading. init_ registers for view changes and reads both extras before the base
 * init runs, while onCreate holds this activity's notifier as current. Inflating
 * activity_my_shoesshowone afterwards reaches onViewChanged, which binds eight view fields, wires
 * the header and submit button, then calls initViews. loadEquipDetail and addUserEquip run the
 * base requests on BackgroundExecutor workers, and getResult, getAddUserEquipResult and
 * loadFailure are reposted to the main looper so they run on the UI thread. IntentBuilder_ puts
 * the two extras into the launching intent.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMyShoesShowOne_
    extends ActivityMyShoesShowOne
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the init_ registration because onCreate makes it the current notifier during that
     * call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler on the main looper, used to deliver background results to the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping before init_ routes the registration to this notifier; the notifier returned
        // here is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation still reaches onViewChanged after the restore because the setContentView
        // overrides call this activity's notifier directly.
        setContentView(R.layout.activity_my_shoesshowone);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both extras are read before init(), so the base init sees them; an absent key leaves its
        // field unchanged.
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView ensures the views exist for onViewChanged; the
        // other two overloads keep this order.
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

    public static ActivityMyShoesShowOne_.IntentBuilder_ intent(Context context) {
        return new ActivityMyShoesShowOne_.IntentBuilder_(context);
    }

    public static ActivityMyShoesShowOne_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyShoesShowOne_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 a first, non-repeated BACK press is forwarded to onBackPressed by
        // hand; super still receives the event.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field is null when its id is missing from the layout, and the cast throws if the id
        // belongs to a different view type.
        iv_img_shoe = ((ImageView) hasViews.findViewById(R.id.iv_img_shoe));
        tv_life = ((TextView) hasViews.findViewById(R.id.tv_life));
        tv_name1 = ((TextView) hasViews.findViewById(R.id.tv_name1));
        tv_name2 = ((TextView) hasViews.findViewById(R.id.tv_name2));
        btn_submit_msg = ((Button) hasViews.findViewById(R.id.btn_submit_msg));
        tv_shoe_msg = ((TextView) hasViews.findViewById(R.id.tv_shoe_msg));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyShoesShowOne_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_submit_msg);
            // The submit listener is attached only when the button exists, and it passes the
            // clicked view to the base handler.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyShoesShowOne_.this.btn_submit_msg(view);
                    }

                }
                );
            }
        }
        // Called last so initViews finds every field and listener already set.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked separately, so a launch may supply only equip_id or only
            // equip_name.
            if (extras_.containsKey(EQUIP_ID_EXTRA)) {
                equip_id = extras_.getString(EQUIP_ID_EXTRA);
            }
            if (extras_.containsKey(EQUIP_NAME_EXTRA)) {
                equip_name = extras_.getString(EQUIP_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent re-reads both extras; a key missing from the new intent keeps the
        // older value.
        injectExtras_();
    }

    @Override
    void getResult(final String result) {
        // Posting moves the base handler onto the UI thread when the call comes from a worker, so
        // the work runs after this returns.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoesShowOne_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void getAddUserEquipResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoesShowOne_.super.getAddUserEquipResult(result);
            }

        }
        );
    }

    @Override
    void loadFailure() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoesShowOne_.super.loadFailure();
            }

        }
        );
    }

    @Override
    void loadEquipDetail(final String url) {
        // Empty id, zero delay and empty serial make the task start at once without waiting for
        // other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyShoesShowOne_.super.loadEquipDetail(url);
                } catch (final Throwable e) {
                    // Any throwable from the request goes to the default uncaught-exception
                    // handler for the worker thread rather than being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void addUserEquip(final String url) {
        // Runs independently of loadEquipDetail; with no serial key the two can overlap, and their
        // results arrive through the posted callbacks above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyShoesShowOne_.super.addUserEquip(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyShoesShowOne_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyShoesShowOne_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as context, so the fragment must be attached; keeping
            // the fragment lets startForResult deliver the result to it.
            super(fragment.getActivity(), ActivityMyShoesShowOne_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // Through the fragment, the result arrives in the fragment's onActivityResult
                // instead of the host activity's.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public ActivityMyShoesShowOne_.IntentBuilder_ equip_id(String equip_id) {
            // Stores under EQUIP_ID_EXTRA, the key injectExtras_ reads back, and returns the
            // builder for chaining; equip_name below does the same.
            return super.extra(ActivityMyShoesShowOne_.EQUIP_ID_EXTRA, equip_id);
        }

        public ActivityMyShoesShowOne_.IntentBuilder_ equip_name(String equip_name) {
            return super.extra(ActivityMyShoesShowOne_.EQUIP_NAME_EXTRA, equip_name);
        }

    }

    /**
     * Keys shared by the builder setters and injectExtras_; both sides must use the same strings
     * for the values to arrive.
     */
    public final static String EQUIP_ID_EXTRA = "equip_id";
    public final static String EQUIP_NAME_EXTRA = "equip_name";

}
