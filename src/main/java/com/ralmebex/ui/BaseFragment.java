package com.ralmebex.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Binds the fragment's ButterKnife fields to each view it creates. They stay bound when the view
 * goes: a fragment that keeps its view returns it again from onCreateView and reads them there.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerHelper = null;
    }

    private RecyclerHelper recyclerHelper;

    /** The paged list of a fragment that implements IRecyclerPattern, made on first use from its view. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public RecyclerHelper getRecyclerHelper() {
        if (recyclerHelper == null) {
            recyclerHelper = new RecyclerHelper(getView(), (com.valvanor.interfaces.IRecyclerPattern) this);
            recyclerHelper.start();
        }
        return recyclerHelper;
    }
}
