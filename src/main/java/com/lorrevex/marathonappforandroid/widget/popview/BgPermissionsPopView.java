/*
 * Popup inviting the user to open the keep-alive settings. The close icon only dismisses. The
 * settings text dismisses and then starts the settings screen through Navigator. The today text
 * saves a key for the current day under PERMISSIONS_POP_TODAY before dismissing.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.SpUtil;

import java.util.Calendar;

import com.lxj.xpopup.core.BasePopupView;

public class BgPermissionsPopView extends BasePopupView {

    private TextView tv_to_set,tv_today;
    private ImageView im_close;
    /**
     * Constructor context, used for the settings navigation.
     */
    private Context mContext;

    public BgPermissionsPopView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_to_set = findViewById(R.id.tv_to_set);
        im_close = findViewById(R.id.im_close);
        tv_today = findViewById(R.id.tv_today);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_to_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Navigator.startKeepLiveSetting(mContext);
            }
        });
        tv_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The key joins year, zero-based Calendar month and day of month with no
                // separators. Any code comparing against the stored value must build it the same
                // way.
                String key = "" + (calendar.get(Calendar.YEAR)) + (calendar.get(Calendar.MONTH)) + (calendar.get(Calendar.DATE));
                SpUtil.getInstance().setString("PERMISSIONS_POP_TODAY", key);
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_bg_permissions_pop;
    }
}
