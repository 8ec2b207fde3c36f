package fieldcallback;

import com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel;

/**
 * The gender being saved on the profile screen, for that screen's view model.
 */
public class GenderFieldCallback implements MyInfoViewModel.FieldUpdateCallback {

    public final MyInfoViewModel viewModel;

    public GenderFieldCallback(MyInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
