// Stand-in for com.lxj.xpopup.interfaces.XPopupImageLoader (XPopup): the app loads the viewer's images: loadImage into a view, getImageFile for the image's file.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object url, ImageView imageView);

    File getImageFile(Context context, Object url);
}
