/*
 * Wraps ActivityProtocolShow to fill its title and content fields from the launching intent, bind
 * its views and route clicks on the header. During onCreate, the extras are read into the fields
 * and init() runs before super.onCreate, while this instance's notifier is current, so the
 * listener registration reaches that notifier. The layout set afterwards triggers onViewChanged,
 * which looks up the views, attaches the header click handler and then calls initViews.
 * IntentBuilder_ writes the two extras under the same keys that injectExtras_ reads, so the
 * builder and the fields stay in step.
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
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityProtocolShow_
    extends ActivityProtocolShow
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_protocol_show);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before init(), so init and the later initViews both see title and
        // content already set from the intent.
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

    public static ActivityProtocolShow_.IntentBuilder_ intent(Context context) {
        return new ActivityProtocolShow_.IntentBuilder_(context);
    }

    public static ActivityProtocolShow_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityProtocolShow_.IntentBuilder_(supportFragment);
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
        // Each lookup is cast to the widget type the layout must hold at that id. A missing id
        // leaves the field null, and a different widget type throws ClassCastException here.
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        tv_content = ((TextView) hasViews.findViewById(R.id.tv_content));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // The click handler is attached only if the header exists in the layout. It passes the
            // clicked view on to the parent's top_head_container method.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityProtocolShow_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        // Runs last, so the parent sees every bound field and the listener already in place.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is copied only when present, so a launch without it keeps whatever value
            // the field already held. A key that is present with a null value does set the field
            // to null.
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(CONTENT_EXTRA)) {
                content = extras_.getString(CONTENT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityProtocolShow_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityProtocolShow_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ActivityProtocolShow_.class);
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

        /**
         * Stores the title under TITLE_EXTRA, which injectExtras_ reads into title. It returns the
         * builder for chaining, as in intent(ctx).title(t).content(c).start().
         */
        public ActivityProtocolShow_.IntentBuilder_ title(String title) {
            return super.extra(ActivityProtocolShow_.TITLE_EXTRA, title);
        }

        /**
         * Stores the content under CONTENT_EXTRA, the key that injectExtras_ copies into the
         * content field.
         */
        public ActivityProtocolShow_.IntentBuilder_ content(String content) {
            return super.extra(ActivityProtocolShow_.CONTENT_EXTRA, content);
        }

    }

    public final static String TITLE_EXTRA = "title";
    public final static String CONTENT_EXTRA = "content";

}
