/*
 * Address-book friend screen. AddressBookViewModel does the list work. The activity registers two
 * SmsReceiver instances in initView, one for SMS_SEND_ACTION and one for SMS_DELIVERED_ACTION
 * broadcasts, and unregisters them in onDestroy; each receiver turns a broadcast's result code
 * into a toast. A result from the user-info screen passes the hero id and relation back to the
 * view model for refresh.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityAddressBookBinding;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.viewmodel.AddressBookViewModel;

import java.util.HashMap;

/**
 * 通讯录好友。
 */
public final class AddressBookActivity extends BaseActivity<ActivityAddressBookBinding> {

    public HashMap _$_findViewCache;

    public AddressBookViewModel addressBookViewModel;

    /**
     * Both receivers share one class; keeping separate references lets onDestroy unregister each
     * one that was registered.
     */
    public AddressBookActivity.SmsReceiver sentReceiver;
    public AddressBookActivity.SmsReceiver deliveredReceiver;

    /**
     * These action names tie the receivers to the broadcasts sent for an SMS; a sender must use
     * exactly these strings for the filters in initView to match.
     */
    public static final String SMS_SEND_ACTION = "SMS_SEND_ACTION";
    public static final String SMS_DELIVERED_ACTION = "SMS_DELIVERED_ACTION";

    public static final Companion Companion = new Companion();

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override public void initView(Bundle savedInstanceState) {
        ActivityAddressBookBinding viewBinding = getViewBinding();
        addressBookViewModel = new AddressBookViewModel(AddressBookActivity.this, viewBinding);
        viewBinding = getViewBinding();
        viewBinding.setVm(addressBookViewModel);

        IntentFilter filter = new IntentFilter(SMS_SEND_ACTION);
        sentReceiver = new AddressBookActivity.SmsReceiver();
        // Registered at runtime, so they receive broadcasts only between here and the unregister
        // calls in onDestroy.
        registerReceiver(sentReceiver, filter);
        filter = new IntentFilter(SMS_DELIVERED_ACTION);
        deliveredReceiver = new AddressBookActivity.SmsReceiver();
        registerReceiver(deliveredReceiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent skips the refresh, even for the user-info request code.
        if(data != null) {
            switch(requestCode) {
                case Navigator.REQUEST_USERINFO_CODE:
                    if (addressBookViewModel != null) {
                        String heroID = data.getStringExtra("heroID");
                        String relation = data.getStringExtra("relation");
                        // Control then runs into the empty default, so nothing else happens for
                        // this code.
                        addressBookViewModel.refreshData(heroID, relation);
                    }
                default:
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks skip a receiver that was never created.
        if(sentReceiver != null) {
            unregisterReceiver(sentReceiver);
        }

        if(deliveredReceiver != null) {
            unregisterReceiver(deliveredReceiver);
        }

    }

    public void _$_clearFindViewByIdCache() {
        if(_$_findViewCache != null) {
            _$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if(_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View)_$_findViewCache.get(id);
        if(view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Maps the result code set by the broadcast's sender to a toast message.
     */
    public final class SmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other code shows no toast. Sent and delivered
            // broadcasts share this mapping, so a successful delivery report also shows the
            // send-success text.
            switch(this.getResultCode()) {
                // For example, a broadcast carrying RESULT_OK shows community_sms_send_success,
                // and one carrying RESULT_ERROR_RADIO_OFF shows community_sms_radio_off.
                case Activity.RESULT_OK:
                    ToastUtil.showToast(R.string.community_sms_send_success);
                    break;
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    ToastUtil.showToast(R.string.community_sms_send_failure);
                    break;
                case SmsManager.RESULT_ERROR_RADIO_OFF:
                    ToastUtil.showToast(R.string.community_sms_radio_off);
                    break;
                case SmsManager.RESULT_ERROR_NULL_PDU:
                    ToastUtil.showToast(R.string.community_sms_null_pdu);
                    break;
                case SmsManager.RESULT_ERROR_NO_SERVICE:
                    ToastUtil.showToast(R.string.community_sms_no_service);
            }

        }
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
