/*
 * Extends ActivityPay to supply the wiring its annotations ask for. It reads the event_m_type
 * extra, injects the PayModle_ bean, binds the payment screen's views and click handlers, and
 * moves method calls onto the right threads. onCreate swaps in this instance's
 * OnViewChangedNotifier so init_ can register the activity as listener, runs init_ before
 * super.onCreate, puts the previous notifier back, and then sets the layout. Setting the layout
 * fires onViewChanged, which binds the views and finally calls initViews. Result and failure
 * callbacks are posted to the main thread, the getpayway, getPay, getAlipay and getWXpay requests
 * run on BackgroundExecutor, and IntentBuilder_ builds launch intents that carry the same extra.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.bean.PayModle_;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityPay_ extends ActivityPay
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance; every setContentView overload fires it, so views are bound again
     * whenever the content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_;

    public ActivityPay_()
    {
        // Bound to the main looper, so posted runnables run on the UI thread whichever thread
        // calls the wrappers below.
        handler_ = new Handler(Looper.getMainLooper());
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Swapping in this instance's notifier while init_ runs is what lets
        // registerOnViewChangedListener attach to it; the previous notifier is restored right
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so init() sees payModle and event_m_type already set but no
        // views; the view fields are still null at this point.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout goes through the overridden setContentView, which triggers
        // onViewChanged; this is where the views get bound and initViews runs.
        setContentView(R.layout.activity_pay);
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before init() so the superclass can already use the bean there.
        payModle = PayModle_.getInstance_(this);
        injectExtras_();
        init();
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Notifying after the super call means findViewById in onViewChanged can see the new
        // content.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Starting point for launching this screen: chain event_m_type(...) and then start it.
     */
    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    /**
     * Fragment variant, so startForResult hands the result back to the fragment rather than to its
     * activity.
     */
    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment)
    {
        return new IntentBuilder_(supportFragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Key code 4 is KEYCODE_BACK; platform levels below 5 do not dispatch onBackPressed
        // themselves, so it is called here, and only for the first press (repeat count 0). The
        // event is still passed to super afterward.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(HasViews hasViews)
    {
        // A lookup returns null when the layout lacks that id; the null checks below skip click
        // wiring for such views instead of failing.
        title_recent = (TextView)hasViews.findViewById(R.id.title_recent);
        top_head_container = (FrameLayout)hasViews.findViewById(R.id.top_head_container);
        btn_half_journey = (Button)hasViews.findViewById(R.id.btn_half_journey);
        tv_name = (TextView)hasViews.findViewById(R.id.tv_name);
        tv_price = (TextView)hasViews.findViewById(R.id.tv_price);
        tv_event_type = (TextView)hasViews.findViewById(R.id.tv_event_type);
        btn_entire_journey = (Button)hasViews.findViewById(R.id.btn_entire_journey);
        iv_select_zhifubao = (ImageView)hasViews.findViewById(R.id.iv_select_zhifubao);
        tv_event_date = (TextView)hasViews.findViewById(R.id.tv_event_date);
        finish_line = (TextView)hasViews.findViewById(R.id.finish_line);
        tv_event_time = (TextView)hasViews.findViewById(R.id.tv_event_time);
        rel_alipay = (RelativeLayout)hasViews.findViewById(R.id.rel_alipay);
        btn_pay_certain = (Button)hasViews.findViewById(R.id.btn_pay_certain);
        iv_select_weixin = (ImageView)hasViews.findViewById(R.id.iv_select_weixin);
        tv_event_details = (TextView)hasViews.findViewById(R.id.tv_event_details);
        img_price = (ImageView)hasViews.findViewById(R.id.img_price);
        rel_wxpay = (RelativeLayout)hasViews.findViewById(R.id.rel_wxpay);
        tv_credentials = (TextView)hasViews.findViewById(R.id.tv_credentials);
        // Each listener forwards the click, with the clicked view, to the superclass method of the
        // same name.
        if (iv_select_weixin != null)
            iv_select_weixin.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    iv_select_weixin(view);
                }

            });
        if (top_head_container != null)
            top_head_container.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    top_head_container(view);
                }

            });
        if (iv_select_zhifubao != null)
            iv_select_zhifubao.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    iv_select_zhifubao(view);
                }

            });
        if (rel_alipay != null)
            rel_alipay.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    rel_alipay(view);
                }

            });
        if (finish_line != null)
            finish_line.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    finish_line(view);
                }

            });
        if (rel_wxpay != null)
            rel_wxpay.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    rel_wxpay(view);
                }

            });
        if (btn_pay_certain != null)
            btn_pay_certain.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    btn_pay_certain(view);
                }

            });
        // Called last so initViews can rely on every view field and click handler being in place.
        initViews();
    }

    private void injectExtras_()
    {
        Bundle extras_ = getIntent().getExtras();
        // Overwrites event_m_type only when the key is present; with no extras or no key, the
        // field keeps whatever value it already had.
        if (extras_ != null && extras_.containsKey("event_m_type"))
            event_m_type = extras_.getInt("event_m_type");
    }

    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        // Reading the extras again keeps event_m_type in step whenever a replacement intent is
        // set.
        injectExtras_();
    }

    /**
     * This override and the other result and failure overrides below share one pattern: the
     * superclass call is posted to the main-thread handler, so it runs after the current message
     * even when already on the UI thread. The argument is captured as final for the runnable.
     */
    public void loadPayFailure(final String msg)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                ActivityPay_.super.loadPayFailure(msg);
            }

        });
    }

    public void loadAlipayFailure(final String msg)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                ActivityPay_.super.loadAlipayFailure(msg);
            }

        });
    }

    public void postpayway(final String result)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                ActivityPay_.super.postpayway(result);
            }

        });
    }

    public void getResult(final String result)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                ActivityPay_.super.getResult(result);
            }

        });
    }

    public void getWXpayResult(final String result)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                ActivityPay_.super.getWXpayResult(result);
            }

        });
    }

    public void getAliPayResult(final String result)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                ActivityPay_.super.getAliPayResult(result);
            }

        });
    }

    public void loadWXpayFailure(final String msg)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                ActivityPay_.super.loadWXpayFailure(msg);
            }

        });
    }

    public void getAlipayResult(final String result)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                ActivityPay_.super.getAlipayResult(result);
            }

        });
    }

    public void getpayway()
    {
        // The request runs off the main thread on BackgroundExecutor. Any Throwable, checked or
        // not, is passed to the default uncaught exception handler, as an unhandled throw on that
        // thread would be.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    ActivityPay_.super.getpayway();
                }
                catch(Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Same background pattern as getpayway, with url captured for the task.
     */
    public void getPay(final String url)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    ActivityPay_.super.getPay(url);
                }
                catch(Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public void getAlipay(final String url)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    ActivityPay_.super.getAlipay(url);
                }
                catch(Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public void getWXpay(final String url)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    ActivityPay_.super.getWXpay(url);
                }
                catch(Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }


    /**
     * Builds the launch intent for this activity; extras set through it are read back by
     * injectExtras_.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        public void startForResult(int requestCode)
        {
            // When the builder was made from a fragment, the fragment starts the activity, so
            // onActivityResult with requestCode arrives there.
            if (fragmentSupport_ != null)
                fragmentSupport_.startActivityForResult(intent, requestCode);
            else
                super.startForResult(requestCode);
        }

        /**
         * Stores the value under the same key that injectExtras_ reads.
         */
        public IntentBuilder_ event_m_type(int event_m_type)
        {
            return super.extra("event_m_type", event_m_type);
        }

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context)
        {
            super(context, com.lanvarex.activity.ActivityPay_.class);
        }

        public IntentBuilder_(Fragment fragment)
        {
            // The fragment must be attached, because its activity supplies the context for the
            // intent.
            super(fragment.getActivity(), com.lanvarex.activity.ActivityPay_.class);
            fragmentSupport_ = fragment;
        }
    }


    /**
     * Key name that matches the literal used by injectExtras_ and the builder.
     */
    public static final String EVENT_M_TYPE_EXTRA = "event_m_type";

}
