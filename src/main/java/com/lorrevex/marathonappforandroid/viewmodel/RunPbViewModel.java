/*
 * Holds the state of a personal-best detail fragment: setPb copies a RunPb's name and detail into
 * bindable fields and loads its image into ivImagePb, and close sends a back press to the hosting
 * activity.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.nortarix.runservice.bean.RunPb;
import com.lorrevex.marathonappforandroid.databinding.FragmentPbBinding;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.view.fragment.RunPbFragment;

public class RunPbViewModel extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<String> detail = new ObservableField<>();

    public RunPbFragment fragment;

    public FragmentPbBinding binding;

    public RunPb pb;

    public RunPbViewModel(RunPbFragment fragment, FragmentPbBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public void close(View view) {
        fragment.getActivity().onBackPressed();
    }

    /**
     * A null pb is ignored, and the earlier title, detail and image stay as they were.
     */
    public void setPb(RunPb pb) {
        if (pb == null)
            return;
        this.pb = pb;

        this.title.set(this.pb.getName());
        this.detail.set(this.pb.getDetail());

        // Uses the fragment's activity as the loading context and writes the result into the
        // binding's ivImagePb view.
        ImageLoadUtil.getInstance().loadImage(fragment.getActivity(), pb.getImg(), 0, binding.ivImagePb);
    }

}
