/*
 * Concrete medal screen built on ActivityMedalShow: it inflates activity_medal_show, binds the
 * pager, dot row, header and title, and routes header clicks to top_head_container. Start data
 * arrives as string extras medal and id and int extra from; injectExtras_ copies them into fields
 * before the parent's init runs and again whenever setIntent swaps the Intent. Callers build that
 * Intent with the builder's medal, id and from methods, whose keys match the constants read back
 * here.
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

public final class ActivityMedalShow_
    extends ActivityMedalShow
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by each setContentView overload; that is how onViewChanged gets called.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only during init_, so registration lands here; the previous
        // notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_medal_show);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before init, so the parent's init already sees medal, id and from;
        // views are still unbound at this point.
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

    public static ActivityMedalShow_.IntentBuilder_ intent(Context context) {
        return new ActivityMedalShow_.IntentBuilder_(context);
    }

    public static ActivityMedalShow_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMedalShow_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the platform does not call onBackPressed, so the first back press
        // calls it here.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; the header listener below is attached only when that
        // view exists.
        medal_viewpager = ((ViewPager) hasViews.findViewById(R.id.medal_viewpager));
        medal_dots = ((LinearLayout) hasViews.findViewById(R.id.medal_dots));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMedalShow_.this.top_head_container();
                    }

                }
                );
            }
        }
        // Runs after the four fields and the header listener are set, and again on any later
        // setContentView call.
        initViews();
    }

    private void injectExtras_() {
        // getExtras returns null when the Intent carries no extras; then all three fields keep
        // their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Only keys that are present overwrite fields. Example: a builder call
            // medal("gold").id("12").from(2) stores medal to gold, id to 12 and from to 2, and
            // this method copies those three values back.
            if (extras_.containsKey(MEDAL_EXTRA)) {
                medal = extras_.getString(MEDAL_EXTRA);
            }
            if (extras_.containsKey(ID_EXTRA)) {
                id = extras_.getString(ID_EXTRA);
            }
            if (extras_.containsKey(FROM_EXTRA)) {
                // Bundle.getInt returns 0 when the value under from is not an int, so a string
                // stored there reads as 0.
                from = extras_.getInt(FROM_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps medal, id and from in step with the replacement Intent; without it the values from
        // the old Intent would stay.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMedalShow_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMedalShow_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ActivityMedalShow_.class);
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
         * Each builder method stores its value under the same constant injectExtras_ reads, so the
         * name on both sides always matches.
         */
        public ActivityMedalShow_.IntentBuilder_ medal(String medal) {
            return super.extra(ActivityMedalShow_.MEDAL_EXTRA, medal);
        }

        public ActivityMedalShow_.IntentBuilder_ id(String id) {
            return super.extra(ActivityMedalShow_.ID_EXTRA, id);
        }

        public ActivityMedalShow_.IntentBuilder_ from(int from) {
            return super.extra(ActivityMedalShow_.FROM_EXTRA, from);
        }

    }

    /**
     * Extra keys shared by the builder and injectExtras_; changing one changes both sides
     * together.
     */
    public final static String MEDAL_EXTRA = "medal";
    public final static String ID_EXTRA = "id";
    public final static String FROM_EXTRA = "from";

}
