/*
 * Extends ActivitySubmittedPersonalInformation and connects it to the AndroidAnnotations runtime.
 * Before the parent's onCreate, it registers as a view listener, copies event_id, event_m_id and
 * matchTypeName from the Intent extras, and calls init. It then inflates
 * activity_submitted_personal_information, which fires onViewChanged to bind the header, form
 * container, protocol views and buttons, attach click handlers and call initViews.
 * getPersonalInformation and submitPersonalInformation run the parent's code on BackgroundExecutor
 * threads. Their result and failure callbacks are reposted to the main thread through handler_.
 * IntentBuilder_ writes the same three extras under the keys declared at the end of the class.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorrevex.marathonappforandroid.R;
import java.util.Map;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivitySubmittedPersonalInformation_
    extends ActivitySubmittedPersonalInformation
    implements HasViews, OnViewChangedListener
{

    /**
     * This activity's own notifier; the setContentView overrides call notifyViewChanged on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so the four result and failure callbacks always reach the parent
     * on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier only for init_ and super.onCreate, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View fields are null until this call runs onViewChanged, so init and the parent's
        // onCreate must not touch them.
        setContentView(R.layout.activity_submitted_personal_information);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before init, so init already sees event_id, event_m_id and matchTypeName
        // from the launching Intent.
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

    public static ActivitySubmittedPersonalInformation_.IntentBuilder_ intent(Context context) {
        return new ActivitySubmittedPersonalInformation_.IntentBuilder_(context);
    }

    public static ActivitySubmittedPersonalInformation_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivitySubmittedPersonalInformation_.IntentBuilder_(supportFragment);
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
        line_personal_information = ((LinearLayout) hasViews.findViewById(R.id.line_personal_information));
        rel_protocol = ((RelativeLayout) hasViews.findViewById(R.id.rel_protocol));
        tv_protocol = ((TextView) hasViews.findViewById(R.id.tv_protocol));
        btn_protocol = ((Button) hasViews.findViewById(R.id.btn_protocol));
        btn_submit = ((Button) hasViews.findViewById(R.id.btn_submit));
        {
            // Clicking the header container passes the clicked view to the parent's
            // top_head_container handler; a layout without that id gets no listener.
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivitySubmittedPersonalInformation_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            // Only btn_submit gets a click handler here; btn_protocol is bound as a field but
            // given no listener in this method.
            View view = hasViews.findViewById(R.id.btn_submit);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivitySubmittedPersonalInformation_.this.btn_submit(view);
                    }

                }
                );
            }
        }
        // Runs after all seven fields and both listeners are set.
        initViews();
    }

    /**
     * Copies each extra only when its key is present, so a missing key leaves the field as it was.
     * For example, an Intent carrying only event_id=7 sets event_id to 7 and leaves event_m_id and
     * matchTypeName untouched. A null extras Bundle changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EVENT_ID_EXTRA)) {
                event_id = extras_.getInt(EVENT_ID_EXTRA);
            }
            if (extras_.containsKey(EVENT_M_ID_EXTRA)) {
                event_m_id = extras_.getInt(EVENT_M_ID_EXTRA);
            }
            if (extras_.containsKey(MATCHTYPENAME_EXTRA)) {
                matchTypeName = extras_.getString(MATCHTYPENAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new Intent's extras are applied at once. Keys absent from it keep the values read
        // from the earlier Intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    void loadPersonalInformationFailure(final String msg) {
        // Reposting makes the parent's failure handler run on the main thread after the current
        // message, even if the caller was a background task.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivitySubmittedPersonalInformation_.super.loadPersonalInformationFailure(msg);
            }

        }
        );
    }

    @Override
    void getResult(final String result, final int event_type) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                // Captures both the result text and event_type as finals, so the main-thread call
                // gets the values passed in.
                ActivitySubmittedPersonalInformation_.super.getResult(result, event_type);
            }

        }
        );
    }

    @Override
    void submitPersonalInformationFailure(final String msg) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivitySubmittedPersonalInformation_.super.submitPersonalInformationFailure(msg);
            }

        }
        );
    }

    @Override
    void submitResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivitySubmittedPersonalInformation_.super.submitResult(result);
            }

        }
        );
    }

    @Override
    void getPersonalInformation(final String url, final int event_type) {
        // The parent's fetch runs on a BackgroundExecutor thread, and the call returns before it
        // finishes. Results are expected back through the main-thread callbacks above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivitySubmittedPersonalInformation_.super.getPersonalInformation(url, event_type);
                } catch (final Throwable e) {
                    // Exceptions from the parent's request code go to the default
                    // uncaught-exception handler instead of being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void submitPersonalInformation(final String url, final Map<String, String> values) {
        // The values map is used by reference on the worker thread, so changes the caller makes
        // after this call can show up in the submitted data.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivitySubmittedPersonalInformation_.super.submitPersonalInformation(url, values);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds an Intent for this activity; its extra setters use the same keys that injectExtras_
     * reads.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivitySubmittedPersonalInformation_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivitySubmittedPersonalInformation_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its host activity is the Context for the
            // Intent.
            super(fragment.getActivity(), ActivitySubmittedPersonalInformation_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment-made builder delivers the result to the fragment's onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Stores event_id as an int extra, which injectExtras_ reads back with getInt.
         */
        public ActivitySubmittedPersonalInformation_.IntentBuilder_ event_id(int event_id) {
            return super.extra(ActivitySubmittedPersonalInformation_.EVENT_ID_EXTRA, event_id);
        }

        public ActivitySubmittedPersonalInformation_.IntentBuilder_ event_m_id(int event_m_id) {
            return super.extra(ActivitySubmittedPersonalInformation_.EVENT_M_ID_EXTRA, event_m_id);
        }

        /**
         * Stores matchTypeName as a String extra; injectExtras_ reads it with getString.
         */
        public ActivitySubmittedPersonalInformation_.IntentBuilder_ matchTypeName(String matchTypeName) {
            return super.extra(ActivitySubmittedPersonalInformation_.MATCHTYPENAME_EXTRA, matchTypeName);
        }

    }

    /**
     * Extra keys shared by IntentBuilder_ and injectExtras_. Changing one breaks the hand-off
     * between the launching side and this activity.
     */
    public final static String EVENT_ID_EXTRA = "event_id";
    public final static String EVENT_M_ID_EXTRA = "event_m_id";
    public final static String MATCHTYPENAME_EXTRA = "matchTypeName";

}
