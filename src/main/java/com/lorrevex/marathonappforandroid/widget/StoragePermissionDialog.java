/*
 * Dialog asking the user to grant storage permission, with a button that opens this app's system
 * settings page and a close button. It shows itself from its constructor, and its buttons do
 * nothing until setHandlerIntentListener wires them.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;

public class StoragePermissionDialog extends Dialog {

    private Button btnOPnePermission, btnClose;

    public StoragePermissionDialog(@NonNull Context context, boolean fullScreen) {
        // Uses the app's request-permission dialog style as the theme.
        this(context, R.style.RquestPermissionDialog, fullScreen);
    }

    public StoragePermissionDialog(@NonNull Context context, @StyleRes int themeResId, boolean fullScreen) {
        super(context, themeResId);
        Window window = getWindow();
        // requestFeature must come before setContentView or Android throws; it only runs on API 19
        // and below.
        if (window != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) { // android 4.4去除title
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.widget_request_permission_storage);
        setCancelable(true);

        btnOPnePermission = findViewById(R.id.btn_open_permission);
        btnClose = findViewById(R.id.btn_close);
        if (window != null) {
            // Transparent window background, so only the layout's own drawing shows around the
            // content.
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
            // Hides the status bar while the dialog is up.
            if (fullScreen) window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Shown here, so callers need not call show(); listeners are attached to a dialog that is
        // already visible.
        show();
    }

    public void setHandlerIntentListener(Context context) {
        // The context supplies the package name and starts the settings screen; if it is null, the
        // button only dismisses.
        btnOPnePermission.setOnClickListener(v -> {
            if (context != null) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a package scheme URI with this app's name, which points the settings
                // screen at this app's details page.
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            }
            // Dismisses whether or not the settings screen was opened.
            dismiss();
        });

        btnClose.setOnClickListener(v -> dismiss());
    }
}
