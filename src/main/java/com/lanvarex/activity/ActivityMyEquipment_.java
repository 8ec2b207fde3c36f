/*
 * Wraps the equipment screen, adding view binding, click and list wiring and thread switching
 * around the superclass logic. During onCreate the activity registers with its own notifier and
 * gets its list adapter before init() runs, all ahead of super.onCreate. Inflating the layout
 * fires onViewChanged, which binds thirteen view fields and attaches click listeners to seven of
 * them. It also sets an item listener on the shoe list and then calls initViews(). getUserEquip
 * and setUserEquiped run on BackgroundExecutor, and the three result and failure callbacks are
 * posted back to the main looper.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lanvarex.adapter.EquipListAdapter_;
import com.lanvarex.bean.UserEquipModle;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityMyEquipment_
    extends ActivityMyEquipment
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that this activity registers with during onCreate; it triggers rebinding on each
     * setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler on the main looper, so posted callbacks run on the UI thread in posting order.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current first routes the registration in init_ to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Leaves the static current notifier as it was before onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating through the override below fires onViewChanged, binding all views.
        setContentView(R.layout.activity_my_equipment);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is fetched before init() so that init() can already use equipListAdapter; it
        // is passed this activity as its Context.
        equipListAdapter = EquipListAdapter_.getInstance_(this);
        // Runs before super.onCreate and before any layout exists, so view fields are still null
        // here.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call lets findViewById see the new content.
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

    public static ActivityMyEquipment_.IntentBuilder_ intent(Context context) {
        return new ActivityMyEquipment_.IntentBuilder_(context);
    }

    public static ActivityMyEquipment_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ActivityMyEquipment_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, the first back press (repeat count 0) calls onBackPressed directly;
        // super.onKeyDown is called in every case.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup returns null when the id is missing from the layout, and a cast throws if
        // the view has a different type.
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        ll_more = ((LinearLayout) hasViews.findViewById(R.id.ll_more));
        mRelativeLayout = ((RelativeLayout) hasViews.findViewById(R.id.mRelativeLayout));
        iv_shoe = ((ImageView) hasViews.findViewById(R.id.iv_shoe));
        top_head_container = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        tv_addshoes = ((TextView) hasViews.findViewById(R.id.tv_addshoes));
        lv_shoes = ((ListView) hasViews.findViewById(R.id.lv_shoes));
        iv_more = ((ImageView) hasViews.findViewById(R.id.iv_more));
        imageView = ((ImageView) hasViews.findViewById(R.id.imageView));
        rl_shoeslist = ((RelativeLayout) hasViews.findViewById(R.id.rl_shoeslist));
        doll_bg = ((RelativeLayout) hasViews.findViewById(R.id.doll_bg));
        iv_doll_man = ((ImageView) hasViews.findViewById(R.id.iv_doll_man));
        iv_doll_girl = ((ImageView) hasViews.findViewById(R.id.iv_doll_girl));
        {
            View view = hasViews.findViewById(R.id.top_head_container);
            // Each listener block checks for null, so a missing view means no handler rather than
            // a crash.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Every click handler wired in this method receives the clicked view.
                        ActivityMyEquipment_.this.top_head_container(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_addshoes);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyEquipment_.this.tv_addshoes(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.mRelativeLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyEquipment_.this.mRelativeLayout(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_shoe);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyEquipment_.this.iv_shoe(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.imageView);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyEquipment_.this.imageView(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.doll_bg);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyEquipment_.this.doll_bg(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_more);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ActivityMyEquipment_.this.ll_more(view);
                    }

                }
                );
            }
        }
        {
            // The list is looked up as a generic AdapterView so the item listener can be attached
            // without depending on the concrete list type.
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.lv_shoes));
            if (view!= null) {
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The item at the clicked position is taken from the list's own adapter
                        // and cast to UserEquipModle; an item of another type throws
                        // ClassCastException.
                        ActivityMyEquipment_.this.lv_shoes(((UserEquipModle) parent.getAdapter().getItem(position)));
                    }

                }
                );
            }
        }
        // Runs after all fields and listeners, including the list item listener, are set.
        initViews();
    }

    @Override
    void getEquipShoeResult(final String result) {
        // The caller returns at once; the superclass handler processes the string later on the UI
        // thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyEquipment_.super.getEquipShoeResult(result);
            }

        }
        );
    }

    @Override
    void loadUserEquipFailure() {
        // Failure handling is moved to the UI thread as well, so it may update views.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyEquipment_.super.loadUserEquipFailure();
            }

        }
        );
    }

    @Override
    void getResult(final String result) {
        // Same hand-off for the other result path: run on the main thread after the post.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ActivityMyEquipment_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void setUserEquiped(final String url, final String id) {
        // Both arguments are captured as final so the background task can pass them to the
        // superclass request.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyEquipment_.super.setUserEquiped(url, id);
                } catch (final Throwable e) {
                    // Throwables from the request are passed to the default uncaught exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getUserEquip(final String url) {
        // Fetching the user's equipment happens off the calling thread; the data returns through
        // the posted callbacks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ActivityMyEquipment_.super.getUserEquip(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityMyEquipment_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityMyEquipment_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the Context, and the fragment is kept for
            // startForResult.
            super(fragment.getActivity(), ActivityMyEquipment_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A stored fragment gets the result in its own onActivityResult; otherwise the base
            // builder starts from the Context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
