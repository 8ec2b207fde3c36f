/*
 * Extends ActivitySuccessfulRegistration and connects it to the AndroidAnnotations runtime. Before
 * the parent's onCreate, it registers as a view listener, reads a PayModle from the Intent extras
 * into payModle, and calls init. It then inflates activity_successful_registration. The resulting
 * onViewChanged binds the ten text and header fields, attaches handlers to the header container
 * and btn_certain, and calls initViews. IntentBuilder_ starts the activity and can attach the
 * PayModle extra that injectExtras_ reads.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.bean.PayModle;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivitySuccessfulRegistration_
    extends ActivitySuccessfulRegistration
    implements HasViews, OnViewChangedListener
{

    /**
     * This activity's own notifier; each setContentView override calls notifyViewChanged on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current during init_ and super.onCreate so registration attaches to
        // it, then restores the one that was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The text fields stay null until this inflation triggers onViewChanged.
        setContentView(R.layout.activity_successful_registration);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // payModle is filled before init, so init can use the PayModle passed in the launching
        // Intent.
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

    public static ActivitySuccessfulRegistration_.IntentBuilder_ intent(Context context) {
        return new ActivitySuccessfulRegistration_.IntentBuilder_(context);
    }

    public static ActivitySuccessfulRegistration_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivitySuccessfulRegistration_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 only, the first Back key event calls onBackPressed; the event still goes to
        // super.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup leaves its field null when the layout has no such id.
        tv_success = ((TextView) hasViews.findViewById(R.id.tv_success));
        tv_name = ((TextView) hasViews.findViewById(R.id.tv_name));
        tv_credentials = ((TextView) hasViews.findViewById(R.id.tv_credentials));
        tv_event_date = ((TextView) hasViews.findViewById(R.id.tv_event_date));
        tv_event_time = ((TextView) hasViews.findViewById(R.id.tv_event_time));
        tv_event_type = ((TextView) hasViews.findViewById(R.id.tv_event_type));
        tv_price = ((TextView) hasViews.findViewById(R.id.tv_price));
        tv_event_details = ((TextView) hasViews.findViewById(R.id.tv_event_details));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivitySuccessfulRegistration_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            // btn_certain gets a click handler but no field, so the parent reaches it only through
            // the view passed to btn_certain.
            View view = hasViews.findViewById(R.id.btn_certain);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivitySuccessfulRegistration_.this.btn_certain(view);
                    }

                }
                );
            }
        }
        // Called once every field and both listeners are set.
        initViews();
    }

    /**
     * Reads the payModle key with a plain get and a cast; a value of another type under that key
     * throws ClassCastException. A missing key or null extras leaves payModle unchanged.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PAYMODLE_EXTRA)) {
                payModle = ((PayModle) extras_.get(PAYMODLE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras so payModle follows the new Intent, unless that Intent lacks the key.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivitySuccessfulRegistration_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivitySuccessfulRegistration_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is used as the Context, so the fragment must be
            // attached.
            super(fragment.getActivity(), ActivitySuccessfulRegistration_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A builder made from a fragment routes the result to the fragment's onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Stores the PayModle under the same key injectExtras_ reads it from.
         */
        public ActivitySuccessfulRegistration_.IntentBuilder_ payModle(PayModle payModle) {
            return super.extra(ActivitySuccessfulRegistration_.PAYMODLE_EXTRA, payModle);
        }

    }

    /**
     * Key shared by the builder's payModle setter and injectExtras_.
     */
    public final static String PAYMODLE_EXTRA = "payModle";

}
