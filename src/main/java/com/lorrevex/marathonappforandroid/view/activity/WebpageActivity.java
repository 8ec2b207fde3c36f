/*
 * Hosts an H5 page whose content comes from the launching intent: a URL, a match bean or match ID,
 * an hd ID and type, or an entry form. If none of these is present, the activity finishes. A
 * WebpageViewModel built in initView receives the lifecycle calls, activity results, back presses,
 * login broadcasts and EventBus events that reach the activity. Payment results arrive two ways:
 * as a CMB event, or as a "from_bankabc_param" string read in onResume. Until unionPayChecked is
 * set, each resume starts a 5-second timer that asks once for the UnionPay SE pay type and caches
 * it in shared preferences.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.qiyukf.unicorn.api.Unicorn;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.PublishBean;
import com.lorrevex.marathonappforandroid.bean.entryForm.EntryFormBean;
import com.lorrevex.marathonappforandroid.bean.match.MatchBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityWebpageBinding;
import com.lorrevex.marathonappforandroid.eventbus.CMBPaySuccessEvent;
import com.lorrevex.marathonappforandroid.pay.SePayInit;
import com.lorrevex.marathonappforandroid.route.CheckParam;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.ThreadMode;

/**
 * - WebpageActivity
 * H5页面
 */

public class WebpageActivity extends BaseActivity<ActivityWebpageBinding> {

    /**
     * Created in initView; most callbacks below check it for null because they can run before it
     * exists.
     */
    public WebpageViewModel viewModel;
    /**
     * Set once the SE pay type is known or the lookup has failed; while false, every onResume
     * schedules another lookup.
     */
    public boolean unionPayChecked;
    /**
     * Handle for the pending 5-second timer; it is disposed before a new one is scheduled and
     * again in onDestroy.
     */
    private Disposable sePayInitDisposable;

    /**
     * The type extra must be "0" to "4", and the extras that type needs must be non-empty. Types
     * "0", "3" and "4" need url, "1" needs matchID, and "2" needs both hdType and hdID. For
     * example, type "2" with hdID but no hdType returns false.
     */
    @CheckParam
    public static Boolean checkParamsValid(Intent intent) {
        String type = intent.getStringExtra("type");
        return !TextUtils.isEmpty(type)
                && ((type.equals("0") && !TextUtils.isEmpty(intent.getStringExtra("url")))
                || (type.equals("1") && !TextUtils.isEmpty(intent.getStringExtra("matchID")))
                || (type.equals("2") && !(TextUtils.isEmpty(intent.getStringExtra("hdType")) || TextUtils.isEmpty(intent.getStringExtra("hdID"))))
                || (type.equals("3") && !TextUtils.isEmpty(intent.getStringExtra("url")))
                || (type.equals("4") && !TextUtils.isEmpty(intent.getStringExtra("url"))))
                ;

    }

