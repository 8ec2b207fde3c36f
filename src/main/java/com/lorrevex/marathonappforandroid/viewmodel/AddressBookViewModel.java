/*
 * Drives a contact-list screen that matches phone numbers from the device's address book against
 * the server. The constructor reads local entries into heroes and then calls loadAddressBook,
 * which sends every phone number in one request. applyAddressBook merges the reply into one list
 * that feeds both the adapter and the item decoration. Row clicks come back through listener:
 * follow or unfollow calls the server and updates the tapped row and any duplicates, invest opens
 * an SMS draft, and userInfo opens a profile. The same HeroBean objects are shared by the adapter
 * and by these callbacks, so relation changes made here show up in the list.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.AddressBookAdapter;
import com.lorrevex.marathonappforandroid.adapter.itemDecoration.AddressBookItemDecoration;
import com.lorrevex.marathonappforandroid.bean.UserFollowResult;
import com.lorrevex.marathonappforandroid.bean.community.AddressBookBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityAddressBookBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.AddressBookUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.AddressBookActivity;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.ArrayList;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public final class AddressBookViewModel extends BaseViewModel {
    public final AddressBookActivity activity;
    public final ActivityAddressBookBinding binding;
    public AddressBookAdapter adapter;
    public AddressBookItemDecoration itemDecoration;
    /**
     * Local address book entries, read once in the constructor; loadAddressBook and
     * applyAddressBook both iterate them, so they must be set before the first load.
     */
    public ArrayList<HeroBean> heroes;

    /**
     * Routes adapter row events; follow also receives the row's TextView so that button can be
     * redrawn directly rather than through a full row refresh.
     */
    public final AddressBookAdapter.OnItemClickListener listener = new AddressBookAdapter.OnItemClickListener() {

        @Override
        public void follow(HeroBean data, int position, TextView tv) {
            handleFollow(data, position, tv);
        }

        @Override
        public void invest(HeroBean data) {
            // The SMS goes to the contact's phone, and its prefilled body is the contact's own
            // nickname.
            sendSMS(data.getPhone(), data.getNickname());
        }

        @Override
        public void userInfo(HeroBean data) {
            // Profiles need a logged-in account; otherwise the login screen opens instead.
            if (AccountUtils.getInstance().isLoggedIn()) {
                Navigator.startUserInfo(getMActivity(), data.getHeroID(), data.getNickname(), data.isMerchant());
            } else {
                Navigator.startLoginActivity(getMActivity());
            }
        }
    };

    public AddressBookViewModel(AddressBookActivity mActivity, ActivityAddressBookBinding mBinding) {
        super();
        this.activity = mActivity;
        this.binding = mBinding;

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getMActivity().onBackPressed();
            }
        });

        // The address-book empty icon and text are used when applyAddressBook ends up with no
        // rows.
        mBinding.exceptionIndicator.setNoDataResources(R.drawable.ic_empty_address_book, R.string.community_address_book_empty);
        mBinding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void exceptionOccurred(int reason) {

            }

            @Override
            public void retry() {
                // Retry repeats the same request with the already loaded heroes; the device
                // contacts are not read again.
                loadAddressBook();
            }
        });
        adapter = new AddressBookAdapter(mActivity);
        adapter.setOnItemClickListener(listener);
        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        // Created with null data; applyAddressBook later gives it the same list the adapter shows.
        itemDecoration = new AddressBookItemDecoration(mActivity, null);
        mBinding.rvContent.addItemDecoration(itemDecoration);
        mBinding.rvContent.setAdapter(adapter);
        // Must run before loadAddressBook, which builds its request from this list.
        heroes = AddressBookUtils.getInstance(mActivity).getPhone();
        loadAddressBook();
    }

    public final AddressBookActivity getMActivity() {
        return activity;
    }

    public final ActivityAddressBookBinding getMBinding() {
        return binding;
    }

    /**
     * Registered users come first, unchanged; unregistered ones are kept only if a local entry has
     * the same phone, and they take that entry's nickname. Example: regist [A], unRegist [B phone
     * 555, C phone 777], local has only 555 → rows [A, B]; C is dropped.
     */
    public final void applyAddressBook(AddressBookBean data) {
        ArrayList<HeroBean> showBeans = new ArrayList<>();
        if (data.getRegist() != null && !data.getRegist().isEmpty()) {
            showBeans.addAll(data.getRegist());
        }
        if (data.getUnRegist() != null && !data.getUnRegist().isEmpty()) {

            for (HeroBean unRegistData : data.getUnRegist()) {

                // unregistered users get the nickname stored in the local address book
                for (HeroBean addressBook : heroes) {
                    // TextUtils.equals treats two null phones as equal, so an unregistered entry
                    // without a phone matches a local entry without one.
                    if (TextUtils.equals(unRegistData.getPhone(), addressBook.getPhone())) {
                        unRegistData.setNickname(addressBook.getNickname());
                        showBeans.add(unRegistData);
                        // Stops at the first local match, so duplicate local numbers never add the
                        // same server entry twice.
                        break;
                    }
                }
            }
        }
        // Both decoration and adapter get the same list instance, so their positions line up.
        itemDecoration.setData(showBeans);
        adapter.setData(showBeans);

        // Only an empty merged list switches the indicator to its no-data state.
        if (showBeans.size() == 0) {
            binding.exceptionIndicator.showNoData();
        }
    }

    /**
     * Sends all local phone numbers to the server in one request and hands the reply to
     * applyAddressBook on the main thread.
     */
    public final void loadAddressBook() {
        // comma-separated phone numbers of the local address book
        final StringBuilder addrs = new StringBuilder();
        for (HeroBean addressBook : heroes) {
            addrs.append(addressBook.getPhone()).append(",");
        }
        // Drops the trailing comma: phones 111 and 222 give "111,222," then "111,222". With no
        // local entries the request carries an empty string.
        if (addrs.length() > 0) {
            addrs.deleteCharAt(addrs.length() - 1);
        }
        HttpUtils.createService()
                .addressBook(addrs.toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressBookBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(AddressBookBean value) {
                        applyAddressBook(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // Besides the toast, the indicator shows the error; its retry handler
                        // calls loadAddressBook again.
                        getMBinding().exceptionIndicator.showException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets a new relation on the first row whose hero id matches, redrawing it only when the value
     * changed. It stops after that first match, unlike updateRelationInList, which updates every
     * duplicate.
     */
    public final void refreshData(String heroId, String relation) {
        for (int i = 0; i < adapter.getDatas().size(); i++) {

            HeroBean d = adapter.getDatas().get(i);
            if (!TextUtils.equals(heroId, d.getHeroID())) {
                continue;
            }

            if (!TextUtils.equals(d.getRelation(), relation)) {
                d.setRelation(relation);
                adapter.notifyItemChanged(i);
            }
            return;
        }
    }

    /**
     * SENDTO with an smsto: URI opens a messaging app addressed to number, and the sms_body extra
     * prefills the draft text.
     */
    public final void sendSMS(String number, String message) {
        Intent sms_intent = new Intent("android.intent.action.SENDTO");
        sms_intent.setData(Uri.parse("smsto:" + number));
        sms_intent.putExtra("sms_body", message);
        activity.startActivity(sms_intent);
    }

    /**
     * Toggles following for a row. Logged-out users go to login, and a null relation does nothing.
     */
    public final void handleFollow(HeroBean data, int position, TextView tv) {
        if (!AccountUtils.getInstance().isLoggedIn()) {
            Navigator.startLoginActivity(activity);
            return;
        }

        String relation = data.getRelation();
        if (relation == null) {
            return;
        }

        // "1": not followed yet; "2"/"3": followed, confirm before unfollowing
        switch (relation) {
            case "1": {
                // The relation returned by the server replaces the local value rather than being
                // assumed from the request.
                HttpUtils.createService()
                        .followfriend(data.getHeroID())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UserFollowResult>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onNext(UserFollowResult value) {
                                data.setRelation(value.getRelation());
                                // Duplicate rows of the same hero are refreshed through the
                                // adapter, and the tapped row is redrawn through tv, which is why
                                // updateRelationInList skips position.
                                updateRelationInList(data, position);
                                updateFollowView(data, tv);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                return;
            }

            case "2":
            case "3": {
                // Unfollowing needs confirmation: the request runs only from the positive button,
                // and the negative button has no listener, so it just closes the dialog.
                DialogUtil.show(
                        activity,
                        0,
                        R.string.user_cancel_follow_confirm,
                        R.string.dialog_ok,
                        R.string.dialog_think_more,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                HttpUtils.createService()
                                        .unfollowfriend(data.getHeroID())
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<UserFollowResult>() {
                                            @Override
                                            public void onSubscribe(Disposable disposable) {
                                            }

                                            @Override
                                            public void onNext(UserFollowResult value) {
                                                data.setRelation(value.getRelation());
                                                updateRelationInList(data, position);
                                                updateFollowView(data, tv);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        },
                        null
                );
                return;
            }
        }
    }

    public final void updateFollowView(HeroBean data, TextView tv) {
        String text;
        // The button is hidden for a missing user or for the logged-in user's own row.
        if (data == null || AccountUtils.getInstance().isMyself(data.getHeroID())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            String relation = data.getRelation();
            // A null relation becomes "", which lands in the default case.
            switch (relation != null ? relation : "") {

                case "2":
                    text = tv.getContext().getString(R.string.user_follow_status_followed);
                    tv.setSelected(true);
                    break;

                case "3":
                    text = tv.getContext().getString(R.string.user_follow_status_followed_each_other);
                    tv.setSelected(true);
                    break;

                case "1":
                // "1" and any unknown value show the normal, unselected state.
                default:
                    text = tv.getContext().getString(R.string.user_follow_status_normal);
                    tv.setSelected(false);
                    break;

            }
            tv.setText(text);
        }

        // The tag is set even when the button is hidden; it is null when data is null.
        tv.setTag(data);
    }

    /**
     * Copies the new relation to every other row with the same hero id, collecting their indexes
     * first and then notifying each one. The current position is skipped because the caller
     * redraws that row itself.
     */
    public final void updateRelationInList(HeroBean followedUser, int curPos) {
        ArrayList<Integer> modifiedList = new ArrayList();

        for (int i = 0; i < adapter.getItemCount(); ++i) {
            if (curPos != i) {
                HeroBean user = adapter.getItem(i);
                if (TextUtils.equals(followedUser.getHeroID(), user.getHeroID())) {
                    user.setRelation(followedUser.getRelation());
                    modifiedList.add(i);
                }
            }
        }

        if (!modifiedList.isEmpty()) {
            for (Integer i : modifiedList) {
                adapter.notifyItemChanged(i);
            }
        }
    }
}
