/*
 * Lists the user's certificates newest first in a RecyclerView and works in one of two modes set
 * by the "from_h5" intent extra. In the normal mode the add button opens the add screen, a tap
 * follows the certificate's route, and a long press offers to delete certificates that are not
 * authenticated. In selection mode a tap checks exactly one certificate, and the button returns
 * its URL as the activity result. The certs list is shared with the adapter, so clicks, deletion
 * and selection change it in place and then notify the adapter.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.AchievementAdapter;
import com.lorrevex.marathonappforandroid.bean.StringResultResponse;
import com.lorrevex.marathonappforandroid.bean.achievement.AchievementCert;
import com.lorrevex.marathonappforandroid.bean.achievement.AchievementCertResponse;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyAchievementsBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.Collections;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import logging.Logger;

public class MyAchievementsViewModel extends BaseViewModel {

    public BaseActivity activity;
    public ActivityMyAchievementsBinding binding;
    /**
     * The same list instance is handed to the adapter; it stays null until a non-empty response
     * arrives.
     */
    public List<AchievementCert> certs;
    public DataExceptionIndicator exceptionIndicator;
    /**
     * Read once in the constructor; true switches the screen to selection mode.
     */
    public boolean fromH5;
    /**
     * Certificate URL of the checked row, returned under the "url" extra.
     */
    public String selectedCertUrl;
    public AchievementAdapter adapter;

    public MyAchievementsViewModel(BaseActivity activity, ActivityMyAchievementsBinding binding) {
        this.activity = activity;
        this.binding = binding;
        fromH5   = activity.getIntent().getBooleanExtra("from_h5", false);
        // Selection mode swaps the add button for the select button.
        binding.llAddCert.setVisibility(fromH5 ? View.GONE : View.VISIBLE);
        binding.tvSelectCert.setVisibility(fromH5 ? View.VISIBLE : View.GONE);
        exceptionIndicator = binding.exceptionIndicator;
        exceptionIndicator.setNoDataResources(R.drawable.ic_cert_empty, R.string.achievement_empty);
        // Opaque white as an ARGB int.
        exceptionIndicator.setBgColor(0xFFFFFFFF);
        loadData();
    }

    public void loadData() {
        // Hides any earlier indicator before reloading; errors are only logged and leave the
        // screen as it was.
        exceptionIndicator.hide();
        HttpUtils.createService().listsUserCertificates()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AchievementCertResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AchievementCertResponse response) {
                        if (null == response) {
                            return;
                        }
                        updateCerts(response.getDatas());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * An empty or null list shows the no-data indicator. Otherwise it sorts newest first by
     * comparing the competition time strings, which is lexical ordering, and builds a fresh
     * adapter on each call.
     */
    public final void updateCerts(List<AchievementCert> certs) {
        if (null == certs || certs.isEmpty()) {
            exceptionIndicator.showNoData();
            return;
        }
        Collections.sort(certs, (cert1, cert2) -> cert2.getCompetitionTime().compareTo(cert1.getCompetitionTime()));
        this.certs = certs;

        binding.rvCerts.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AchievementAdapter(activity, certs, onItemClickListener, onItemLongClickListener, fromH5);
        binding.rvCerts.setAdapter(adapter);
    }

    public void addAchievement(View view) {
        if (null == view) {
            return;
        }
        // Normal mode opens the add screen; in selection mode nothing happens until a certificate
        // is checked.
        if (!fromH5) {
            Navigator.startMyAchievementAdd(activity);
        } else {
            if (!TextUtils.isEmpty(selectedCertUrl)) {
                Intent intent = new Intent();
                intent.putExtra("url", selectedCertUrl);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    /**
     * Created once with the view model and passed to every adapter built in updateCerts.
     */
    public final View.OnClickListener onItemClickListener = this::onItemClick;

    private void onItemClick(View view) {
        // The view's tag is expected to hold the row position as an Integer.
        if (null == view || null == view.getTag() || certs.isEmpty()) {
            return;
        }
        int position = (int) view.getTag();
        AchievementCert cert = certs.get(position);
        if (!fromH5) {
            if (null != cert.getRoute()) {
                RouteManager.getInstance().route(cert.getRoute());
            }
        } else {
            // selectCert unchecks every other row; the button then shows the checked background
            // only if some row is checked.
            selectCert(position);
            selectedCertUrl = certs.get(position).getCertificate();
            binding.tvSelectCert.setBackgroundResource(hasCheckedCert()
                    ? R.drawable.bg_button_rectangle : R.drawable.bg_button_unckeck_rectangle);
            // Rows that were checked before are notified inside selectCert; this call refreshes
            // the newly checked one.
            adapter.notifyItemChanged(position);
        }
    }

    public final View.OnLongClickListener onItemLongClickListener = this::onItemLongClick;

    private boolean onItemLongClick(View view) {
        if (null == view || null == view.getTag()) {
            return false;
        }
        // In selection mode, or on an empty list, long presses are consumed without any action.
        if (fromH5 || certs.isEmpty()) {
            return true;
        }

        int position = (int) view.getTag();
        AchievementCert cert = certs.get(position);
        // Authenticated certificates get no delete dialog, but the press is still consumed.
        if (!cert.isAuthed()) {
            // Only the positive button deletes; the other button has no listener.
            DialogUtil.show(activity, 0, R.string.achievement_delete_confirm,
                    R.string.dialog_ok, R.string.dialog_think_more, (dialog, which) -> confirmDelete(cert, dialog, which), null);
        }
        return true;
    }

    private void confirmDelete(AchievementCert cert, DialogInterface dialog, int which) {
        deleteCert(cert);
    }

    /**
     * The server delete runs first, and the local row is removed only after it succeeds.
     */
    public final void deleteCert(AchievementCert cert) {
        HttpUtils.createService().deleteUserCertificate(cert.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StringResultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(StringResultResponse response) {
                        ToastUtil.showToast(R.string.achievement_delete_ok);
                        if (null == certs) {
                            return;
                        }
                        // Removes the entry from the shared list using equals; updateCerts then
                        // re-sorts and builds a new adapter, or shows the no-data indicator if
                        // this was the last entry.
                        certs.remove(cert);
                        adapter.notifyDataSetChanged();
                        updateCerts(certs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        Logger.logException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Keeps a single checked row: every certificate is unchecked, rows that were checked are
     * notified so they redraw, and then the one at position is checked.
     */
    public final void selectCert(int position) {
        for (int i = 0; i < certs.size(); i++) {
            AchievementCert cert = certs.get(i);
            if (cert.isChecked()) {
                adapter.notifyItemChanged(i);
            }
            cert.setChecked(false);
        }
        certs.get(position).setChecked(true);
    }

    public final boolean hasCheckedCert() {
        for (AchievementCert cert : certs) {
            if (cert.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same descending competition-time order as the comparator in updateCerts, so a later time
     * string sorts before an earlier one.
     */
    public static int compareByTime(AchievementCert lhs, AchievementCert rhs) {
        return rhs.getCompetitionTime().compareTo(lhs.getCompetitionTime());
    }
}
