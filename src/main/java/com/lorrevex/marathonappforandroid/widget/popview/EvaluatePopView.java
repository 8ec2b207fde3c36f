/*
 * Popup asking the user to rate the app. Creating it stores the start of today in SpUtil.
 * Confirming sets a clicked flag and opens the app's market details page, aimed at a specific
 * store app when one can be chosen. onDismiss increments a cancel counter on every dismissal,
 * confirm included, so code reading these SpUtil keys shares state with this class.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.RomUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.Updater;

import com.lxj.xpopup.core.BasePopupView;

public final class EvaluatePopView extends BasePopupView {
    /**
     * Store package names tried in order; the first one Updater.isAvilible reports for this device
     * is used.
     */
    private final String[] storePackage = new String[]{
            "com.huawei.appmarket",
            "com.xiaomi.market",
            "com.oppo.market",
            "com.bbk.appstore",
            "com.tencent.android.qqdownloader",
            "com.sogou.androidtool",
            "com.qihoo.appstore",

            "com.lenovo.leos.appstore",
            "com.hiapk.marketpho",
            "com.baidu.appsearch"
    };

    public EvaluatePopView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_evaluate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Recorded each time the popup is created, as the day-start value from DateFormatUtil.
        SpUtil.getInstance().setLong("user_evaluate_pre_date", DateFormatUtil.getTimeDayOfStart(System.currentTimeMillis()));


        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SpUtil.getInstance().setBoolean("user_evaluate_has_click",true);

                // Dismissed before the intent starts, so onDismiss counts a confirm as well.
                dismiss();
                try {
                    Uri uri = Uri.parse("market://details?id=com.lorrevex.marathonappforandroid");
                    // NEW_TASK lets the store start from the popup's context, which need not be an
                    // activity.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置跳转市场后的app入口栈ID。
                    // On the four ROM families RomUtil checks, the first available store in the
                    // list gets the intent. If none is found, no package is set and the system
                    // resolves it. On any other ROM, one fixed store package is forced.
                    if (RomUtil.isEmui() || RomUtil.isMiui() || RomUtil.isOppo() || RomUtil.isVivo()) {
                        String targetPkg = null;
                        for (String pkg : storePackage) {
                            if (Updater.isAvilible(getContext(), pkg)) {
                                targetPkg = pkg;
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(targetPkg)) {
                            intent.setPackage(targetPkg);
                        }
                    } else {
                        intent.setPackage("com.tencent.android.qqdownloader");
                    }

                    getContext().startActivity(intent);
                } catch (Exception exception) {
                    ToastUtil.showToast("您的手机没有安装应用市场");
                    exception.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        SpUtil spUtil = SpUtil.getInstance();
        // Counter starts from 0 when the key is absent and grows by one per dismissal.
        spUtil.setInt("user_evaluate_cancel", spUtil.getInt("user_evaluate_cancel", 0) + 1);
    }
}
