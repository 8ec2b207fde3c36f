/*
 * Runs match searches by keyword and fills a list whose first rows may be blank placeholder items.
 * doSearch filters out repeated keywords and calls requestSearch, whose response goes through
 * updateItems into the same items list the adapter was built with. That list is refreshed in place
 * and shown through notifyDataSetChanged. Only the newest request is kept in searchDisposable, and
 * onDestroy disposes it and clears the countdowns registered under TAG.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.match.MatchSearchAdapter;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.bean.match.SearchMatchBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchMatchBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.Countdown;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.fragment.SearchMatchFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class FragmentSearchMatchViewModel extends BaseViewModel {
    /**
     * TAG is passed to the adapter and used again in onDestroy to remove the countdowns started
     * under that tag.
     */
    public static final String TAG = FragmentSearchMatchViewModel.class.getSimpleName();

    public SearchMatchFragment fragment;
    public FragmentSearchMatchBinding binding;
    public MatchSearchAdapter adapter;

    /**
     * This list is shared with the adapter from construction, so it is cleared and refilled in
     * place rather than replaced.
     */
    public List<MatchCenterBean.ComponentsBean> items;
    public String keyword;
    /**
     * Holds the subscription of the newest search, so an older one can be dropped when a new one
     * starts.
     */
    private Disposable searchDisposable;

    public FragmentSearchMatchViewModel(SearchMatchFragment fragment, FragmentSearchMatchBinding binding) {
        this.fragment = fragment;
        this.binding = binding;

        this.items = new ArrayList<>();
        adapter = new MatchSearchAdapter(this.fragment.getActivity(), items, TAG);

        this.binding.searchMatchRecyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
        this.binding.searchMatchRecyclerView.setAdapter(adapter);

        binding.exceptionIndicator.setNoDataResources(0, R.string.placeholder_data);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                // Retry repeats the last keyword and does nothing while no non-empty keyword is
                // stored.
                if(!TextUtils.isEmpty(keyword)) {
                    FragmentSearchMatchViewModel.this.requestSearch(keyword);
                }
            }

            @Override
            public void exceptionOccurred(int exception) {

            }
        });
    }

    /**
     * The keyword is stored even when it is empty, so a repeated empty search returns early, and
     * searching "abc" twice in a row sends only one request. Only a non-empty keyword sends a
     * request and records a search statistic.
     */
    public void doSearch(String keyword) {
        if(keyword.equals(this.keyword)) {
            return;
        }
        this.keyword = keyword;
        if(!TextUtils.isEmpty(this.keyword)) {
            requestSearch(this.keyword);
            AppStatistics.add("search", "2", "match", keyword);
        }
    }

    public final void updateItems(SearchMatchBean result) {
        items.clear();
        // A null result, a null list and an empty list all produce exactly one blank item.
        if(result == null || result.getMatchs() == null || result.getMatchs().isEmpty()) {
            items.add(new MatchCenterBean.ComponentsBean());//add default item - search empty
        } else if ("recommend".equals(result.getSource())) {
            items.add(new MatchCenterBean.ComponentsBean());
            items.add(new MatchCenterBean.ComponentsBean());
            items.addAll(result.getMatchs());
        } else {
            items.addAll(result.getMatchs());
        }
        if(items != null && !items.isEmpty()) {
            adapter.notifyDataSetChanged();
        }
        // The indicator is hidden after every successful response, including an empty one.
        binding.exceptionIndicator.hide();
    }

    /**
     * The loading dialog is shown before the request and dismissed in onError or onComplete, not
     * in onNext.
     */
    public final void requestSearch(String keyword) {
        this.fragment.getBaseActivity().showLoading();

        HttpUtils.createService().searchMatch(keyword, "1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchMatchBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the previous subscription here drops an older search that is
                        // still in flight, so its late response cannot overwrite newer results.
                        if(searchDisposable != null) {
                            searchDisposable.dispose();
                        }
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(SearchMatchBean searchMatchBean) {
                        updateItems(searchMatchBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        FragmentSearchMatchViewModel.this.fragment.getBaseActivity().dismissLoading();
                        binding.exceptionIndicator.showException(e);
                    }

                    @Override
                    public void onComplete() {
                        FragmentSearchMatchViewModel.this.fragment.getBaseActivity().dismissLoading();
                    }
                });
    }

    /**
     * Removes this screen's countdowns and disposes the pending search, so a late response no
     * longer reaches the binding.
     */
    public void onDestroy() {
        Countdown.removeAllByTag(TAG);
        if(searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

}
