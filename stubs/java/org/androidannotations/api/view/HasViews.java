// Stand-in for AndroidAnnotations 3.x HasViews (androidannotations-api 3.2): findViewById made generic, as Activity's and View's are from API 26 on, so the generated `_` classes compile against android-all 26+.
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {

    <T extends View> T findViewById(int id);
}
