/*
 * Opens a picture viewer for the tapped preview item, passing the page's items and the tapped
 * position.
 */
package com.qiyukf;

import android.view.View;

import com.qiyukf.unicorn.mediaselect.internal.entity.Item;
import com.qiyukf.unicorn.ui.activity.WatchPictureActivity;

import java.util.ArrayList;

class PreviewItemClickListener implements View.OnClickListener {

    public final int position;

    public final MediaPreviewPage page;


    public PreviewItemClickListener(MediaPreviewPage previewPage, int index) {
        this.page = previewPage;
        this.position = index;
    }

    public void onClick(View view) {
        // The items are copied so that the removal below leaves the page's own list unchanged. A
        // last entry whose mimeType is EMPTY_TYPE_TAG is dropped before viewing.
        ArrayList<Item> list = new ArrayList();
        list.addAll(MediaPreviewPage.getItems(this.page));
        if ("EMPTY_TYPE_TAG".equals(list.get(list.size() - 1).mimeType)) {
            list.remove(list.size() - 1);
        }
        // A callback set on the page takes over navigation; without one, the activity is started
        // directly.
        if (MediaPreviewPage.getCallback(this.page) != null) {
            MediaPreviewPage.getCallback(this.page).jumpWatchImgActivity(list, this.position);
        } else {
            WatchPictureActivity.start(MediaPreviewPage.getContext(this.page), list, this.position, 18);
        }
    }
}
