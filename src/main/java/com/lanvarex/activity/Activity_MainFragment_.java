/*
 * Subclass of Activity_MainFragment that adds view binding and threading around the base screen.
 * In onCreate it registers itself with its own view-change notifier and runs init() before the
 * base onCreate. Setting the layout then fires onViewChanged, which binds the bottom radio group
 * and its three buttons and calls initViews(). getResult and loadAgreementFailure are posted to
 * the main thread, update runs on a background executor, and IntentBuilder_ starts the screen from
 * a Context or a support Fragment.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.fragment.app.Fragment;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Activity_MainFragment_
    extends Activity_MainFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier is made current only during onCreate, so the listener registered in init_
     * lands here and not on whatever notifier was current before.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * getResult or loadAgreementFailure.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this screen's notifier and keeps the previous one, which is put back right
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout calls the override below, which notifies onViewChanged, so views are
        // bound only after init() and super.onCreate have run.
        setContentView(R.layout.activity_main_fragment);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies only after the layout is attached, so the
        // findViewById calls in onViewChanged can find the views.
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

    public static Activity_MainFragment_.IntentBuilder_ intent(Context context) {
        return new Activity_MainFragment_.IntentBuilder_(context);
    }

    public static Activity_MainFragment_.IntentBuilder_ intent(Fragment supportFragment) {
        return new Activity_MainFragment_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the first, non-repeated back key press is routed to onBackPressed
        // here; the event still goes on to super afterwards.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        bottomRg = ((RadioGroup) hasViews.findViewById(R.id.bottomRg));
        rbOne = ((RadioButton) hasViews.findViewById(R.id.rbOne));
        rbTwo = ((RadioButton) hasViews.findViewById(R.id.rbTwo));
        rbThree = ((RadioButton) hasViews.findViewById(R.id.rbThree));
        initViews();
    }

    @Override
    void getResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                Activity_MainFragment_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadAgreementFailure(final String msg) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                Activity_MainFragment_.super.loadAgreementFailure(msg);
            }

        }
        );
    }

    @Override
    void update(final String url) {
        // The base update runs off the main thread; any Throwable it raises is passed to the
        // default uncaught exception handler rather than being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    Activity_MainFragment_.super.update(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<Activity_MainFragment_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, Activity_MainFragment_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), Activity_MainFragment_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment, the request goes through that fragment, so the result comes back to
            // its onActivityResult instead of the host activity's.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
