/*
 * Shows album folders in a drop-down list. The constructor makes a RecyclerView with a
 * PictureAlbumDirectoryAdapter the window's content, and bindFolder fills the adapter. The wrapped
 * click listener first writes the picked folder's name into the title view, when one is set, then
 * passes the name and the folder's media on. notifyDataCheckedStatus recounts, for each folder,
 * how many selected media it holds, then refreshes the list.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.adapter.community.PictureAlbumDirectoryAdapter;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.bean.community.LocalMediaFolder;

import java.util.List;

/**
 * 相册文件夹下拉窗：列出文件夹，点选后由 OnItemClickListener 换网格内容
 */
public class FolderPopWindow extends PopupWindow {

    private final PictureAlbumDirectoryAdapter adapter;
    private TextView pictureTitleView;

    /**
     * @param type the picker's media type (0 all, 1 images); the folders bound decide what shows
     */
    public FolderPopWindow(Context context, int type) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PictureAlbumDirectoryAdapter(context);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable window receives the back key, and allowing outside touches lets a tap beside
        // the window dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** The title the picker shows over the grid; it gets the picked folder's name. */
    public void setPictureTitleView(TextView titleView) {
        this.pictureTitleView = titleView;
    }

    public void setOnItemClickListener(PictureAlbumDirectoryAdapter.OnItemClickListener listener) {
        // Each call replaces the adapter's listener, so only the latest listener is told of a
        // pick.
        adapter.setOnItemClickListener((folderName, images) -> {
            if (pictureTitleView != null) {
                pictureTitleView.setText(folderName);
            }
            listener.onItemClick(folderName, images);
        });
    }

    public void bindFolder(List<LocalMediaFolder> folders) {
        adapter.setData(folders);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    /**
     * Marks each folder holding one of the selected media (counted by path).
     */
    public void notifyDataCheckedStatus(List<LocalMedia> selectImages) {
        // The work grows as folders times folder media times selected media. Example: a folder
        // holding paths a and b, with a and c selected, gets a count of 1.
        for (LocalMediaFolder folder : adapter.getDatas()) {
            int checked = 0;
            for (LocalMedia media : folder.getImages()) {
                for (LocalMedia selected : selectImages) {
                    // A selected item with a null path never matches, even a folder medium whose
                    // path is also null.
                    if (selected.getPath() != null && selected.getPath().equals(media.getPath())) {
                        checked++;
                    }
                }
            }
            folder.setCheckedNum(checked);
        }
        adapter.notifyDataSetChanged();
    }
}
