/*
 * Subclass of ActivityChoice_sex that sets the activity_choice_sex layout, binds the radio group,
 * its two radio buttons and btn_sex, routes btn_sex clicks to the base btn_sex method and then
 * calls initViews. init runs before super.onCreate, before any view exists. intent(...) builds an
 * Intent that targets this subclass.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityChoice_sex_
    extends ActivityChoice_sex
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current only while init and super.onCreate run, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and calls initViews.
        setContentView(R.layout.activity_choice_sex);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, while the view fields are still null.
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

    public static ActivityChoice_sex_.IntentBuilder_ intent(Context context) {
        return new ActivityChoice_sex_.IntentBuilder_(context);
    }

    public static ActivityChoice_sex_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityChoice_sex_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5, the first press of the back key is routed to onBackPressed; the event
        // still goes on to super.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looked up by id in the new content; an id missing from the layout leaves its field null.
        radioFemale = ((RadioButton) hasViews.findViewById(R.id.radioFemale));
        radioMale = ((RadioButton) hasViews.findViewById(R.id.radioMale));
        radioGroup = ((RadioGroup) hasViews.findViewById(R.id.radioGroup));
        btn_sex = ((TextView) hasViews.findViewById(R.id.btn_sex));
        {
            View view = hasViews.findViewById(R.id.btn_sex);
            // The click listener is attached only if btn_sex exists in the layout.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityChoice_sex_.this.btn_sex();
                    }

                }
                );
            }
        }
        // Runs after every field and the listener are set, so initViews can use them.
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityChoice_sex_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityChoice_sex_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the Context.
            super(fragment.getActivity(), ActivityChoice_sex_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment delivers the result to the fragment's onActivityResult
            // instead of the activity's.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
