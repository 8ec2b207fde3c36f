/*
 * Drives a paged, pull-to-refresh list of the user's registrations for one category taken from the
 * fragment's "cate_type" argument. Pull to refresh calls requestData, which loads the first ten
 * entries, and load more calls loadMore, which appends the next ten using the page counter. When
 * the user leaves a row to pay, its position is kept in pendingPosition and onResume checks the
 * first page: an unchanged top entry means only that row is refetched, otherwise the list is
 * replaced. Adapter callbacks can also refetch single rows or trigger a full refresh.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.DataChangedListener;
import com.lorrevex.marathonappforandroid.adapter.MyMatchListAdapter;
import com.lorrevex.marathonappforandroid.bean.match.MyMatchSignUpResponse;
import com.lorrevex.marathonappforandroid.databinding.FragmentMyRegistrationsMatchBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.Countdown;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyRegistrationsMatchViewModel extends BaseViewModel
        implements DataChangedListener {

    /**
     * A status change refetches only that row, a jump to payment remembers the row for onResume,
     * and a null-data report shows the empty state only when the list holds nothing.
     */
    public MyMatchListAdapter.OnItemChangeListener itemChangeListener =
            new MyMatchListAdapter.OnItemChangeListener() {
                @Override
                public void onStatusChange(int position) {
                    refreshItem(position);
                }

                @Override
                public void onJumpToPay(int position) {
                    pendingPosition = position;
                }

                @Override
                public void onDataNull() {
                    if (adapter.getItemCount() == 0) {
                        binding.exceptionIndicator.showNoData();
                    }
                }
            };

    public BaseFragment fragment;
    public FragmentMyRegistrationsMatchBinding binding;
    public MyMatchListAdapter adapter;
    /**
     * Count of extra pages appended by loadMore since the last reset; the first page is page 0.
     */
    public int page;

    /**
     * -1 means no row is waiting for a recheck after payment.
     */
    public int pendingPosition = -1;

    /**
     * Category sent with every list request; stays 0 without fragment arguments, and 2 selects the
     * leisure empty text.
     */
    public int categoryType;

    public MyRegistrationsMatchViewModel(BaseFragment fragment,
                                         FragmentMyRegistrationsMatchBinding binding) {
        this.fragment = fragment;
        this.binding = binding;

        boolean isFromCalendar = false;
        if (fragment.getArguments() != null) {
            categoryType = fragment.getArguments().getInt("cate_type");
            isFromCalendar = fragment.getArguments().getBoolean("refresh");
        }

        if (categoryType == 2) {
            binding.exceptionIndicator.setNoDataResources(R.drawable.ic_empty_my_match,
                    R.string.my_leisure_empty);
        } else {
            binding.exceptionIndicator.setNoDataResources(R.drawable.ic_empty_my_match,
                    R.string.my_match_empty);
        }

        // Pulling down reloads the first page; pulling up appends the next one.
        binding.swipeRefresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.swipeRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        adapter = new MyMatchListAdapter(fragment.getActivity());
        adapter.setOnDataChangedListener(this);
        adapter.setOnItemChangeListener(itemChangeListener);

        binding.lstMatches.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        binding.lstMatches.setAdapter(adapter);

        // The "refresh" argument starts loading at once instead of waiting for refresh() or a
        // pull.
        if (isFromCalendar) {
            binding.swipeRefresh.autoRefresh();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
    }

    public final void showData(MyMatchSignUpResponse response) {
        // A null response or data list keeps the current rows, and the empty state is chosen from
        // whatever the adapter holds.
        if (null != response && null != response.getData()) {
            adapter.setData(response.getData());
        }
        if (adapter.getItemCount() == 0) {
            binding.exceptionIndicator.showNoData();
        } else {
            binding.exceptionIndicator.hide();
        }
    }

    public void refresh() {
        // Only an empty list reloads, so rows already shown are kept.
        if (adapter.getItemCount() == 0) {
            binding.swipeRefresh.autoRefresh();
        }
    }

    public final void requestData() {
        // Reset first so a following loadMore starts again at offset 10.
        page = 0;

        // The range string holds an offset and a count; the first page is offset 0, count 10.
        HttpUtils.createService()
                .getMyMatches(categoryType, "[0, 10]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyMatchSignUpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyMatchSignUpResponse response) {
                        showData(response);
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e("my reg match", e);
                        binding.swipeRefresh.finishRefresh();
                        // Rows loaded earlier stay in the adapter; only the indicator switches to
                        // the error view.
                        binding.exceptionIndicator.showException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void loadMore() {
        // Offset is (page + 1) * 10: with page 0 it asks for "[10, 10]", after two successful
        // loads "[30, 10]".
        HttpUtils.createService()
                .getMyMatches(categoryType,
                        "[" + (page + 1) * 10 + ", 10]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyMatchSignUpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyMatchSignUpResponse response) {
                        // page advances only when rows arrive; an empty or null result marks the
                        // end of the list instead.
                        if (null != response.getData() && response.getData().size() > 0) {
                            page++;
                            binding.swipeRefresh.finishLoadMore();
                            adapter.addData(response.getData());
                        } else {
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports a failed load; page is unchanged, so the next attempt asks for
                        // the same offset.
                        binding.swipeRefresh.finishLoadMore(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onResume() {
        // Nothing to recheck unless the user left for payment from a row.
        if (pendingPosition == -1) return;
        refreshIfChanged();
    }

    public final void refreshItem(int position) {
        // position has to be below the item count; otherwise nothing is requested and
        // pendingPosition keeps its value.
        if (adapter.getItemCount() > position) {
            String id = adapter.getItem(position).getApplication().getId();
            HttpUtils.createService()
                    .appListsApplicationV2Alone(id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyMatchSignUpResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(MyMatchSignUpResponse response) {
                            if (null != response.getData()) {
                                // The first element of the single-application reply replaces the
                                // row in place, and only that row is redrawn.
                                adapter.getDatas().set(position, response.getData().get(0));
                                adapter.notifyItemChanged(position);
                            }
                            // Cleared on success and failure alike so the next onResume does not
                            // recheck the same row.
                            pendingPosition = -1;
                        }

                        @Override
                        public void onError(Throwable e) {
                            pendingPosition = -1;
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    public final void refreshIfChanged() {
        HttpUtils.createService()
                .getMyMatches(categoryType, "[0, 10]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyMatchSignUpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyMatchSignUpResponse response) {
                        // An empty reply or an error does nothing and leaves pendingPosition set,
                        // so the next onResume tries again.
                        if (null != response.getData() && response.getData().size() > 0) {
                            String topId = adapter.getItem(0).getApplication().getId();
                            String newTopId =
                                    response.getData().get(0).getApplication().getId();
                            // A matching top id means the order is unchanged and refetching the
                            // pending row is enough; a different top id means entries shifted, so
                            // the first page replaces the list and paging restarts.
                            if (topId.equals(newTopId)) {
                                refreshItem(pendingPosition);
                            } else {
                                page = 0;
                                showData(response);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDataChanged(int size) {
        // Any change the adapter reports triggers a full refresh through the swipe layout, which
        // calls requestData; the size argument is not read.
        binding.swipeRefresh.autoRefresh();
    }

    public void onDestroy() {
        // Clears every Countdown registered under the "my_match_timer" tag when the screen is
        // destroyed.
        Countdown.removeAllByTag("my_match_timer");
    }
}
