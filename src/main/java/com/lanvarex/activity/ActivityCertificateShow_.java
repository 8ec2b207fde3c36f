/*
 * Subclass of ActivityCertificateShow that copies the certificates and id extras into fields, sets
 * the activity_medal_show layout, binds the pager, dots, title and header views and the header
 * click, then calls initViews. The IntentBuilder_ setters write the same extra keys, so launching
 * through intent(...) fills the fields before init runs. View binding happens only after
 * super.onCreate, through the notifier that setContentView fires.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityCertificateShow_
    extends ActivityCertificateShow
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier only for init and super.onCreate, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and then calls initViews.
        setContentView(R.layout.activity_medal_show);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before init, so init already sees them, but the view fields are still
        // null at that point.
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

    public static ActivityCertificateShow_.IntentBuilder_ intent(Context context) {
        return new ActivityCertificateShow_.IntentBuilder_(context);
    }

    public static ActivityCertificateShow_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityCertificateShow_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5, the first press of the back key goes to onBackPressed, and the event
        // still reaches super.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound by id; a view absent from the layout leaves its field null and gets no listener.
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        medal_viewpager = ((ViewPager) hasViews.findViewById(R.id.medal_viewpager));
        medal_dots = ((LinearLayout) hasViews.findViewById(R.id.medal_dots));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityCertificateShow_.this.top_head_container();
                    }

                }
                );
            }
        }
        // Called only after all fields and the click listener are set.
        initViews();
    }

    private void injectExtras_() {
        // Overwrites a field only when its key is present; a missing key, or no extras at all,
        // keeps the previous value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CERTIFICATES_EXTRA)) {
                certificates = extras_.getString(CERTIFICATES_EXTRA);
            }
            if (extras_.containsKey(ID_EXTRA)) {
                id = extras_.getString(ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras from the new intent; views are not rebound and init is not rerun.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityCertificateShow_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityCertificateShow_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the Context.
            super(fragment.getActivity(), ActivityCertificateShow_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment delivers the result to the fragment's
            // onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Shares the key constant with injectExtras_, so the value arrives in the certificates
         * field.
         */
        public ActivityCertificateShow_.IntentBuilder_ certificates(String certificates) {
            return super.extra(ActivityCertificateShow_.CERTIFICATES_EXTRA, certificates);
        }

        public ActivityCertificateShow_.IntentBuilder_ id(String id) {
            return super.extra(ActivityCertificateShow_.ID_EXTRA, id);
        }

    }

    /**
     * Keys shared by the builder setters and injectExtras_; changing a value here changes both
     * sides together.
     */
    public final static String CERTIFICATES_EXTRA = "certificates";
    public final static String ID_EXTRA = "id";

}