    /**
     * Listens for "account_login_status" broadcasts; only event code 100 triggers onLoggedIn. It
     * is registered in initView and unregistered in onDestroy.
     */
    public BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int i = intent.getIntExtra("event", 0);
            if (i == 100 && viewModel != null) {
                viewModel.onLoggedIn();
            }
        }
    };

    /**
     * CMB payment outcome: success shows a toast and reports a successful checkout, while failure
     * sends "5" to the page as the pay result.
     */
    @Subscribe
    public void cmbPaySuccess(CMBPaySuccessEvent cmbPaySuccessEvent) {
        if (viewModel != null) {
            if (cmbPaySuccessEvent.isSuccess()) {
                ToastUtil.showToast(R.string.pay_ok);
                viewModel.onCheckoutResultReceived(true);
            } else {
                viewModel.notifyPayResult("5");
            }
        }
    }

    @Override
    public int getContentViewLayoutId() {
        Unicorn.initSdk();
        return R.layout.activity_webpage;
    }

    public WebpageViewModel getWebpageViewModel() {
        return viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A non-empty cached pay type means an earlier lookup already stored a status, so onResume
        // will not schedule another.
        String u = SpUtil.getInstance().getString("union_se_pay_type", "");
        unionPayChecked = !TextUtils.isEmpty(u);
        KeyboardUtils.fixAndroidBug5497(this);
        // Paired with unregister in onDestroy so the activity stops receiving cmbPaySuccess and
        // publicationSuccess events.
        EventBus.getDefault().register(this);
        viewModel = new WebpageViewModel(this, getViewBinding());
        getViewBinding().setWebpageViewModel(viewModel);
        String title = getIntent().getStringExtra("extra_title");
        if (!TextUtils.isEmpty(title)) {
            viewModel.title.set(title);
        }
        registerReceiver(loginStatusReceiver, new IntentFilter("account_login_status"));

        // A URL takes priority over every other source. If hdID is also present, the hd take
        // details are handed over before the URL is loaded.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("hdID"))) {
                String hdId = getIntent().getStringExtra("hdID");
                String hdType = getIntent().getStringExtra("hdType");
                String hdTitle = getIntent().getStringExtra("name");
                viewModel.setHdTakeUrl(hdId, hdType, hdTitle);
            }
            showLoading();
            viewModel.setUrl(url, getIntent().getBooleanExtra("full_screen", false));
            return;
        }

        // Fallbacks are tried in order: serialized match, matchID, hdID, then entry form. The
        // first one present is used and initView returns.
        MatchBean match = (MatchBean) getSerializedIntentExtra("extra_match");
        if (match != null) {
            viewModel.setMatch(match);
            return;
        }

        String matchId = getIntent().getStringExtra("matchID");
        String matchName = getIntent().getStringExtra("name");
        String matchImage = getIntent().getStringExtra("extra_image");
        if (!TextUtils.isEmpty(matchId)) {
            // Missing name or image become empty strings so the built MatchBean carries no null
            // fields.
            if (matchName == null) {
                matchName = "";
            }
            if (matchImage == null) {
                matchImage = "";
            }
            MatchBean matchBean = new MatchBean();
            matchBean.setId(matchId);
            matchBean.setName(matchName);
            matchBean.setListPicUrl(matchImage);
            viewModel.setMatch(matchBean);
            return;
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("hdID"))) {
            String hdId = getIntent().getStringExtra("hdID");
            String hdType = getIntent().getStringExtra("hdType");
            String name = getIntent().getStringExtra("name");
            viewModel.setHd(hdId, hdType, name);
            return;
        }

        EntryFormBean.EntryFormList.EntryFormEntityBean entryFormItem = (EntryFormBean.EntryFormList.EntryFormEntityBean) getSerializedIntentExtra("extra_entry_form");
        if (entryFormItem != null) {
            viewModel.setEntryForm(entryFormItem);
            return;
        }

        // No usable content source was found, so the page closes.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, together with the request code, so the view model
        // can tell which request answered.
        if (resultCode == RESULT_OK && viewModel != null) {
            viewModel.handleIntent(data, requestCode);
        }
        if (resultCode == RESULT_CANCELED) {
            viewModel.handleIntentCancel();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the page depends on the view model's back
        // handling.
        if (viewModel != null) viewModel.back(null);
    }

    @Override
    public void onDestroy() {
        // Unregisters the bus, cancels the pending timer and removes the receiver before the view
        // model is torn down.
        EventBus.getDefault().unregister(this);
        if (sePayInitDisposable != null) {
            sePayInitDisposable.dispose();
        }
        unregisterReceiver(loginStatusReceiver);
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the onResume that follows reads the new intent's bank
        // return parameter.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtils.showKeyboard(this, false);
        if (!unionPayChecked) {
            scheduleSePayInit();
        }

        // Bank return string in "K=V&K=V" form. It is removed after reading so a later resume does
        // not report the same payment again. For example, "STT=0000&A=1" gives {STT:"0000",
        // A:"1"}, which counts as success. A part without '=', such as "B", maps to "".
        String fabcParams = getIntent().getStringExtra("from_bankabc_param");
        if (!TextUtils.isEmpty(fabcParams)) {
            getIntent().removeExtra("from_bankabc_param");
            Map<String, String> dataMap = new HashMap<>();
            String[] strings = fabcParams.split("&");
            for (String s : strings) {
                // Only the text between the first and second '=' is kept, so "A=b=c" stores "b".
                String[] split = s.split("=");
                if (split.length > 1) {
                    dataMap.put(split[0], split[1]);
                } else {
                    dataMap.put(split[0], "");
                }
            }
            // If STT is absent or empty, no checkout result is reported at all.
            if (!TextUtils.isEmpty(dataMap.get("STT"))) {
                //STT 为 0000 或 PA500401 时视为支付成功
                if ("0000".equals(dataMap.get("STT")) || "PA500401".equals(dataMap.get("STT"))) {
                    viewModel.onCheckoutResultReceived(true);
                } else {
                    viewModel.onCheckoutResultReceived(false);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) viewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) viewModel.onStop();
    }

    /**
     * 发布动态成功后，只刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publicationSuccess(PublishBean publishBean) {
        // Only H5 posts that are not router posts cause a reload.
        if (null != viewModel && publishBean.isH5() && !publishBean.isRouter()) {
            getViewBinding().webView.reload();

        }
    }

    /**
     * Schedules a one-shot UnionPay SE pay type lookup 5 seconds ahead. Any earlier pending timer
     * is cancelled first, so repeated resumes leave only one timer alive.
     */
    public final void scheduleSePayInit() {
        try {
            if (sePayInitDisposable != null) {
                sePayInitDisposable.dispose();
            }
            // The timer is subscribed on the io scheduler, and its tick is delivered on the main
            // thread, where the SDK call and field updates run.
            Observable.timer(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keeps the disposable so onDestroy or the next schedule can cancel
                            // this timer.
                            sePayInitDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Skips the lookup if the app has gone to the background or another
                            // lookup already finished.
                            if (!SystemUtil.isBackground(mActivity) && !unionPayChecked) {
                                SePayInit.getUnionSePayType(WebpageActivity.this, new SePayInit.OnSePayInitResult() {
                                    @Override
                                    public void onResult(String platform, String unionPayStatus, int unionPayPluginVersion, Bundle bundle) {
                                        // Caches the status for later launches. Both onResult and
                                        // onError set the flag, so no further lookups happen in
                                        // this activity instance.
                                        SpUtil.getInstance().setString("union_se_pay_type", unionPayStatus);
                                        unionPayChecked = true;
                                    }

                                    @Override
                                    public void onError(String platform, String error, String errorMsg, String extra) {
                                        unionPayChecked = true;
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            unionPayChecked = true;
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            // A failure while scheduling also sets the flag, which stops onResume from retrying.
            unionPayChecked = true;
        }
    }
}
