/*
 * Builds and shows a centered notice dialog that displays the given text. One button runs an
 * optional callback and then closes the dialog, and the other button only closes it.
 */
package com.lorrevex.marathonappforandroid.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

public class DialogUtils {
    /**
     * The dialog is shown before its text and click listeners are set, so they are applied to an
     * already visible dialog. A null listener is skipped.
     */
    public static void showDialogNotice(Activity activity,String text,OnlickObjectLinter l){
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_notice);
        TextView tipTxt = dialog.findViewById(R.id.tipTxt);
        TextView quedingTxt = dialog.findViewById(R.id.quedingTxt);
        TextView quxiaoTxt = dialog.findViewById(R.id.quxiaoTxt);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is set to the full screen width in pixels, for example 1080 on a display that
        // is 1080 pixels wide.
        window.getAttributes().width =activity.getResources().getDisplayMetrics().widthPixels;
        dialog.show();
        tipTxt.setText(text);
        quedingTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l!=null){
                    // No value is chosen in this dialog, so the callback always receives null.
                    l.ObjectLinter(null);
                }
                dialog.dismiss();
            }
        });
        quxiaoTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public interface OnlickObjectLinter{
        public void ObjectLinter(Object o);
    }
}
