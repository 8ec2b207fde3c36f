package fieldcallback;

import com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The birthday being saved on the profile screen, with the format it is shown in.
 */
public class BirthdayFieldCallback implements MyInfoViewModel.FieldUpdateCallback {

    public final SimpleDateFormat format;
    public final Date date;

    public BirthdayFieldCallback(SimpleDateFormat format, Date date) {
        this.format = format;
        this.date = date;
    }
}
