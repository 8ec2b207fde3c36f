/*
 * Shows moment search results as a two-column staggered grid loaded ten items at a time. doSearch
 * stores a new keyword and calls loadFirstPage. loadFirstPage resets the page counter, replaces
 * the adapter data and enables or disables load-more. Each load-more gesture calls loadMore, which
 * appends the next ten items using an offset built from that same counter and keyword.
 * webMomentDelete and webPraiseClick patch single items in place, and ItemCallback handles item
 * taps through the static getters.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.FindingAdapter;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityFindingBean;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchMomentBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.fragment.SearchMomentFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchMomentViewModel extends BaseViewModel {

    /**
     * Number of pages appended by loadMore since the last first-page load. Page 0 is the first ten
     * items.
     */
    private int page;
    private FindingAdapter adapter;
    /**
     * Field initializers run before the constructor body, so the callback only keeps a reference
     * to this model. It reads fragment, adapter and keyword later through the static getters.
     */
    private FindingAdapter.OnFindingItemCallback itemCallback = new ItemCallback(this);
    private FragmentSearchMomentBinding binding;
    private SearchMomentFragment fragment;
    /**
     * Null until the first doSearch, which stores it even when empty.
     */
    private String keyword;

    public SearchMomentViewModel(SearchMomentFragment fragment, FragmentSearchMomentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        binding.swipeRefresh.setOnLoadMoreListener(this::onLoadMore);
        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_match_search_empty, R.string.search_all_no_result);
        binding.exceptionIndicator.setBgColor(ContextCompat.getColor(fragment.getContext(), R.color.white_text_color));
        binding.exceptionIndicator.setTextColor(ContextCompat.getColor(fragment.getContext(),R.color.sixty_percent_new_sport_black));
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                loadFirstPage(keyword);
            }

            @Override
            public void exceptionOccurred(int exceptionType) {
            }
        });

        adapter = new FindingAdapter(fragment.getActivity(), true);
        // Two columns here match the span count of the StaggeredGridLayoutManager set below.
        adapter.setCols(2);
        adapter.setEventListeners(itemCallback);
        // RecyclerView rejects a stable-id change once the adapter has observers, so this call
        // must stay before setAdapter.
        adapter.setHasStableIds(true);
        binding.rvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        binding.rvContent.setAdapter(adapter);

    }

    /**
     * Static getters give ItemCallback access to the private fields.
     */
    public static SearchMomentFragment getFragment(SearchMomentViewModel model) {
        return model.fragment;
    }

    public static FindingAdapter getAdapter(SearchMomentViewModel model) {
        return model.adapter;
    }

    public static String getKeyword(SearchMomentViewModel model) {
        return model.keyword;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPage(keyword);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
    }

    public void doSearch(String keyword) {
        // On the first call the stored keyword is null, so equals returns false and the search
        // goes on unless the new keyword is empty. A null argument throws.
        if (keyword.equals(this.keyword)) {
            return;
        }
        this.keyword = keyword;
        if (!TextUtils.isEmpty(keyword)) {
            fragment.getBaseActivity().showLoading();
            AppStatistics.add("search", "2", "post", keyword);
            loadFirstPage(keyword);
            // Clears the no-more-data state left by an earlier exhausted search, so load-more
            // works again for the new keyword.
            binding.swipeRefresh.resetNoMoreData();
        }

    }


    public final void loadMore() {
        // Pages are requested as "[offset,10]" with offset (page + 1) * 10. Right after the first
        // page, page is 0 and this asks for "[10,10]", then "[20,10]" once that page has been
        // appended.
        String pageNumber = "[" + (page + 1) * 10 + "," + 10 + "]";
        HttpUtils.createService().searchMoment(keyword, "post", pageNumber).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommunityFindingBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommunityFindingBean communityFindingBean) {
                if (communityFindingBean.getDatas().size() > 0) {
                    binding.swipeRefresh.finishLoadMore();
                    // page advances only when a non-empty page arrives. An empty page leaves it
                    // unchanged and marks the list as having no more data.
                    page++;
                    adapter.addData(communityFindingBean.getDatas());
                } else {
                    binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                }


            }


            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                // Ends the load-more animation as failed. page is unchanged, so the next attempt
                // asks for the same offset.
                binding.swipeRefresh.finishLoadMore(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void loadFirstPage(String keyword) {
        // Resetting page to 0 gives the offset "[0,10]" and restarts the paging that loadMore
        // continues.
        page = 0;
        String pageNumber = "[" + page * 10 + "," + 10 + "]";
        HttpUtils.createService().searchMoment(keyword, "post", pageNumber).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommunityFindingBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommunityFindingBean communityFindingBean) {
                binding.swipeRefresh.finishRefresh();
                fragment.getBaseActivity().dismissLoading();
                // A null or empty first page clears the adapter, shows the no-data view and
                // disables load-more. Otherwise load-more is enabled for the following pages.
                if (communityFindingBean.getDatas() != null && communityFindingBean.getDatas().size() > 0) {
                    binding.swipeRefresh.setEnableLoadMore(true);
                    binding.exceptionIndicator.hide();
                    adapter.setData(communityFindingBean.getDatas());
                } else {
                    binding.swipeRefresh.setEnableLoadMore(false);
                    binding.exceptionIndicator.showNoData();
                    adapter.setData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                fragment.getBaseActivity().dismissLoading();
                // The failure shows the no-data view on the exception indicator, whose retry
                // handler calls loadFirstPage with the stored keyword.
                binding.exceptionIndicator.showNoData();
                binding.swipeRefresh.finishRefresh(false);
                binding.swipeRefresh.setEnableLoadMore(false);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void webMomentDelete(WebMomentDelete webBctiDelete) {
        // Removes only the first item whose id equals the deleted moment's id. It shows the
        // no-data view when that removal empties the list.
        for (int i = 0; i < adapter.getDatas().size(); i++) {

            if (webBctiDelete.getId().equals(adapter.getDatas().get(i).getId())) {
                adapter.removeItem(i);
                if (adapter.getItemCount() == 0) {
                    binding.exceptionIndicator.showNoData();

                }
                break;
            }
        }
    }

    public void webPraiseClick(WebLikeClick webLikeClick) {
        // update data
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            CommunityBean communityBean = adapter.getDatas().get(i);
            // Only the first matching item is updated, and notifyItemChanged rebinds just that
            // cell rather than the whole grid.
            if (communityBean.getId().equals(webLikeClick.getTopicID())) {
                adapter.getDatas().get(i).setLikeNumber(webLikeClick.getLikeCnt());
                adapter.getDatas().get(i).setLiked(webLikeClick.isLiked());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
