/*
 * Extends ActivityEquipmentSelection with view binding, click routing and thread dispatch.
 * onCreate calls init() and then the superclass onCreate. It then sets the layout, which fires
 * onViewChanged to bind twelve view fields, attach four click handlers and call initViews(). Four
 * loaders (getUserTrainingPlan, getRunSuggest, getUserEquip, getUserVoice) run on a background
 * executor. The eight result and failure callbacks are posted to the main thread, so a loader can
 * call them directly from its worker thread. Activity results with request code 2 are routed to
 * onResult, and the intent builder adds no extras.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.view.FancyCoverFlow;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityEquipmentSelection_
    extends ActivityEquipmentSelection
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds listeners registered while this activity is current; notifying it reaches
     * onViewChanged below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper; every callback override below posts through it to reach the UI
     * thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current for init_ and the superclass onCreate, then the
        // previous one is restored so later registrations are not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Layout is set last; that call triggers onViewChanged, so views are bound only after
        // init() has run.
        setContentView(R.layout.activity_equipment_selection);
    }

    private void init_(Bundle savedInstanceState) {
        // No extras or beans are injected here; listener registration is the only step before
        // init().
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three setContentView overloads notify, so view fields are rebound however content is
        // replaced.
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

    public static ActivityEquipmentSelection_.IntentBuilder_ intent(Context context) {
        return new ActivityEquipmentSelection_.IntentBuilder_(context);
    }

    public static ActivityEquipmentSelection_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityEquipmentSelection_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 a first (non-repeated) back press calls onBackPressed; the event is
        // passed to the superclass on every path.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups run against the current content; an id missing from the layout leaves that field
        // null.
        btn_equipment_selection_inhouse = ((ImageView) hasViews.findViewById(R.id.btn_equipment_selection_inhouse));
        btn_equipment_selection_outhouse = ((ImageView) hasViews.findViewById(R.id.btn_equipment_selection_outhouse));
        fcf_equipment_selection_selectshoe = ((FancyCoverFlow) hasViews.findViewById(R.id.fcf_equipment_selection_selectshoe));
        tv_equipment_selection_weekmileage = ((TextView) hasViews.findViewById(R.id.tv_equipment_selection_weekmileage));
        tv_equipment_selection_shoe_detail = ((TextView) hasViews.findViewById(R.id.tv_equipment_selection_shoe_detail));
        tv_equipment_selection_todaymileage = ((TextView) hasViews.findViewById(R.id.tv_equipment_selection_todaymileage));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        tv_equipment_selection_shoe = ((TextView) hasViews.findViewById(R.id.tv_equipment_selection_shoe));
        tv_equipment_selection_addshoe = ((TextView) hasViews.findViewById(R.id.tv_equipment_selection_addshoe));
        rl_no = ((RelativeLayout) hasViews.findViewById(R.id.rl_no));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        btn_equipment_selection_designation_run = ((TextView) hasViews.findViewById(R.id.btn_equipment_selection_designation_run));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // Attached only when the view is found, which avoids a null dereference for layouts
            // lacking this id.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Unlike the collar list screen, these click handlers take no view
                        // argument; the clicked view is dropped.
                        ActivityEquipmentSelection_.this.top_head_container();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_equipment_selection_designation_run);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityEquipmentSelection_.this.btn_equipment_selection_designation_run();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_equipment_selection_outhouse);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityEquipmentSelection_.this.btn_equipment_selection_outhouse();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_equipment_selection_inhouse);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityEquipmentSelection_.this.btn_equipment_selection_inhouse();
                    }

                }
                );
            }
        }
        // Runs after all twelve fields and four listeners are in place, so initViews() can use
        // them.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first; only request code 2 is then passed to onResult.
        // For example, a result for request 2 reaches onResult with its resultCode and data, while
        // one for request 1 reaches only the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  2 :
                ActivityEquipmentSelection_.this.onResult(resultCode, data);
                break;
        }
    }

    @Override
    void getTrainingPlanResult(final String result) {
        // Returns immediately; the superclass method runs later on the main thread, so it may be
        // called from a background loader.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityEquipmentSelection_.super.getTrainingPlanResult(result);
            }

        }
        );
    }

    @Override
    void loadTrainingPlanFailure() {
        // Failure callbacks are posted the same way, so UI feedback for a failed load also happens
        // on the main thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityEquipmentSelection_.super.loadTrainingPlanFailure();
            }

        }
        );
    }

    @Override
    void loadVoiceFailure() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityEquipmentSelection_.super.loadVoiceFailure();
            }

        }
        );
    }

    @Override
    void getResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityEquipmentSelection_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void getVoiceResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityEquipmentSelection_.super.getVoiceResult(result);
            }

        }
        );
    }

    @Override
    void loadUserEquipFailure() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityEquipmentSelection_.super.loadUserEquipFailure();
            }

        }
        );
    }

    /**
     * With no arguments to capture, the posted task just calls the superclass on the main thread.
     */
    @Override
    void setShouseList() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityEquipmentSelection_.super.setShouseList();
            }

        }
        );
    }

    @Override
    void setRunSuggest(final int weekMileage, final int todayMileage) {
        // Both mileage values are captured as finals, so the posted task uses the values as they
        // were at the call.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityEquipmentSelection_.super.setRunSuggest(weekMileage, todayMileage);
            }

        }
        );
    }

    @Override
    void getUserTrainingPlan(final String url) {
        // The superclass load runs on the executor's worker thread; any Throwable goes to the
        // default uncaught-exception handler instead of being swallowed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityEquipmentSelection_.super.getUserTrainingPlan(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getRunSuggest() {
        // Same background dispatch as above, for a loader that takes no URL.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityEquipmentSelection_.super.getRunSuggest();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getUserEquip(final String url) {
        // Runs the equipment request off the main thread, with the same Throwable forwarding.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityEquipmentSelection_.super.getUserEquip(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getUserVoice(final String url) {
        // Runs the voice request off the main thread, with the same Throwable forwarding.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityEquipmentSelection_.super.getUserVoice(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityEquipmentSelection_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityEquipmentSelection_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), ActivityEquipmentSelection_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment sends the result to the fragment's onActivityResult;
            // otherwise the builder's context starts it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
