/*
 * Subclass that wires FragmentRun to its view and to threads. onCreate installs its own
 * OnViewChangedNotifier, registers itself and runs init before the base onCreate, then restores
 * the previous notifier. onViewCreated fires that notifier. Its onViewChanged assigns the view
 * fields, attaches the start-button click and then calls initViews. Methods that touch views are
 * re-posted to a main-looper handler, and the two network calls run on BackgroundExecutor, so
 * calls to any of these return before the work is done.
 */
package com.lanvarex.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentRun_
    extends FragmentRun
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound explicitly to the main looper, so posts reach the UI thread whichever thread calls the
     * overridden methods.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the registration inside init_ go to this instance's notifier. Putting the previous
        // notifier back afterwards leaves any enclosing creation unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has stored the content view, so lookups made before the
        // view exists find nothing.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the base class's view when it supplies one. Otherwise it inflates fragment_run
        // without attaching it to the container, because the framework attaches the returned view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_run, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged below once the view is attached to this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentRun_.FragmentBuilder_ builder() {
        return new FragmentRun_.FragmentBuilder_();
    }

    /**
     * A lookup gives null when the layout lacks the id, and the click listener is attached only if
     * the start image exists. initViews runs last because it reads these fields.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_run_weather_temperature = ((TextView) hasViews.findViewById(R.id.tv_run_weather_temperature));
        iv_run_start = ((ImageView) hasViews.findViewById(R.id.iv_run_start));
        iv_icon_weather = ((ImageView) hasViews.findViewById(R.id.iv_icon_weather));
        tv_run_totalmileage = ((TextView) hasViews.findViewById(R.id.tv_run_totalmileage));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        tv_run_totaltime = ((TextView) hasViews.findViewById(R.id.tv_run_totaltime));
        tv_run_windvelocity = ((TextView) hasViews.findViewById(R.id.tv_run_windvelocity));
        rl_run_top = ((RelativeLayout) hasViews.findViewById(R.id.rl_run_top));
        tv_run_altitude = ((TextView) hasViews.findViewById(R.id.tv_run_altitude));
        tv_run_gps = ((TextView) hasViews.findViewById(R.id.tv_run_gps));
        tv_run_humidity = ((TextView) hasViews.findViewById(R.id.tv_run_humidity));
        title_img = ((ImageView) hasViews.findViewById(R.id.title_img));
        tv_run_pm = ((TextView) hasViews.findViewById(R.id.tv_run_pm));
        tv_run_address = ((TextView) hasViews.findViewById(R.id.tv_run_address));
        if (iv_run_start!= null) {
            iv_run_start.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FragmentRun_.this.iv_run_start();
                }

            }
            );
        }
        initViews();
    }

    /**
     * These overrides always post, even when called on the main thread, so the base body runs on a
     * later turn of the looper. For example, setWeather called from initViews runs after initViews
     * returns.
     */
    @Override
    public void loadPmFailure() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FragmentRun_.super.loadPmFailure();
            }

        }
        );
    }

    @Override
    public void getPmResult(final String result) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FragmentRun_.super.getPmResult(result);
            }

        }
        );
    }

    @Override
    public void loadDateFailure() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FragmentRun_.super.loadDateFailure();
            }

        }
        );
    }

    @Override
    public void getResult(final String result) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FragmentRun_.super.getResult(result);
            }

        }
        );
    }

    @Override
    public void setUserDate(final String totalMileage, final String totalTime) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FragmentRun_.super.setUserDate(totalMileage, totalTime);
            }

        }
        );
    }

    @SuppressLint("NewApi")
    @Override
    public void setBackground(final String background) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FragmentRun_.super.setBackground(background);
            }

        }
        );
    }

    @Override
    public void setWeather(final String weather, final String temperature, final String windPower, final String humidity) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FragmentRun_.super.setWeather(weather, temperature, windPower, humidity);
            }

        }
        );
    }

    /**
     * Runs the base request on the executor. A Throwable that escapes it is handed to the default
     * uncaught exception handler instead of being dropped. The base catch of Exception leaves only
     * Errors to reach this.
     */
    @Override
    public void getMileage(final String url) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FragmentRun_.super.getMileage(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Same executor routing for the PM request.
     */
    @Override
    public void getPm(final String backUrl, final String cityCode) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FragmentRun_.super.getPm(backUrl, cityCode);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Collects arguments through FragmentBuilder and returns a new FragmentRun_ carrying them, so
     * the wiring above is always in place.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentRun_.FragmentBuilder_, FragmentRun>
    {


        @Override
        public FragmentRun build() {
            FragmentRun_ fragment_ = new FragmentRun_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
