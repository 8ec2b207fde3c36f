/*
 * Base for view models; extending BaseObservable makes them usable with data binding. The bar
 * helpers pass changes to the activity only when it exists and is not finishing, and showError
 * shows a generic toast for a null error and the parsed message otherwise.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.BaseObservable;

import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

public class BaseViewModel extends BaseObservable {

    public void setActivityStatusBarColor(BaseActivity activity,int color){
        if(activity != null && !activity.isFinishing()){
            activity.setStatusBarColor(color);
        }
    }

    public void setActivitySystemBarTheme(BaseActivity activity,boolean dark){
        if(activity != null && !activity.isFinishing()){
            activity.setSystemBarTheme(dark);
        }
    }

    public void showError(Throwable throwable) {
        if (throwable == null) {
            ToastUtil.showToast("发生错误");
        } else {
            ToastUtil.showToast(ErrorUtils.parseErrorMessage(throwable));
        }
    }
}
