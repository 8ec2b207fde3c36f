/*
 * Wraps the single-shoe detail screen so the base class gets its views, three string extras and
 * its threading. init_ registers for view changes and reads user_equip_id, has_retired and
 * add_type before the base init runs, all while this activity's notifier is current during
 * onCreate. Inflating activity_my_shoesmsg afterwards reaches onViewChanged, which binds fifteen
 * view fields, wires the header and the equip and retire buttons, then calls initViews.
 * setUserEquiped, getUserEquipMsg and setUserEquip run the base network calls on
 * BackgroundExecutor workers, while the four result and failure callbacks are reposted to the main
 * looper so they reach the base class on the UI thread. IntentBuilder_ writes the three extras
 * into the launching intent.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.apache.http.NameValuePair;

public final class ActivityMyShoesMsg_
    extends ActivityMyShoesMsg
    implements HasViews, OnViewChangedListener
{

    /**
     * The registration in init_ attaches here because onCreate makes this notifier current while
     * init_ runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler through which the result callbacks are moved onto the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in before init_ makes the listener registration land on this notifier; the
        // previous one, returned here, is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The overrides below notify this activity's notifier directly, so inflation after the
        // restore still reaches onViewChanged.
        setContentView(R.layout.activity_my_shoesmsg);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // All three extras are read before init(), so the base init already sees them; any key
        // that is absent leaves its field unchanged.
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows super.setContentView so the views exist before onViewChanged
        // looks them up; the other overloads keep this order.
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

    public static ActivityMyShoesMsg_.IntentBuilder_ intent(Context context) {
        return new ActivityMyShoesMsg_.IntentBuilder_(context);
    }

    public static ActivityMyShoesMsg_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyShoesMsg_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 a first, non-repeated BACK press is forwarded to onBackPressed by
        // hand; super still gets the event.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields a null field and a view of another type makes the cast throw; only
        // three of these views get listeners below.
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        et_edit_life = ((EditText) hasViews.findViewById(R.id.et_edit_life));
        btn_equip_shoe = ((Button) hasViews.findViewById(R.id.btn_equip_shoe));
        btn_retire_shoe = ((Button) hasViews.findViewById(R.id.btn_retire_shoe));
        iv_edit_data = ((ImageView) hasViews.findViewById(R.id.iv_edit_data));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        tv_haverun = ((TextView) hasViews.findViewById(R.id.tv_haverun));
        tv_life = ((TextView) hasViews.findViewById(R.id.tv_life));
        tv_wear_rate = ((TextView) hasViews.findViewById(R.id.tv_wear_rate));
        tv_name = ((TextView) hasViews.findViewById(R.id.tv_name));
        tv_used_life = ((TextView) hasViews.findViewById(R.id.tv_used_life));
        imageView1 = ((ImageView) hasViews.findViewById(R.id.imageView1));
        iv_img = ((ImageView) hasViews.findViewById(R.id.iv_img));
        iv_retired_logo = ((ImageView) hasViews.findViewById(R.id.iv_retired_logo));
        ll_no_btn = ((LinearLayout) hasViews.findViewById(R.id.ll_no_btn));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // Each listener is attached only if its id exists in the layout, so a layout without a
            // button leaves that action unreachable without failing.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyShoesMsg_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_equip_shoe);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The equip and retire handlers take no arguments, so the clicked view is
                        // not passed on.
                        ActivityMyShoesMsg_.this.btn_equip_shoe();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_retire_shoe);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyShoesMsg_.this.btn_retire_shoe();
                    }

                }
                );
            }
        }
        // Runs after every field and listener is set, so initViews can rely on them.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each of the three keys is checked on its own, so an intent may carry any subset;
            // fields for missing keys keep their current values.
            if (extras_.containsKey(USER_EQUIP_ID_EXTRA)) {
                user_equip_id = extras_.getString(USER_EQUIP_ID_EXTRA);
            }
            if (extras_.containsKey(HAS_RETIRED_EXTRA)) {
                has_retired = extras_.getString(HAS_RETIRED_EXTRA);
            }
            if (extras_.containsKey(ADD_TYPE_EXTRA)) {
                add_type = extras_.getString(ADD_TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent re-reads the extras; keys missing from the new intent keep the
        // values taken from the old one.
        injectExtras_();
    }

    @Override
    void getEquipShoeResult(final String result) {
        // Posting moves the base handler onto the UI thread when the call comes from a worker; it
        // runs later, not before this method returns.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoesMsg_.super.getEquipShoeResult(result);
            }

        }
        );
    }

    @Override
    void loadUserEquipFailure() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoesMsg_.super.loadUserEquipFailure();
            }

        }
        );
    }

    @Override
    void getResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoesMsg_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void getSetUserEquipResult(final String result, final int flag) {
        // The flag is captured with the result and passed through unchanged, so the base handler
        // sees the same flag that was given to setUserEquip.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyShoesMsg_.super.getSetUserEquipResult(result, flag);
            }

        }
        );
    }

    @Override
    void setUserEquiped(final String url, final String id) {
        // Empty id, zero delay and empty serial start the task at once with no serialization, so
        // two quick calls can run at the same time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyShoesMsg_.super.setUserEquiped(url, id);
                } catch (final Throwable e) {
                    // A throwable from the base call is handed to the default uncaught-exception
                    // handler for the worker thread instead of being dropped by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getUserEquipMsg(final String url) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyShoesMsg_.super.getUserEquipMsg(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void setUserEquip(final String url, final NameValuePair nvp, final int flag) {
        // url, nvp and flag are captured as final and passed to the base method on the worker
        // without change.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyShoesMsg_.super.setUserEquip(url, nvp, flag);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyShoesMsg_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyShoesMsg_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as the context, so the fragment must be attached;
            // the fragment is kept so startForResult can route the result to it.
            super(fragment.getActivity(), ActivityMyShoesMsg_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment, the result goes to the fragment's onActivityResult rather than the
            // host activity's.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public ActivityMyShoesMsg_.IntentBuilder_ user_equip_id(String user_equip_id) {
            // Writes under the same key that injectExtras_ reads and returns the builder for
            // chaining; the next two setters follow this pattern.
            return super.extra(ActivityMyShoesMsg_.USER_EQUIP_ID_EXTRA, user_equip_id);
        }

        public ActivityMyShoesMsg_.IntentBuilder_ has_retired(String has_retired) {
            return super.extra(ActivityMyShoesMsg_.HAS_RETIRED_EXTRA, has_retired);
        }

        public ActivityMyShoesMsg_.IntentBuilder_ add_type(String add_type) {
            return super.extra(ActivityMyShoesMsg_.ADD_TYPE_EXTRA, add_type);
        }

    }

    /**
     * These keys link the builder setters to injectExtras_; changing one string on only one side
     * would stop that extra from arriving.
     */
    public final static String USER_EQUIP_ID_EXTRA = "user_equip_id";
    public final static String HAS_RETIRED_EXTRA = "has_retired";
    public final static String ADD_TYPE_EXTRA = "add_type";

}
