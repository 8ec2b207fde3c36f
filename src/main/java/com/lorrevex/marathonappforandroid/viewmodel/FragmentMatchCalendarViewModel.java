/*
 * Shows one month's matches in a pull-to-refresh list and lets each row's reminder icon add or
 * remove device calendar events for that match. The constructor wires the refresh layout, the
 * empty-state indicator and the adapter, and each of them reloads through loadMatches with the
 * month string given at construction. A tap goes through clickListener, which checks calendar
 * permissions and then runs addCalendarEvents or deleteCalendarEvents on an IO thread. The icon,
 * the match's notice flag and a toast are then updated on the main thread. The clicked view's tag
 * must hold the match, and the view must be an ImageView.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qw.soul.permission.SoulPermission;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.match.MatchCalendarAdapter;
import com.lorrevex.marathonappforandroid.bean.match.MatchCalendarBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentMatchCalendarBinding;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.CalendarReminderUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.MatchCalendarFragment;
import com.lorrevex.marathonappforandroid.widget.CalendarPermissionDialog;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FragmentMatchCalendarViewModel extends BaseViewModel {
    public FragmentMatchCalendarBinding binding;
    public MatchCalendarFragment fragment;
    public MatchCalendarAdapter adapter;

    /**
     * The calendar string is captured by both the refresh listener and the retry handler, so every
     * reload of this view model asks for the same month; showing a different month needs a new
     * instance. Load-more is switched off, so pull-down refresh is the only gesture that loads
     * data.
     */
    public FragmentMatchCalendarViewModel(MatchCalendarFragment fragment, FragmentMatchCalendarBinding binding, String calendar, boolean isRefresh) {
        this.fragment = fragment;
        this.binding = binding;
        this.binding.swipeRefresh.setOnRefreshListener(refreshLayout -> onRefresh(calendar, refreshLayout));
        this.binding.swipeRefresh.setEnableLoadMore(false);
        binding.exceptionIndicator.setNoDataResources(0, R.string.match_current_month_empty);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                FragmentMatchCalendarViewModel.this.loadMatches(calendar);
            }

            @Override
            public void exceptionOccurred(int exception) {

            }
        });
        adapter = new MatchCalendarAdapter(this.fragment.getActivity());
        adapter.setOnClickListener(clickListener);
        binding.rvCalendar.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), RecyclerView.VERTICAL, false));
        binding.rvCalendar.setAdapter(adapter);
        // When isRefresh is true, loading starts at once: autoRefresh fires the refresh listener,
        // which calls loadMatches. Otherwise nothing loads until refresh() or a pull.
        if (isRefresh) {
            binding.swipeRefresh.autoRefresh();
        }
    }

    /**
     * Adds up to three events, one for each of the apply-begin, apply-end and start times that
     * have not yet passed. Times are compared in seconds and converted to milliseconds for the
     * calendar call. Each event id is the match id followed by a fixed digit, so a match with id
     * 42 uses "422" for apply begin, "423" for apply end and "421" for the start;
     * deleteCalendarEvents depends on these same ids. Returns true if any single event was added,
     * so a partial success counts as added, and returns false when all three times have passed.
     */
    private Boolean addCalendarEvents(MatchCalendarBean.MatchesBean match, String detailUrl, MatchCalendarBean.MatchesBean bean) throws Exception {
        long currentTime = System.currentTimeMillis() / 1000L;
        boolean ret1 = false, ret2 = false, ret3 = false;
        // A time equal to now still counts as upcoming: with currentTime 1000 and applyBeginTime
        // 1000, the event is added at 1000000 ms.
        if (currentTime <= match.getApplyBeginTime()) {
            ret1 = CalendarReminderUtils.getInstance().addCalendarEvent(fragment.getActivity(),
                    match.getName() + "报名开始", detailUrl, match.getLocation(), match.getApplyBeginTime() * 1000L, match.getId() + "2", true);
        }
        if (currentTime <= match.getApplyEndTime()) {
            ret2 = CalendarReminderUtils.getInstance().addCalendarEvent(fragment.getActivity(),
                    match.getName() + "报名结束", detailUrl, match.getLocation(), match.getApplyEndTime() * 1000L, match.getId() + "3", true);
        }
        if (currentTime <= match.getBeginTime()) {
            ret3 = CalendarReminderUtils.getInstance().addCalendarEvent(fragment.getActivity(),
                    match.getName() + "比赛开始", detailUrl, match.getLocation(), match.getBeginTime() * 1000L, match.getId() + "1", true);
        }

        return ret1 || ret2 || ret3;
    }

    /**
     * Removes all three events using the same id scheme as addCalendarEvents; the boolean comes
     * straight from CalendarReminderUtils.
     */
    private Boolean deleteCalendarEvents(MatchCalendarBean.MatchesBean match, MatchCalendarBean.MatchesBean bean) throws Exception {
        return CalendarReminderUtils.getInstance().deleteCalendarEvent(fragment.getActivity(),
                match.getId() + "2", match.getId() + "3", match.getId() + "1");
    }

    /**
     * Reloads only when the list is empty, so a page that already shows matches keeps its rows
     * without a network call.
     */
    public void refresh() {
        if (adapter.getItemCount() == 0) {
            binding.swipeRefresh.autoRefresh();
        }
    }

    /**
     * Handles taps on a row's reminder icon. Returns early when the fragment has no activity,
     * since every later step uses the activity as a Context.
     */
    public View.OnClickListener clickListener = view -> {
        if (fragment.getActivity() == null) {
            return;
        }
        // Both read and write calendar permissions must be granted before any event is touched;
        // otherwise the permission request branch below runs.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            MatchCalendarBean.MatchesBean match = (MatchCalendarBean.MatchesBean) view.getTag();
            String detailUrl = ConstantsValueUrl.getUrlMatchDetail() + match.getId();
            // The match's notice flag picks the action: a match without a notice gets events
            // added, and one with a notice has them deleted. The flag flips only after a success,
            // so after a failure the next tap tries the same action again.
            if (!match.isNotice()) {
                // Calendar work runs on the IO scheduler. Results are observed on the main thread
                // because the callbacks change the ImageView and show toasts.
                Observable.just(match)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(match1 -> addCalendarEvents(match, detailUrl, match1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean addRet) {
                                // False here means no event was added, for example because all
                                // three times have passed; the icon returns to the unreminded
                                // state and the flag stays false.
                                if (addRet) {
                                    match.setNotice(true);
                                    ((ImageView) view).setImageResource(R.drawable.ic_match_remind);
                                    ToastUtil.showToast(fragment.getActivity().getString(R.string.match_add_calendar_success));
                                } else {
                                    ((ImageView) view).setImageResource(R.drawable.ic_match_unremind);
                                    ToastUtil.showToast(fragment.getActivity().getString(R.string.match_add_calendar_fail));
                                }
                            }

                            // An exception thrown inside addCalendarEvents arrives here instead of
                            // in onNext and is handled like a failed add.
                            @Override
                            public void onError(Throwable e) {
                                ((ImageView) view).setImageResource(R.drawable.ic_match_unremind);
                                ToastUtil.showToast(fragment.getActivity().getString(R.string.match_add_calendar_fail));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } else {
                Observable.just(match)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(match1 -> deleteCalendarEvents(match, match1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean deleteRet) {
                                // After a failed delete, the icon goes back to the reminded state
                                // and the notice flag stays true.
                                if (deleteRet) {
                                    match.setNotice(false);
                                    ((ImageView) view).setImageResource(R.drawable.ic_match_unremind);
                                    ToastUtil.showToast(fragment.getActivity().getString(R.string.match_delete_calendar_success));
                                } else {
                                    ((ImageView) view).setImageResource(R.drawable.ic_match_remind);
                                    ToastUtil.showToast(fragment.getActivity().getString(R.string.match_delete_calendar_fail));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ((ImageView) view).setImageResource(R.drawable.ic_match_remind);
                                ToastUtil.showToast(fragment.getActivity().getString(R.string.match_delete_calendar_fail));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        } else {
            // Without both permissions the library asks for them. A denial opens
            // CalendarPermissionDialog; a grant reloads the list, and the original tap is not
            // repeated.
            SoulPermission.getInstance().checkAndRequestPermissions(com.qw.soul.permission.bean.Permissions.build(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), new com.qw.soul.permission.callbcak.CheckRequestPermissionsListener() {
                @Override
                public void onPermissionDenied(com.qw.soul.permission.bean.Permission[] permissions) {
                    new CalendarPermissionDialog(fragment.getActivity()).setHandlerIntentListener(fragment.getActivity());
                }

                @Override
                public void onAllPermissionOk(com.qw.soul.permission.bean.Permission[] permissions) {
                    binding.swipeRefresh.autoRefresh();
                }
            });
        }

    };

    /**
     * Each pull reloads the same month; the refresh layout is finished later, in the callbacks of
     * loadMatches.
     */
    private void onRefresh(String calendar, RefreshLayout refreshLayout) {
        this.loadMatches(calendar);
    }

    /**
     * Fetches the matches for the given date string and replaces the adapter's data on success.
     * The refresh animation is finished in both onNext and onError, so it stops after either a
     * response or a failure.
     */
    public final void loadMatches(String date) {
        HttpUtils.createService().listsByMonth(date)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MatchCalendarBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MatchCalendarBean matchCalendarBean) {
                        binding.swipeRefresh.finishRefresh();
                        // A null or empty match list shows the no-data message and leaves the
                        // adapter's earlier rows as they were.
                        if (matchCalendarBean.getMatches() == null || matchCalendarBean.getMatches().isEmpty()) {
                            binding.exceptionIndicator.showNoData();
                        } else {
                            binding.exceptionIndicator.hide();
                            adapter.setData(matchCalendarBean.getMatches());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        binding.swipeRefresh.finishRefresh();
                        // After a failed load, rows already on screen stay visible; the no-data
                        // indicator appears only when the list has nothing to show.
                        if (adapter.getItemCount() <= 0) {
                            binding.exceptionIndicator.showNoData();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
