/*
 * Shows a web page backed by H5ViewModel and chooses what to load from the launching intent in a
 * fixed order: a "url" extra, then a serialized MatchBean, then a match built from "matchID", then
 * an "hdID" entry, then a serialized entry form; with none of these it finishes. Payment results
 * arrive three ways: as activity results, as a CMBPaySuccessEvent on EventBus, and as a query
 * string in "from_bankabc_param" that is read on resume. The payTypeChecked flag controls a
 * delayed SePayInit lookup that is retried on each resume until one attempt reports back. Login
 * broadcasts and publication events are received between initView and onDestroy.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.PublishBean;
import com.lorrevex.marathonappforandroid.bean.entryForm.EntryFormBean;
import com.lorrevex.marathonappforandroid.bean.match.MatchBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityH5Binding;
import com.lorrevex.marathonappforandroid.eventbus.CMBPaySuccessEvent;
import com.lorrevex.marathonappforandroid.pay.SePayInit;
import com.lorrevex.marathonappforandroid.route.CheckParam;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.viewmodel.H5ViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5Activity extends BaseActivity<ActivityH5Binding> {
    public H5ViewModel viewModel;
    /**
     * True once a pay type is stored or a lookup has ended. It starts as true only if SpUtil
     * already holds a non-empty value.
     */
    public boolean payTypeChecked;
    /**
     * Holds the pending timer so onPause can cancel it. Each scheduled fetch replaces it.
     */
    private Disposable sePayTypeDisposable;

    public static H5ViewModel getViewModel(H5Activity activity) {
        return activity.viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        payTypeChecked = !TextUtils.isEmpty(SpUtil.getInstance().getString("union_se_pay_type", ""));
        KeyboardUtils.fixAndroidBug5497(this);

        // Registration happens before the view model is assigned below. The subscriber methods
        // check viewModel for null, which covers events delivered in that gap.
        EventBus.getDefault().register(this);


        viewModel = new H5ViewModel(this, getViewBinding());
        getViewBinding().setWebpageViewModel(viewModel);

        String title = getIntent().getStringExtra("extra_title");
        if (!TextUtils.isEmpty(title)) {
            viewModel.title.set(title);
        }
        // Paired with the unregisterReceiver call in onDestroy. The field is initialized when the
        // object is constructed, so it is never null here.
        registerReceiver(loginReceiver, new IntentFilter("account_login_status"));

        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            // A url that comes with an "hdID" also passes hdID, hdType and name to setHdTakeUrl,
            // and this happens before setUrl is called.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("hdID"))) {
                String takeID = getIntent().getStringExtra("hdID");
                String takeType = getIntent().getStringExtra("hdType");
                String takeName = getIntent().getStringExtra("name");
                viewModel.setHdTakeUrl(takeID, takeType, takeName);
            }

            // The loading indicator is shown only on the url path. The return skips every later
            // source.
            showLoading();
            boolean fullScreen = getIntent().getBooleanExtra("full_screen", false);
            viewModel.setUrl(url, fullScreen);
            return;
        }

        // This is checked before "matchID", so a serialized match wins when both are present.
        MatchBean matchBean = (MatchBean) getSerializedIntentExtra("extra_match");
        if(matchBean!=null){
            viewModel.setMatch(matchBean);
            return;
        }

        String matchID = getIntent().getStringExtra("matchID");
        String matchName = getIntent().getStringExtra("name");
        String matchImg = getIntent().getStringExtra("extra_image");
        if (!TextUtils.isEmpty(matchID)) {
            // Nulls are replaced so the built bean never holds a null name or image. For example,
            // an intent with only matchID "42" gives id "42", name "" and listPicUrl "".
            matchName = matchName != null ? matchName : "";
            matchImg = matchImg != null ? matchImg : "";
            MatchBean bean = new MatchBean();
            bean.setId(matchID);
            bean.setName(matchName);
            bean.setListPicUrl(matchImg);
            viewModel.setMatch(bean);
            return;
        }

        // This is reached only when there is no url, so "hdID" here opens the entry directly
        // instead of adding details to a page.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("hdID"))) {
            String hdID = getIntent().getStringExtra("hdID");
            String hdType = getIntent().getStringExtra("hdType");
            String name = getIntent().getStringExtra("name");
            viewModel.setHd(hdID, hdType, name);
            return;
        }

        EntryFormBean.EntryFormList.EntryFormEntityBean bean = (EntryFormBean.EntryFormList.EntryFormEntityBean) getSerializedIntentExtra("extra_entry_form");
        if(bean!=null){
            viewModel.setEntryForm(bean);
            return;
        }

        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK results are passed on with their request code. A canceled result goes to
        // handleIntentCancel whatever its code.
        if (resultCode == RESULT_OK) {
            if (viewModel != null) {
                viewModel.handleIntent(data, requestCode);
            }
        }
        if (resultCode == RESULT_CANCELED) {
            viewModel.handleIntentCancel();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void onBackPressed() {
        if (viewModel != null) {
            viewModel.back(null);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        unregisterReceiver(loginReceiver);
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so onResume reads extras such as "from_bankabc_param" from
        // the newest delivery to this running instance.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtils.showKeyboard(this, false);
        // The lookup is scheduled on each resume until the flag is set. onPause disposes the
        // timer, so a lookup only starts if the screen stays in the foreground for the full 5
        // seconds.
        if (!payTypeChecked) {
            scheduleSePayTypeFetch();
        }
        String fromBankabcParam = getIntent().getStringExtra("from_bankabc_param");
        if (!TextUtils.isEmpty(fromBankabcParam)) {
            // The extra is removed before parsing so later resumes do not report the same result
            // again.
            getIntent().removeExtra("from_bankabc_param");
            Map<String,String> bankABCParams = new HashMap<>();

            // Splits "key=value" pairs on "&". For example, "STT=0000&MSG" gives STT "0000" and
            // MSG "". In "k=v=w" only v is kept.
            String[] params = fromBankabcParam.split("&");
            for (String p: params) {
                String[] keyValue = p.split("=");
                if (keyValue.length > 1) {
                    bankABCParams.put(keyValue[0], keyValue[1]);
                } else {
                    bankABCParams.put(keyValue[0], "");
                }
            }

            // A missing or empty STT reports nothing. "0000" and "PA500401" are reported as
            // success and any other non-empty value as failure.
            if (!TextUtils.isEmpty(bankABCParams.get("STT"))) {
                if ("0000".equals(bankABCParams.get("STT")) || "PA500401".equals(bankABCParams.get("STT"))) {
                    viewModel.onCheckoutResultReceived(true);
                } else {
                    viewModel.onCheckoutResultReceived(false);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sePayTypeDisposable != null) {
            sePayTypeDisposable.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publicationSuccess(PublishBean bean) {
        // Reloads the page only for publications marked as H5 and not marked as router ones.
        if (viewModel != null && bean.isH5() && !bean.isRouter()) getViewBinding().webView.reload();
    }


    /**
     * Routing check for the launching intent. It returns true only when "type" is "0", "3" or "4"
     * with a non-empty url, "1" with a matchID, or "2" with both hdType and hdID. For example,
     * type "2" with only hdID fails.
     */
    @CheckParam
    public static Boolean checkParamsValid(Intent intent) {
        String type = intent.getStringExtra("type");

        return !TextUtils.isEmpty(type) && ((type.equals("0") && !TextUtils.isEmpty(intent.getStringExtra("url"))) ||
                (type.equals("1") && !TextUtils.isEmpty(intent.getStringExtra("matchID"))) ||
                (type.equals("2") && !TextUtils.isEmpty(intent.getStringExtra("hdType")) && !TextUtils.isEmpty(intent.getStringExtra("hdID"))) ||
                (type.equals("3") && !TextUtils.isEmpty(intent.getStringExtra("url"))) ||
                (type.equals("4") && !TextUtils.isEmpty(intent.getStringExtra("url"))));
    }

    public final void scheduleSePayTypeFetch() {
        try {
            // The timer is subscribed on the IO scheduler but observed on the main thread, so
            // onNext and the SePayInit call run on the main thread.
            Observable.timer(5, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            sePayTypeDisposable = d;

                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Skipped when the app is in the background or the flag is already
                            // set. The flag then stays false and the next resume schedules another
                            // attempt.
                            if (!SystemUtil.isBackground(mActivity) && !payTypeChecked) {
                                SePayInit.getUnionSePayType(H5Activity.this, new SePayInit.OnSePayInitResult() {
                                    @Override
                                    public void onResult(String requestID, String requestParams, int responseID, Bundle bundle) {
                                        // The stored value is what sets payTypeChecked in initView
                                        // the next time the activity is created.
                                        SpUtil.getInstance().setString("union_se_pay_type", requestParams);
                                        payTypeChecked = true;
                                    }

                                    @Override
                                    public void onError(String errorID, String requestParams, String responseParams, String errorInfo) {
                                        // Nothing is stored on error, so this instance stops
                                        // retrying but a new instance will look up again.
                                        payTypeChecked = true;
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failing timer also ends the lookup for this instance, just like a
                            // failure to subscribe in the catch below.
                            payTypeChecked = true;
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            payTypeChecked = true;
        }
    }

    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Event value 100 calls onLoggedIn; any other value, including a missing extra read as
            // 0, is ignored.
            int action = intent.getIntExtra("event", 0);
            if (action == 100) {
                if (getViewModel(H5Activity.this) != null) {
                    getViewModel(H5Activity.this).onLoggedIn();
                }
            }
        }
    };

    @Subscribe
    public void cmbPaySuccess(CMBPaySuccessEvent event) {
        if (viewModel != null) {
            // Success shows a toast and reports a completed checkout. Failure passes the fixed
            // code "5" to notifyPayResult instead of reporting a failed checkout.
            if (event.isSuccess()) {
                ToastUtil.showToast(R.string.pay_ok);
                viewModel.onCheckoutResultReceived(true);
            } else {
                viewModel.notifyPayResult("5");
            }
        }
    }

    /**
     * Instance form of the static getViewModel; both return the same field.
     */
    public H5ViewModel getH5ViewModel() {
        return viewModel;
    }
}
