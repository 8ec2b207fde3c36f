/*
 * A centred confirmation popup that shows a user's name and public ID and, on confirm, sends a
 * request to blacklist that user by uid. After the layout from getImplLayoutId is set up, onCreate
 * binds the views: cancel dismisses the popup, and confirm calls setBlack. setBlack runs the
 * request on the IO scheduler and handles the reply on the main thread, where it can show toasts
 * and dismiss the popup.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.ResultBean;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.disposables.Disposable;

public class LiveDeterminePopView extends CenterPopupView {
    private Context mContext;
    /**
     * mPubId is only displayed, while mUid is what the blacklist request sends, so the two must be
     * passed in separately.
     */
    private String mName,mPubId,mUid;

    public LiveDeterminePopView(@NonNull Context context, String name,String pubId,String uid) {
        super(context);
        mContext = context;
        mName = name;
        mPubId = pubId;
        mUid = uid;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The views come from layout_live_determine_pop and exist only after super.onCreate() has
        // run, so lookups must come after it.
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvDefine = findViewById(R.id.tv_define);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvId = findViewById(R.id.tv_id);
        tvName.setText(mName);
        tvId.setText("ID: "+mPubId);

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvDefine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setBlack();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_live_determine_pop;
    }

    private void setBlack(){
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .setBlackList(mUid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Only a non-null reply whose isResult is true shows the success toast and
                        // closes the popup; a false or null reply leaves the popup open with no
                        // message.
                        if(resultBean!=null&&true==resultBean.isResult()){
                            ToastUtil.showToast("对方已加入黑名单");
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the popup stays open, so the user can retry or cancel.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
