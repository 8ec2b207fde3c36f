/*
 * Centered dialog that shows a short summary of privacy terms with links to the full user
 * agreement and privacy policy, and forwards agree or refuse taps to a listener. onCreate finds
 * the views, wires the two buttons, then builds the body text piece by piece. setListener must be
 * called before either button is tapped, because the click handlers call the listener without a
 * null check. Neither handler dismisses the dialog, so closing it is left to the listener.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.SpannableStringUtils;
import com.lorrevex.marathonappforandroid.widget.AlignTextView;

import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyPolicyPop extends CenterPopupView {
    private TextView agree;
    private TextView no_agree;
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private AlignTextView tvContent;

    public interface OnItemClickListener {
        void agree();

        void refuse();
    }

    public PrivacyPolicyPop(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_privacy_policy_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // tvContent is an AlignTextView that receives appended text, so every append below adds to
        // whatever text the layout already gave it.
        tvContent = findViewById(R.id.tv_content);
        agree = findViewById(R.id.agree);
        no_agree = findViewById(R.id.no_agree);

        agree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.agree();
            }
        });
        no_agree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.refuse();
            }
        });

        // Each numbered point is followed by a newline so the points sit on separate lines. The
        // final line ends with the prompt that comes before the two links.
        tvContent.append("1、我们会遵循隐私政策收集、使用信息，但不会强制捆绑；");
        tvContent.append("\n");
        tvContent.append("2、在仅浏览时，为保证账号登录安全及信息安全，我们会收集设备信息与日志信息；");
        tvContent.append("\n");
        tvContent.append("3、地理位置信息、摄像头、麦克风相册、软件列表、设备MAC地址权限均需要经过授权才会为实现功能或服务时使用。");
        tvContent.append("\n");
        tvContent.append("查看完整版");

        // Passes the link label, a color from resources and a callback to
        // SpannableStringUtils.setTextViewClick; the callback opens the user agreement page
        // through Navigator using the popup's context.
        SpannableStringUtils.setTextViewClick(tvContent, "《用户协议》", mContext.getResources().getColor(R.color.color_448de9), new SpannableStringUtils.SpannableStringClickback() {
            @Override
            public void onClick() {
                Navigator.startUacWeb(mContext);
            }
        });

        tvContent.append("与");

        // Same pattern as the link above, but opens the privacy policy page; the "与" appended
        // between the two calls joins the two labels.
        SpannableStringUtils.setTextViewClick(tvContent, "《隐私政策》", mContext.getResources().getColor(R.color.color_448de9), new SpannableStringUtils.SpannableStringClickback() {
            @Override
            public void onClick() {
                Navigator.startAgreementWeb(mContext);
            }
        });

    }

    public void setListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
