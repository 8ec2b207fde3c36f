/*
 * Wraps the system message list screen so that its list, refresh layout, empty-state text and
 * header are bound, and item clicks are forwarded, before its own logic runs. onCreate fetches the
 * message adapter and calls init() ahead of the superclass onCreate, then inflates the layout.
 * That inflation fires onViewChanged, which binds five view fields, attaches the header and item
 * listeners and calls initViews. The message request runs on a background executor, while
 * getResult and loadFailure are reposted to the main thread. No extras are read.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.adapter.SystemMsgAdapter_;
import com.lanvarex.bean.SystemMsgModle;
import com.lanvarex.wedget.SwipeRefreshLayouts;
import com.lanvarex.wedget.swiptlistview.SwipeListView;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMySystemMsg_
    extends ActivityMySystemMsg
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by each setContentView overload so that onViewChanged rebinds views whenever the
     * content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Created on the main looper, so the result and failure runnables always run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current while init_ registers the listener, then the
        // previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation here fires onViewChanged; until then slv_system, sr_system and the other view
        // fields are null.
        setContentView(R.layout.activity_my_system_msg);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // msgAdapter is obtained before init(), so init() can already use it.
        msgAdapter = SystemMsgAdapter_.getInstance_(this);
        init();
    }

    /**
     * Notifies only after the superclass has set the content, since findViewById would find
     * nothing before that.
     */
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

    public static ActivityMySystemMsg_.IntentBuilder_ intent(Context context) {
        return new ActivityMySystemMsg_.IntentBuilder_(context);
    }

    public static ActivityMySystemMsg_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMySystemMsg_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5, the first back press (repeat count 0) is mapped to onBackPressed;
        // super still receives the key.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        slv_system = ((SwipeListView) hasViews.findViewById(R.id.slv_system));
        sr_system = ((SwipeRefreshLayouts) hasViews.findViewById(R.id.sr_system));
        tv_nomsg = ((TextView) hasViews.findViewById(R.id.tv_nomsg));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMySystemMsg_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            // The list is treated as an AdapterView, and the item listener is added only when the
            // id exists in the layout.
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.slv_system));
            if (view!= null) {
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The adapter's items must be SystemMsgModle, because the clicked item is
                        // cast to it before slv_system receives it.
                        ActivityMySystemMsg_.this.slv_system(((SystemMsgModle) parent.getAdapter().getItem(position)));
                    }

                }
                );
            }
        }
        // Runs after all view fields and both listeners are set.
        initViews();
    }

    @Override
    void getResult(final String result) {
        // Reposts the result to the main thread and returns at once, so the superclass handling
        // runs later and may touch views.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMySystemMsg_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadFailure() {
        // The failure handling is also moved to the main thread, so a worker thread can call this
        // method directly.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMySystemMsg_.super.loadFailure();
            }

        }
        );
    }

    @Override
    void getSystemMsg(final String url) {
        // Queued with zero delay, so this call returns while the superclass request is still
        // running.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMySystemMsg_.super.getSystemMsg(url);
                } catch (final Throwable e) {
                    // Any throwable is reported to the default uncaught-exception handler, with
                    // the worker thread as the failing thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMySystemMsg_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMySystemMsg_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the intent's context, and the fragment is kept
            // so that results can be routed back to it.
            super(fragment.getActivity(), ActivityMySystemMsg_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A builder created from a fragment starts the screen through that fragment, so the
            // result reaches the fragment's onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
