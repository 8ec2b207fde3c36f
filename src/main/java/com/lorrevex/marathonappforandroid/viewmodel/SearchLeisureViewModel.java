/*
 * Shows match search results for a keyword in a single-column list. doSearch stores a new
 * non-empty keyword and calls loadMatches. loadMatches fetches results off the main thread and
 * passes them to showResults on the main thread. The exception indicator's retry reruns the fetch
 * with the stored keyword. showResults rebuilds the components list that the adapter was built
 * with and notifies the adapter, and onDestory clears countdowns registered under the class TAG.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.match.MatchSearchAdapter;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.bean.match.SearchMatchBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchLeisureBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.Countdown;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.fragment.SearchLeisureFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.ArrayList;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * SearchLeisureFragment控制类
 *
 */
public final class SearchLeisureViewModel extends BaseViewModel {
    /**
     * Simple class name, given to the adapter as its tag and used by onDestory as the key of the
     * countdowns to remove.
     */
    private static final String TAG = SearchLeisureViewModel.class.getSimpleName();
    /** The class's companion (its static side), which the fragment reads before building it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    private final SearchLeisureFragment fragment;
    private final FragmentSearchLeisureBinding binding;

    private final MatchSearchAdapter adapter;
    private ArrayList<MatchCenterBean.ComponentsBean> components;
    /**
     * Last keyword passed to doSearch. It starts empty, so a first doSearch("") returns at once.
     */
    private String keyword;

    public SearchLeisureViewModel(SearchLeisureFragment fragment, FragmentSearchLeisureBinding binding) {
        keyword = "";
        this.fragment = fragment;
        this.binding = binding;
        // Both gestures are disabled just below, and these listeners do not fire while they stay
        // disabled.
        binding.swipeRefresh.setOnRefreshListener(refreshLayout -> loadMatches(keyword));
        binding.swipeRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMore());
        binding.swipeRefresh.setEnableRefresh(false);
        binding.swipeRefresh.setEnableLoadMore(false);

        binding.exceptionIndicator.setNoDataResources(0, R.string.search_match_no_result);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                loadMatches(keyword);
            }

            @Override
            public void exceptionOccurred(int exceptionType) {

            }
        });

        components = new ArrayList<>();
        // The adapter receives the same list instance that showResults later clears and refills in
        // place.
        adapter = new MatchSearchAdapter(fragment.getActivity(), components, TAG);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        binding.rvContent.setAdapter(adapter);
    }

    public void onLoadMore() {
    }

    public void showResults(SearchMatchBean searchMatchBean) {

        // A "recommend" source puts two empty ComponentsBean entries ahead of the matches, and any
        // other source lists the matches alone. A null response or an empty match list yields a
        // single empty entry. For example, a recommended response with 3 matches gives 5 entries.
        components.clear();
        if (searchMatchBean != null && searchMatchBean.getMatchs() != null && !searchMatchBean.getMatchs().isEmpty()) {
            if ("recommend".equals(searchMatchBean.getSource())) {
                components.add(new MatchCenterBean.ComponentsBean());
                components.add(new MatchCenterBean.ComponentsBean());
                components.addAll(searchMatchBean.getMatchs());
            } else {
                components.addAll(searchMatchBean.getMatchs());
            }
        } else {
            components.add(new MatchCenterBean.ComponentsBean());
        }

        // Every branch above leaves at least one entry, so the adapter is always notified here.
        if (!components.isEmpty()) {
            adapter.notifyDataSetChanged();
        }
        binding.exceptionIndicator.hide();
    }

    public void doSearch(String keyword) {
        // Repeating the current keyword does nothing, and a null keyword throws here.
        if (keyword.equals(this.keyword)) {
            return;
        }

        // The keyword is stored even when empty. That blocks an immediate repeat of it but sends
        // no request.
        this.keyword = keyword;
        if (!TextUtils.isEmpty(keyword)) {
            fragment.getBaseActivity().showLoading();
            AppStatistics.add("search", "2", "leisure", keyword);
            loadMatches(keyword);
            // Clears any no-more-data state left on the refresh layout by an earlier keyword.
            binding.swipeRefresh.resetNoMoreData();
        }

    }

    public void loadMatches(String keyword) {

        fragment.getBaseActivity().showLoading();
        // The request runs on the RxJava IO scheduler and its callbacks run on the Android main
        // thread, so they can update views. Both onError and onComplete dismiss the loading
        // indicator.
        HttpUtils.createService().searchMatch(keyword, "2")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchMatchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchMatchBean searchMatchBean) {
                        showResults(searchMatchBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        fragment.getBaseActivity().dismissLoading();
                        // After a failure the indicator shows the error, and its retry handler
                        // calls loadMatches again with the stored keyword.
                        binding.exceptionIndicator.showException(e);
                    }

                    @Override
                    public void onComplete() {
                        fragment.getBaseActivity().dismissLoading();
                    }
                });
    }

    public FragmentSearchLeisureBinding getMBinding() {
        return binding;
    }

    public SearchLeisureFragment getMFragment() {
        return this.fragment;
    }

    public void onDestory() {
        // Removes countdowns registered under TAG, the same tag handed to the adapter.
        Countdown.removeAllByTag(TAG);
    }
}
