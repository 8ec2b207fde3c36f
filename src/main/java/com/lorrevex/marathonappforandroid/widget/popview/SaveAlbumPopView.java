/*
 * Centered popup that shows a title, a number and a remote image, and on request renders its
 * content area to a JPEG in the device's camera folder. The constructor takes all display values;
 * onCreate binds them and wires the close and save buttons. Save first asks for storage
 * permissions. Once they are granted, it lays out and draws the content view into a bitmap, writes
 * it through saveFile, then posts a message so the handler shows the result as a toast.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qw.soul.permission.SoulPermission;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import com.lxj.xpopup.core.CenterPopupView;

public class SaveAlbumPopView extends CenterPopupView {

    private ImageView iv_ad_exit;
    private TextView title;
    private TextView number;
    private TextView save;
    private ImageView ivImage;
    private RelativeLayout rvContent;
    private Context mContext;
    private String mTitle;
    private String mImage;
    private String mNumber;
    private String textColor;

    /**
     * Static, so one value is shared by every instance. It is set just before the handler message
     * is sent, and the handler reads it when the message is processed.
     */
    private static String mSaveMessage = "失败";

    public SaveAlbumPopView(@NonNull Context context, String title, String image, String number, String textColor) {
        super(context);
        this.mContext = context;
        this.mTitle = title;
        this.mImage = image;
        this.mNumber = number;
        this.textColor = textColor;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_save_album_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        rvContent = findViewById(R.id.rv_content);
        title = findViewById(R.id.title);
        number = findViewById(R.id.number);
        ivImage = findViewById(R.id.iv_image);

        title.setText(mTitle);
        number.setText(mNumber);
        // Skipped when null or empty, so the layout's default color stays. A non-empty string that
        // Color.parseColor cannot read throws IllegalArgumentException here.
        if (!TextUtils.isEmpty(textColor)) {
            int parseColor = Color.parseColor(textColor);
            number.setTextColor(parseColor);
        }
        ImageLoadUtil.getInstance().loadImage(mContext, mImage, 0, ivImage);
        TypefaceUtils.getInstance().setNumberCloth(number);

        save = findViewById(R.id.save);
        iv_ad_exit = findViewById(R.id.iv_ad_exit);

        iv_ad_exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Permissions permissionRequest = Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                // Both storage permissions must be granted before anything is drawn or written; if
                // either is denied, only a toast appears.
                SoulPermission.getInstance().checkAndRequestPermissions(permissionRequest, new com.qw.soul.permission.callbcak.CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        //获取展示之后的View的高度
                        rvContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        // Measuring with UNSPECIFIED gives the content its natural size rather
                        // than the popup's. The layout call then sets the bounds that getWidth and
                        // getHeight read below, so the bitmap exactly fits the drawn content.
                        rvContent.layout(0, 0, rvContent.getMeasuredWidth(), rvContent.getMeasuredHeight());
                        //获取合成的Bitmap图片
                        Bitmap bitmapFlag = Bitmap.createBitmap(rvContent.getWidth(), rvContent.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        // The canvas draws straight into bitmapFlag, so after draw the bitmap
                        // holds the whole content view at ARGB_8888, four bytes per pixel.
                        Canvas canvasFlag = new Canvas(bitmapFlag);
                        /** 将View画到画布上 */
                        rvContent.draw(canvasFlag);
                        //保存bitmap图片到本地设备  --- 耗时操作
                        try {
                            // The popup is dismissed only on success; after an IOException it
                            // stays open while the failure toast is shown.
                            saveFile(bitmapFlag);
                            mSaveMessage = "图片保存成功！";
                            dismiss();
                        } catch (IOException e) {
                            mSaveMessage = "图片保存失败！";
                            e.printStackTrace();
                        }
                        // Sending a message defers the toast to the handler's thread instead of
                        // showing it inline here.
                        messageHandler.sendMessage(messageHandler.obtainMessage());
                    }

                    @Override
                    public void onPermissionDenied(Permission[] deniedPermissions) {
                        ToastUtil.showToast("存储权限已禁止");
                    }
                });
            }
        });

    }

    @SuppressLint("WrongThread")
    private void saveFile(Bitmap bitmap) throws IOException {
        // This is the DCIM/Camera folder under the storage root. It is created along with any
        // missing parents before the file is opened.
        File appDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A random UUID name gives each save its own file, so saving the same content twice
        // produces two distinct files.
        String fileName = UUID.randomUUID() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            // Compresses at quality 80 on the 0 to 100 JPEG scale. The finally block closes the
            // stream even if compress or flush throws, and the exception still reaches the caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }

        // The media scanner broadcast with the file URI makes the new image visible to gallery
        // apps without waiting for a full rescan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        mContext.sendBroadcast(intent);
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the popup; each message only shows mSaveMessage as a short toast.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(mContext, mSaveMessage, Toast.LENGTH_SHORT).show();
        }
    };

}
