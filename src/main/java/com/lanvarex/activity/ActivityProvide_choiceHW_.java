/*
 * Wraps ActivityProvide_choiceHW to bind its layout, route three click targets and move two of its
 * methods onto other threads. onCreate registers this activity with its own notifier and runs
 * init() before super.onCreate. The layout set afterwards fires onViewChanged, which binds the
 * header, the cancel controls, two ObservableHorizontalScrollView fields, the height_value and
 * weight_value labels and btn_wx, attaches the clicks and then calls initViews. A call to
 * LoadUrlInformation returns at once and runs the parent's body on a BackgroundExecutor worker,
 * while getInformation always posts the parent's body to the main thread.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.wedget.ObservableHorizontalScrollView;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityProvide_choiceHW_
    extends ActivityProvide_choiceHW
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whichever
     * thread getInformation is called from.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the static current one and returns the previous one,
        // so the registration in init_ attaches here. The previous notifier is put back right
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_provide_choicehw);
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

    public static ActivityProvide_choiceHW_.IntentBuilder_ intent(Context context) {
        return new ActivityProvide_choiceHW_.IntentBuilder_(context);
    }

    public static ActivityProvide_choiceHW_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityProvide_choiceHW_.IntentBuilder_(supportFragment);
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
        iv_cancel = ((ImageView) hasViews.findViewById(R.id.iv_cancel));
        tv_cancel = ((TextView) hasViews.findViewById(R.id.tv_cancel));
        // Both scroll views are bound as ObservableHorizontalScrollView, so the layout must hold
        // that class at these ids or the cast fails.
        height_scrollview = ((ObservableHorizontalScrollView) hasViews.findViewById(R.id.height_scrollview));
        weight_scrollview = ((ObservableHorizontalScrollView) hasViews.findViewById(R.id.weight_scrollview));
        height_value = ((TextView) hasViews.findViewById(R.id.height_value));
        weight_value = ((TextView) hasViews.findViewById(R.id.weight_value));
        btn_wx = ((Button) hasViews.findViewById(R.id.btn_wx));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // Each of the three click blocks attaches a listener only when its view exists, and
            // none of them passes the clicked view to the parent method.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityProvide_choiceHW_.this.top_head_container();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_cancel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityProvide_choiceHW_.this.iv_cancel();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_wx);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityProvide_choiceHW_.this.btn_wx();
                    }

                }
                );
            }
        }
        // Called after every field and listener above is set up, so initViews may rely on them.
        initViews();
    }

    @Override
    void getInformation(final String result) {
        // Posting instead of calling directly means the parent's getInformation runs later, even
        // when it is called on the main thread. The caller returns before the result string is
        // handled.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityProvide_choiceHW_.super.getInformation(result);
            }

        }
        );
    }

    @Override
    void LoadUrlInformation(final String url) {
        // The parent's LoadUrlInformation runs on a BackgroundExecutor worker with zero delay. The
        // caller gets control back immediately and cannot assume the load has finished.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityProvide_choiceHW_.super.LoadUrlInformation(url);
                } catch (final Throwable e) {
                    // Anything thrown on the worker is handed, with the worker thread, to the
                    // default uncaught-exception handler, so a failure there is reported the same
                    // way as any uncaught exception.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityProvide_choiceHW_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityProvide_choiceHW_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ActivityProvide_choiceHW_.class);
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
