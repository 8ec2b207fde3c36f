// Stand-in for com.lxj.xpopup.interfaces.XPopupImageLoader (XPopup): the app loads the viewer's images; a = load into a view, b = the image's file (names as the callers implement them).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void a(int position, Object url, ImageView imageView);

    File b(Context context, Object url);
}
