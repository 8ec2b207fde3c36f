package fieldcallback;

import com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel;

/**
 * A number with its unit (height, weight) being saved on the profile screen.
 */
public class UnitFieldCallback implements MyInfoViewModel.FieldUpdateCallback {

    public final String value;
    public final String unit;

    public UnitFieldCallback(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}
