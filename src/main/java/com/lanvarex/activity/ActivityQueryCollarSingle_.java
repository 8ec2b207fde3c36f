/*
 * Wraps ActivityQueryCollarSingle to bind a form of two text inputs under a header and to route
 * its query and header clicks back to the parent. onCreate runs init() before super.onCreate while
 * this instance's notifier is current, so the activity is registered as its listener. The layout
 * set afterwards triggers onViewChanged, which binds the fields, attaches both click handlers and
 * calls initViews. IntentBuilder_ launches this class from either a Context or a support Fragment.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityQueryCollarSingle_
    extends ActivityQueryCollarSingle
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ and back out after super.onCreate, so every
        // listener registered in between, this activity included, ends up on this activity's own
        // notifier rather than on whichever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, yet the override below notifies
        // onViewChangedNotifier_ directly, so onViewChanged still fires.
        setContentView(R.layout.activity_query_collar_single);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static ActivityQueryCollarSingle_.IntentBuilder_ intent(Context context) {
        return new ActivityQueryCollarSingle_.IntentBuilder_(context);
    }

    public static ActivityQueryCollarSingle_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityQueryCollarSingle_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        // Both inputs are bound as EditText. btn_query is not stored in a field; it only receives
        // a click listener below.
        et_name = ((EditText) hasViews.findViewById(R.id.et_name));
        et_id_number = ((EditText) hasViews.findViewById(R.id.et_id_number));
        {
            View view = hasViews.findViewById(R.id.btn_query);
            // Both click handlers pass the clicked view on to the parent, and each one is skipped
            // if its id is absent from the layout.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityQueryCollarSingle_.this.btn_query(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityQueryCollarSingle_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        // Runs after both listeners are attached, so the parent's initViews sees the finished
        // bindings.
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityQueryCollarSingle_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityQueryCollarSingle_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // For a fragment launch, the Activity the fragment is attached to serves as the
            // context, and startForResult goes through the fragment so the result is delivered to
            // it.
            super(fragment.getActivity(), ActivityQueryCollarSingle_.class);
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

    }

}
