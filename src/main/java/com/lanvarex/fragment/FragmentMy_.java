/*
 * Concrete subclass of FragmentMy that inflates fragment_my, binds tv_my_name and attaches a click
 * listener to each of ten ids, each forwarding to the FragmentMy method of the same name. Binding
 * follows a fixed order: onCreate registers this fragment on its own notifier, onCreateView
 * inflates, and onViewCreated triggers onViewChanged. Instances come from builder(), which applies
 * its arguments to a new FragmentMy_.
 */
package com.lanvarex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentMy_
    extends FragmentMy
    implements HasViews, OnViewChangedListener
{

    /**
     * Inflated root; findViewById looks only inside it and returns null before onCreateView has
     * run.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier around init_ and super.onCreate and then restores the
        // previous one, so the registration in init_ targets onViewChangedNotifier_ and setups of
        // different fragments stay separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups search only the content view, so every lookup yields null before inflation, and
        // the binding below skips any null view.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates fragment_my only when FragmentMy returned no view; attachToRoot is false
            // because the fragment manager adds the view to the container.
            contentView_ = inflater.inflate(R.layout.fragment_my, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        // Only the listener registration happens here; unlike FragmentEvent_, there is no adapter
        // or init step.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged after super has seen the view; tv_my_name stays null until this
        // point.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentMy_.FragmentBuilder_ builder() {
        return new FragmentMy_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // tv_my_name is both stored in FragmentMy's @ViewById field and given a click listener;
        // the other nine ids only get listeners because FragmentMy keeps no field for them.
        tv_my_name = ((TextView) hasViews.findViewById(R.id.tv_my_name));
        {
            View view = hasViews.findViewById(R.id.tv_my_name);
            // Each listener is attached only if its id is found, so a layout without a row leaves
            // that tap unhandled instead of failing.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Calls through FragmentMy_.this so the call reaches the fragment instance
                        // and not the anonymous listener.
                        FragmentMy_.this.tv_my_name();
                    }

                }
                );
            }
        }
        {
            // The run data, race, results, achievements, equipment and system message rows forward
            // to methods that pass through the login check in FragmentMy.
            View view = hasViews.findViewById(R.id.rl_my_rundata);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FragmentMy_.this.rl_my_rundata();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_race);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FragmentMy_.this.rl_my_race();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_results);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FragmentMy_.this.rl_my_results();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_achievements);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FragmentMy_.this.rl_my_achievements();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_equipment);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FragmentMy_.this.rl_my_equipment();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_system_msg);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FragmentMy_.this.rl_my_system_msg();
                    }

                }
                );
            }
        }
        {
            // The setting, about and contact rows forward to methods that open their activities
            // with no login check.
            View view = hasViews.findViewById(R.id.rl_my_setting);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FragmentMy_.this.rl_my_setting();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_about);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FragmentMy_.this.rl_my_about();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_my_contact);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FragmentMy_.this.rl_my_contact();
                    }

                }
                );
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentMy_.FragmentBuilder_, FragmentMy>
    {

        @Override
        public FragmentMy build() {
            // build always returns a FragmentMy_, typed as FragmentMy, with the builder's args
            // applied, so the binding above runs for it.
            FragmentMy_ fragment_ = new FragmentMy_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
