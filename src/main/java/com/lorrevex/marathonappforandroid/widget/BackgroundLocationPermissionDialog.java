/*
 * Shows a prompt about background location permission as soon as the dialog is constructed, and
 * lets the user jump to this app's page in system settings. The constructor inflates the layout,
 * looks up both buttons, makes the window background transparent, optionally goes full screen and
 * then calls show(). The caller must call setHandlerIntentListener afterwards, because until it
 * runs neither button has a click handler.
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

public class BackgroundLocationPermissionDialog extends Dialog {
    private Button btnOPnePermission;
    private Button btnClose;

    public BackgroundLocationPermissionDialog(@NonNull Context context, boolean fullScreen) {
        this(context, R.style.RquestPermissionDialog,fullScreen);
    }


    /**
     * Both buttons end by dismissing the dialog. The open button first launches the app details
     * settings screen for this package; a null context skips only that launch.
     */
    public void setHandlerIntentListener(Context context){
        btnOPnePermission.setOnClickListener(view -> {
            if (context != null) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }
            dismiss();
        });
        btnClose.setOnClickListener(view -> dismiss());
    }

    public BackgroundLocationPermissionDialog(@NonNull Context context, @StyleRes int themeResId, boolean fullScreen) {
        super(context, themeResId);
        Window window = getWindow();
        // requestFeature must run before setContentView or the platform throws, so this stays
        // above the layout inflation. It is applied only on API 19 and lower.
        if (window != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.widget_request_permission_backgroun_location);
        setCancelable(true);
        btnOPnePermission = findViewById(R.id.btn_open_permission);
        btnClose = findViewById(R.id.btn_close);

        if (window != null) {
            window.setBackgroundDrawable(
                    new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
            if (fullScreen) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        show();
    }
}
