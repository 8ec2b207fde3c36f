/*
 * Shows the run nodes of a run detail as a vertical list, taking the detail either at creation or
 * later from run-detail events on the app event bus. onCreate builds the adapter and subscribes.
 * onViewCreated attaches the adapter and fills it if a detail is already held. Later events refill
 * it only while the fragment is visible.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.event.RunDetailEvent;
import com.lorrevex.marathonappforandroid.model.RunDetailShowModel;
import com.lorrevex.marathonappforandroid.model.RunNode;
import com.lorrevex.marathonappforandroid.ui.adapter.RoadSectionAdapter;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment;
import com.lorrevex.marathonappforandroid.util.EventBus;

import java.util.List;

public class RoadSectionFragment extends MarathonBaseFragment {
    @Bind(R.id.recycler_road_section_view)
    RecyclerView mRecyclerView;

    private RunDetailShowModel runDetailShowModel;
    private List<RunNode> runNodes;

    private RoadSectionAdapter adapter;

    public static RoadSectionFragment newInstance(RunDetailShowModel runDetailShowModel) {
        RoadSectionFragment fragment = new RoadSectionFragment();
        // Kept in a plain field, not in the arguments bundle, so a fragment rebuilt by the system
        // starts without a detail until an event arrives.
        fragment.runDetailShowModel = runDetailShowModel;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set adapter
        adapter = new RoadSectionAdapter(getContext());

        // register event bus
        addSubscription(EventBus.getInstance().toObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(RoadSectionFragment::isRunDetailEvent)
                .map(RoadSectionFragment::toRunDetail)
                .subscribe(this::setRunDetail));
    }

    static Boolean isRunDetailEvent(Object event) {
        return event instanceof RunDetailEvent;
    }

    static RunDetailShowModel toRunDetail(Object event) {
        return ((RunDetailEvent) event).showModel;
    }

    /**
     * The detail is stored even when hidden, so onViewCreated can show it once a view exists.
     */
    final void setRunDetail(RunDetailShowModel user) {
        this.runDetailShowModel = user;
        refreshIfVisible();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_road_section, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
        // Null when no detail was given and no event has arrived; updateContent would dereference
        // it.
        if (runDetailShowModel != null) {
            updateContent();
        }
    }

    private void refreshIfVisible() {
        if (isVisible()) {
            updateContent();
        }
    }

    private void updateContent() {
        // The adapter gets the whole detail first, then the node list it displays.
        runNodes = runDetailShowModel.runNodes;

        adapter.updateRunDetail(runDetailShowModel);
        adapter.setItems(runNodes);
    }

    private void setupRecyclerView() {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter stays in its field across views, so only the view bindings are released
        // here.
        ButterKnife.unbind(this);
    }
}
