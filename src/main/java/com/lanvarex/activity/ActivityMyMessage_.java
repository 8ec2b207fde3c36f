/*
 * Wires the my-message profile screen at run time. onCreate runs init() while this activity's view
 * notifier is current, then sets the activity_my_message layout. That notification runs
 * onViewChanged, which binds the header, photo, row and text fields, attaches click handlers and
 * then calls initViews(). getUserInfo, setUserInfo and delHeadPortrait hand the inherited requests
 * to the background executor. loadUserFailure and the three result methods are posted back to the
 * main thread, so a worker can pass results to code that touches views. IntentBuilder_ starts the
 * screen from a Context or a support fragment.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.wedget.circleImageView.CircleImageView;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.apache.http.NameValuePair;

public final class ActivityMyMessage_
    extends ActivityMyMessage
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registered in init_ and is notified by each setContentView override,
     * which is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread, in posting
     * order, whichever thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current while init_ and super.onCreate run, so
        // registerOnViewChangedListener lands on it; the previous notifier is put back right after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate and before any layout is set, so init() cannot rely on the
        // view fields, which are only assigned in onViewChanged.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last goes through the override below, which notifies listeners and so
        // runs onViewChanged; views are bound only after this call.
        setContentView(R.layout.activity_my_message);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just made
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call means findViewById in onViewChanged sees the newly set
        // hierarchy; the other two overloads do the same.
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

    /**
     * Entry point for launching this screen from any Context; configure the returned builder, then
     * start it.
     */
    public static ActivityMyMessage_.IntentBuilder_ intent(Context context) {
        return new ActivityMyMessage_.IntentBuilder_(context);
    }

    /**
     * Fragment variant; the builder keeps the fragment so startForResult can route the result to
     * it.
     */
    public static ActivityMyMessage_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyMessage_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed is called by hand only on SDK levels below 5 and only for the first
        // back-key event (repeat count 0); the event still goes to super in every case.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the view with that id has that type, so a mismatch throws
        // ClassCastException; an id absent from the layout leaves the field null.
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        my_personal_photo = ((CircleImageView) hasViews.findViewById(R.id.my_personal_photo));
        rl_head_portrait = ((RelativeLayout) hasViews.findViewById(R.id.rl_head_portrait));
        rl_my_account = ((RelativeLayout) hasViews.findViewById(R.id.rl_my_account));
        rl_my_nickname = ((RelativeLayout) hasViews.findViewById(R.id.rl_my_nickname));
        rl_my_age = ((RelativeLayout) hasViews.findViewById(R.id.rl_my_age));
        rl_my_height = ((RelativeLayout) hasViews.findViewById(R.id.rl_my_height));
        rl_my_weight = ((RelativeLayout) hasViews.findViewById(R.id.rl_my_weight));
        tv_nickname = ((TextView) hasViews.findViewById(R.id.tv_nickname));
        tv_age = ((TextView) hasViews.findViewById(R.id.tv_age));
        tv_height = ((TextView) hasViews.findViewById(R.id.tv_height));
        tv_weight = ((TextView) hasViews.findViewById(R.id.tv_weight));
        {
            // Looked up again rather than read from the field; a missing view just gets no
            // handler. top_head_container is the only handler here that is passed the clicked
            // view.
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyMessage_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_account);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyMessage_.this.rl_my_account();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_head_portrait);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyMessage_.this.rl_head_portrait();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_nickname);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyMessage_.this.rl_my_nickname();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_age);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyMessage_.this.rl_my_age();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_height);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyMessage_.this.rl_my_height();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_weight);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyMessage_.this.rl_my_weight();
                    }

                }
                );
            }
        }
        // Called only after every field and listener above is set, so initViews() can use any
        // bound view present in the layout.
        initViews();
    }

    @Override
    void loadUserFailure() {
        // Posted to the main looper so the inherited failure handling runs on the UI thread even
        // when called from a worker; this call returns at once.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyMessage_.super.loadUserFailure();
            }

        }
        );
    }

    @Override
    void getResult(final String result) {
        // The result string is captured and passed unchanged to the inherited handler once the
        // main looper reaches this Runnable.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyMessage_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void getSetUserInfoResult(final String result) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyMessage_.super.getSetUserInfoResult(result);
            }

        }
        );
    }

    @Override
    void getDelHeadPortraitResult(final String result) {
        // Same UI-thread hop for the outcome of deleting the head portrait.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyMessage_.super.getDelHeadPortraitResult(result);
            }

        }
        );
    }

    @Override
    void getUserInfo(final String url) {
        // Returns immediately; the inherited request runs on the background executor, and the
        // posted methods above are its way back to the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyMessage_.super.getUserInfo(url);
                } catch (final Throwable e) {
                    // Any Throwable, Errors included, goes to the default uncaught-exception
                    // handler, so a failing request is reported instead of vanishing inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void setUserInfo(final String url, final NameValuePair nvp) {
        // url and nvp are captured as finals and passed unchanged to the inherited request on the
        // worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyMessage_.super.setUserInfo(url, nvp);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void delHeadPortrait(final String url) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyMessage_.super.delHeadPortrait(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds an intent that targets ActivityMyMessage_ itself, so the wiring in this class runs
     * when the screen opens.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyMessage_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyMessage_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment should be attached
            // when this is called.
            super(fragment.getActivity(), ActivityMyMessage_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment, the request goes through Fragment.startActivityForResult so that
            // fragment receives onActivityResult; otherwise the base builder starts it from its
            // context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
