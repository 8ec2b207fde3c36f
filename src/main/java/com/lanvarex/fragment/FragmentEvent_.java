/*
 * Concrete subclass of FragmentEvent that wires it up: it builds the adapter, inflates
 * fragment_event, binds the view fields and the top_more click, and moves three callbacks onto
 * particular threads. Setup follows a fixed order: onCreate registers this fragment as a view
 * listener, onCreateView inflates, and onViewCreated binds the fields and then calls initViews.
 * getResult and loadEventListFailure are posted to the main looper, while loadEventList runs on
 * BackgroundExecutor. Instances come from builder(), which applies its arguments to a new
 * FragmentEvent_.
 */
package com.lanvarex.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.lanvarex.adapter.EventAdapter_;
import com.lanvarex.wedget.SwipeRefreshLayouts;
import com.lanvarex.wedget.swiptlistview.SwipeListView;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentEvent_
    extends FragmentEvent
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view set by onCreateView; findViewById searches only inside it and returns null before
     * inflation.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so each posted runnable runs on the UI thread no matter which
     * thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while init_ and super.onCreate run, and the
        // previous one is then restored, so the registration in init_ lands on
        // onViewChangedNotifier_ and not on another fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates fragment_event only when the parent returned no view; attachToRoot is false
            // because the fragment manager adds the view to the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_event, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // adapter is assigned before init() so that init can already use it; onCreate runs after
        // attach, so getActivity() is available here.
        adapter = EventAdapter_.getInstance_(getActivity());
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged once the view exists, which is the first point where the view fields
        // below become non-null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentEvent_.FragmentBuilder_ builder() {
        return new FragmentEvent_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is missing from the layout, and each cast assumes the
        // layout declares that view type.
        slv_event = ((SwipeListView) hasViews.findViewById(R.id.slv_event));
        srl = ((SwipeRefreshLayouts) hasViews.findViewById(R.id.srl));
        title_recent = ((TextView) hasViews.findViewById(R.id.title_recent));
        top_more = ((ImageView) hasViews.findViewById(R.id.top_more));
        {
            View view = hasViews.findViewById(R.id.top_more);
            // The listener is attached only when top_more exists, so a layout without it simply
            // has no handler for that click.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FragmentEvent_.this.top_more(view);
                    }

                }
                );
            }
        }
        // initViews runs last, after every field above is bound.
        initViews();
    }

    @Override
    public void getResult(final String result) {
        // Posting defers super.getResult to the main thread even when it is already called there,
        // so it runs after the current message finishes rather than inline.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                FragmentEvent_.super.getResult(result);
            }

        }
        );
    }

    @Override
    void loadEventListFailure(final String msg) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                FragmentEvent_.super.loadEventListFailure(msg);
            }

        }
        );
    }

    @Override
    void loadEventList(final String url) {
        // Runs super.loadEventList off the main thread with an empty id, no delay and an empty
        // serial key. Any throwable is handed to the default uncaught exception handler instead of
        // being dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    FragmentEvent_.super.loadEventList(url);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentEvent_.FragmentBuilder_, FragmentEvent>
    {

        @Override
        public FragmentEvent build() {
            // build always returns this subclass, typed as FragmentEvent, with the builder's args
            // applied, so the wiring above runs for it.
            FragmentEvent_ fragment_ = new FragmentEvent_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
