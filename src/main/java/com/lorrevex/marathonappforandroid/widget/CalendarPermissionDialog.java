/*
 * Shows a calendar permission prompt as soon as the dialog is built, with a button that opens this
 * app's page in system settings. The constructor inflates the layout, makes a tap on the content
 * area dismiss the dialog, clears the window background and calls show(). The button handlers are
 * attached only when setHandlerIntentListener is called afterwards.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;

public class CalendarPermissionDialog extends Dialog {
    private Button btnOPnePermission;
    private Button btnClose;

    public CalendarPermissionDialog(@NonNull Context context) {
        this(context, R.style.RquestPermissionDialog);
    }

    /**
     * A null context skips launching the app details settings screen but still dismisses the
     * dialog.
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

    public CalendarPermissionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        // This must come before setContentView, since requesting a window feature after content is
        // set throws. It is done only on API 19 and lower.
        if (window != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.widget_request_permission_calendar);
        setCancelable(true);
        btnOPnePermission = findViewById(R.id.btn_open_permission);
        btnClose = findViewById(R.id.btn_close);
        // Tapping the content container closes the dialog, in addition to the back press that
        // setCancelable(true) allows.
        View ll_body = findViewById(R.id.prl_content);
        ll_body.setOnClickListener(view -> dismiss());

        if (window != null) {
            window.setBackgroundDrawable(
                    new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
        }
        show();
    }
}
