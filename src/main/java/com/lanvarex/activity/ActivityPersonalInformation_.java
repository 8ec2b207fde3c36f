/*
 * Extends ActivityPersonalInformation to bind the personal-information form and send its calls to
 * the right threads. onCreate swaps in this instance's OnViewChangedNotifier so init_ can register
 * the activity as listener, runs init() before super.onCreate, restores the old notifier, and then
 * sets the layout. That setContentView fires onViewChanged, which binds the text fields, selector
 * rows and buttons, attaches click handlers, and then calls initView. getPersonalInformation and
 * setPersonalInformation run on BackgroundExecutor, while the result and failure callbacks are
 * posted back to the main thread. There are no extras or injected beans here, so IntentBuilder_
 * only names the target class.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityPersonalInformation_ extends ActivityPersonalInformation
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; each setContentView overload fires it, so the form fields are bound
     * again if the content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_;

    public ActivityPersonalInformation_()
    {
        // Main-looper handler, used so callbacks always reach the superclass on the UI thread.
        handler_ = new Handler(Looper.getMainLooper());
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Installing this notifier makes the registration in init_ land on it; the prior notifier
        // returns once super.onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init() runs before super.onCreate and before any layout exists, so it must not touch the
        // view fields, which are null here.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call is what fires onViewChanged and, through it, initView.
        setContentView(R.layout.activity_personal_information);
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Fired after the super call so the new views can already be found.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    /**
     * Using the fragment overload routes startForResult results to that fragment.
     */
    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment)
    {
        return new IntentBuilder_(supportFragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Key code 4 is back; below platform level 5 onBackPressed is not dispatched by the
        // system, so it is called here for the first press, then the event still goes to super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(HasViews hasViews)
    {
        // Ids missing from the layout yield null fields; only the clickable views are null-checked
        // below, so code using the other fields should expect null in that case.
        et_email = (EditText)hasViews.findViewById(R.id.et_email);
        line_cloth_size = (LinearLayout)hasViews.findViewById(R.id.line_cloth_size);
        top_head_container = (FrameLayout)hasViews.findViewById(R.id.top_head_container);
        iv_male = (ImageView)hasViews.findViewById(R.id.iv_male);
        finish_line = (TextView)hasViews.findViewById(R.id.finish_line);
        line_country = (LinearLayout)hasViews.findViewById(R.id.line_country);
        et_nation = (EditText)hasViews.findViewById(R.id.et_nation);
        et_address = (EditText)hasViews.findViewById(R.id.et_address);
        et_phone = (EditText)hasViews.findViewById(R.id.et_phone);
        line_blood = (LinearLayout)hasViews.findViewById(R.id.line_blood);
        line_education = (LinearLayout)hasViews.findViewById(R.id.line_education);
        et_emergency_phone = (EditText)hasViews.findViewById(R.id.et_emergency_phone);
        line_birthday = (LinearLayout)hasViews.findViewById(R.id.line_birthday);
        iv_female = (ImageView)hasViews.findViewById(R.id.iv_female);
        tv_female = (TextView)hasViews.findViewById(R.id.tv_female);
        et_card_num = (EditText)hasViews.findViewById(R.id.et_card_num);
        tv_male = (TextView)hasViews.findViewById(R.id.tv_male);
        et_emergency_relation = (EditText)hasViews.findViewById(R.id.et_emergency_relation);
        et_emergency_address = (EditText)hasViews.findViewById(R.id.et_emergency_address);
        title_recent = (TextView)hasViews.findViewById(R.id.title_recent);
        line_card_type = (LinearLayout)hasViews.findViewById(R.id.line_card_type);
        line_male = (LinearLayout)hasViews.findViewById(R.id.line_male);
        tv_center = (TextView)hasViews.findViewById(R.id.tv_center);
        et_emergency_name = (EditText)hasViews.findViewById(R.id.et_emergency_name);
        line_female = (LinearLayout)hasViews.findViewById(R.id.line_female);
        et_username = (EditText)hasViews.findViewById(R.id.et_username);
        btn_certain = (Button)hasViews.findViewById(R.id.btn_certain);
        // Each listener passes the clicked view to the superclass method of the same name.
        if (top_head_container != null)
            top_head_container.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    top_head_container(view);
                }

            });
        if (btn_certain != null)
            btn_certain.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    btn_certain(view);
                }

            });
        if (line_female != null)
            line_female.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    line_female(view);
                }

            });
        if (finish_line != null)
            finish_line.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    finish_line(view);
                }

            });
        if (line_male != null)
            line_male.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    line_male(view);
                }

            });
        // Runs after all fields and listeners are set, so initView can fill the form safely from
        // bound views.
        initView();
    }

    /**
     * Like the other result and failure overrides here, this defers the superclass call to the
     * main thread by posting it, so it runs later even when called on the UI thread.
     */
    public void getSetPersonalInformationResult(final String result)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                ActivityPersonalInformation_.super.getSetPersonalInformationResult(result);
            }

        });
    }

    public void getResult(final String result)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                ActivityPersonalInformation_.super.getResult(result);
            }

        });
    }

    public void loadPersonalInformationFailure(final String msg)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                ActivityPersonalInformation_.super.loadPersonalInformationFailure(msg);
            }

        });
    }

    public void setPersonalInformationFailure(final String msg)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                ActivityPersonalInformation_.super.setPersonalInformationFailure(msg);
            }

        });
    }

    /**
     * Both arguments are captured as finals and the superclass call runs on BackgroundExecutor;
     * any Throwable goes to the default uncaught exception handler instead of being lost in the
     * executor.
     */
    public void setPersonalInformation(final String url, final String personalStr)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    ActivityPersonalInformation_.super.setPersonalInformation(url, personalStr);
                }
                catch(Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Same background pattern as setPersonalInformation, for the fetch request.
     */
    public void getPersonalInformation(final String url)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    ActivityPersonalInformation_.super.getPersonalInformation(url);
                }
                catch(Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }


    /**
     * Launch helper; with no extras defined, it only targets this class.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        public void startForResult(int requestCode)
        {
            // Built from a fragment, the fragment starts the activity, so its onActivityResult
            // gets requestCode.
            if (fragmentSupport_ != null)
                fragmentSupport_.startActivityForResult(intent, requestCode);
            else
                super.startForResult(requestCode);
        }

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context)
        {
            super(context, com.lanvarex.activity.ActivityPersonalInformation_.class);
        }

        public IntentBuilder_(Fragment fragment)
        {
            // Requires an attached fragment, since getActivity() supplies the context.
            super(fragment.getActivity(), com.lanvarex.activity.ActivityPersonalInformation_.class);
            fragmentSupport_ = fragment;
        }
    }

}
