/*
 * Runs a match search for the result screen and shows the response in a list. search picks a
 * keyword query when a keyword is present and a filter query otherwise. Both requests feed the
 * same observer, which fills matchList through showResults and refreshes the adapter. The retry
 * handler on the exception view re-runs search, and onDestroy drops the countdowns registered
 * under TAG.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.match.MatchSearchAdapter;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.bean.match.SearchMatchBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityMatchSearchResultBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.Countdown;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class MatchSearchResultViewModel extends BaseViewModel {
    /**
     * Also passed to the adapter, and used in onDestroy to remove countdowns registered under it.
     */
    public static final String TAG = "MatchSearchResultViewModel";
    public BaseActivity activity;
    public ActivityMatchSearchResultBinding binding;

    /**
     * Shared by reference with the adapter, so showResults edits it in place rather than replacing
     * it.
     */
    public List<MatchCenterBean.ComponentsBean> matchList;
    public MatchSearchAdapter adapter;
    public String searchKeyword;
    public String filterKeyword;

    /**
     * The list and the exception view are wired before the first search, which starts during
     * construction.
     */
    public MatchSearchResultViewModel(BaseActivity activity, ActivityMatchSearchResultBinding binding, String searchKeyword, String filterKeyword) {
        this.activity = activity;
        this.binding = binding;

        this.searchKeyword = searchKeyword;
        this.filterKeyword = filterKeyword;

        matchList = new ArrayList<>();
        adapter = new MatchSearchAdapter(activity, matchList, TAG);
        this.binding.searchMatchRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.binding.searchMatchRecyclerView.setAdapter(adapter);

        this.binding.exceptionIndicator.setNoDataResources(0, R.string.placeholder_data);
        this.binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void exceptionOccurred(int code) {
            }

            @Override
            public void retry() {
                search();
            }
        });

        search();
    }

    /**
     * A null or empty searchKeyword falls through to the filter query.
     */
    public final void search() {
        if (!TextUtils.isEmpty(searchKeyword)) {
            searchByKeyword(searchKeyword);
        } else {
            searchByFilter(filterKeyword);
        }
    }

    public final void searchByFilter(String filterKeyword) {
        activity.showLoading();

        HttpUtils.createService().filterMatch(filterKeyword, "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchObserver);
    }

    public final void searchByKeyword(String searchKeyword) {
        activity.showLoading();

        HttpUtils.createService().searchMatch(searchKeyword, "1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchObserver);
    }

    /**
     * One observer instance serves every request. Loading is dismissed on both error and
     * completion, and onSubscribe does not keep the disposable.
     */
    public Observer<SearchMatchBean> searchObserver = new Observer<SearchMatchBean>() {

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(SearchMatchBean searchMatchBean) {
            showResults(searchMatchBean);
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtil.showToast(ErrorUtils.parseErrorMessage(throwable));
            activity.dismissLoading();
            binding.exceptionIndicator.showException(throwable);
        }

        @Override
        public void onComplete() {
            activity.dismissLoading();
        }
    };

    /**
     * Rebuilds matchList from the response. With matches from the "recommend" source, two empty
     * beans go ahead of them. With no response or no matches, a single empty bean is the whole
     * list. The list is therefore never empty after these branches, so the adapter is always
     * notified.
     */
    public final void showResults(SearchMatchBean searchMatchBean) {
        matchList.clear();
        if (searchMatchBean != null && searchMatchBean.getMatchs() != null
                && !searchMatchBean.getMatchs().isEmpty()) {
            if ("recommend".equals(searchMatchBean.getSource())) {
                matchList.add(new MatchCenterBean.ComponentsBean());
                matchList.add(new MatchCenterBean.ComponentsBean());
                matchList.addAll(searchMatchBean.getMatchs());
            } else {
                matchList.addAll(searchMatchBean.getMatchs());
            }
        } else {
            matchList.add(new MatchCenterBean.ComponentsBean());
        }
        if (matchList != null && !matchList.isEmpty()) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops every countdown registered under TAG, the tag also handed to the adapter.
     */
    public void onDestroy() {
        Countdown.removeAllByTag(TAG);
    }
}
