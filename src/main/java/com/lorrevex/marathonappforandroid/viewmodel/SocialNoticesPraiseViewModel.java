/*
 * Drives a paged list of like notices shown in a fragment. The constructor wires the
 * pull-to-refresh and load-more gestures of the binding's refresh layout to refresh and
 * loadNextPage, and both call listLikeLog and feed the results into one SocialNoticeAdapter. The
 * two methods share pageIndex: refresh sets it to 0 and replaces the adapter's data, while
 * loadNextPage asks for the page after pageIndex and appends. When userId belongs to the signed-in
 * account, the request sends "0" instead of that id and the empty-state text differs. Taps on list
 * items open the post or the liker's profile.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.SocialNoticeAdapter;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.bean.hero.ThumbsUpLogBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentSocialNoticesPraiseBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.manager.NoticeManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.SocialNoticesPraiseFragment;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SocialNoticesPraiseViewModel extends BaseViewModel {


    public SocialNoticesPraiseFragment fragment;
    public FragmentSocialNoticesPraiseBinding binding;
    /**
     * Fixed at construction from AccountUtils; it decides the id sent to listLikeLog, the
     * empty-state string, and whether a pull to refresh notifies tab listeners.
     */
    public boolean isMine;
    public String userId;
    /**
     * Index of the last page shown; request offsets are pageIndex times 10, so page 2 starts at
     * offset 20.
     */
    public int pageIndex = 0;

    public SocialNoticeAdapter adapter;

    /**
     * Forwards item taps to Navigator using the fragment's activity, which must still be attached
     * when a tap arrives.
     */
    public SocialNoticeAdapter.OnPraiseItemClickListener praiseClickListener = new SocialNoticeAdapter.OnPraiseItemClickListener() {

        @Override
        public void momentDetail(HeroBean bean) {
            // Video posts open the video list screen and all other posts open the moment detail
            // screen, both keyed by post id.
            if (bean.isVideo()){
                Navigator.startVideoListSingle(fragment.getActivity(),bean.getPostID());
            }else {
                Navigator.startMomentDetailSingle(fragment.getActivity(), bean.getPostID());
            }
        }

        @Override
        public void showInfo(HeroBean bean) {
            // A missing bean or an empty hero id leaves no profile to open, so the tap is ignored.
            if(bean == null || TextUtils.isEmpty(bean.getHeroID())) return;
            Navigator.startUserInfo(fragment.getActivity(), bean.getHeroID(),bean.getNickname(), bean.isMerchant());
        }
    };

    public SocialNoticesPraiseViewModel(SocialNoticesPraiseFragment fragment, FragmentSocialNoticesPraiseBinding binding, String userId) {
        this.fragment= fragment;
        this.binding = binding;
        this.userId = userId;
        isMine = AccountUtils.getInstance().isMyself(userId);

        if(isMine) {
            binding.exceptionIndicator.setNoDataResources(R.drawable.mine_empty_like, R.string.user_like_mine_empty);
        }else {
            binding.exceptionIndicator.setNoDataResources(R.drawable.mine_empty_like, R.string.user_like_other_empty);
        }
        binding.swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        binding.swipeRefresh.setOnLoadMoreListener(this::onSwipeLoadMore);
        // One adapter instance lives for the whole view model; refresh replaces its data and
        // loadNextPage appends to it.
        adapter = new SocialNoticeAdapter(fragment.getActivity()
                ,0,userId);
        adapter.setOnPraiseItemClickListener(praiseClickListener);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        binding.rvContent.setAdapter(adapter);
    }

    private void onSwipeRefresh(RefreshLayout refreshLayout) {
        // 如果是本人，则重置未读TAB界面最新状态
        if(isMine) {
            EventManager.notifyTabUpdated();
        }
        refresh();
    }

    private void onSwipeLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    public final void loadNextPage() {
        // Requests the page after pageIndex as "[offset,10]". With pageIndex 0 the range is
        // "[10,10]", so the first ten rows are expected to come from refresh.
        HttpUtils.createService().listLikeLog(isMine ? "0" : userId,
                "["+ (pageIndex + 1) * 10 + ",10]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThumbsUpLogBean>() {
                    @Override
                    public void onNext(ThumbsUpLogBean beans) {
                        // pageIndex advances only when rows arrive, so a failed load asks for the
                        // same range again next time.
                        if(!beans.getDatas().isEmpty()) {
                            pageIndex++;
                            adapter.addData(beans.getDatas());
                            binding.swipeRefresh.finishLoadMore();
                        } else {
                            // An empty page tells the refresh layout that there is nothing more to
                            // load.
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // Passing false ends the load-more spinner as a failed load.
                        binding.swipeRefresh.finishLoadMore(false);
                    }
                    @Override
                    public void onComplete() {}
                    @Override
                    public void onSubscribe(Disposable d) {}
                });
    }

    public void refresh() {
        // Resetting to 0 before the call makes the request range "[0,10]" and lets later
        // loadNextPage calls start again from offset 10.
        pageIndex = 0;
        HttpUtils.createService().listLikeLog(isMine ? "0" : userId,"["+ pageIndex * 10 + ",10]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThumbsUpLogBean>() {
                    @Override
                    public void onNext(ThumbsUpLogBean beans) {
                        // The refresh spinner is stopped first on both the success and the error
                        // path.
                        binding.swipeRefresh.finishRefresh();
                        if(!beans.getDatas().isEmpty()) {
                            binding.exceptionIndicator.hide();
                            binding.rvContent.setVisibility(View.VISIBLE);
                            // setData replaces rather than appends, so any pages loaded earlier
                            // are discarded.
                            adapter.setData(beans.getDatas());
                        }else {
                            // An empty first page shows the no-data indicator chosen in the
                            // constructor; rvContent visibility is left as it was.
                            binding.exceptionIndicator.showNoData();
                        }
                        // The "liked" notice time is synced after every successful response, even
                        // an empty one, but not after an error.
                        NoticeManager.getInstance().syncLastTime("liked");
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishRefresh();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // On failure, existing rows stay visible; the no-data view appears only if
                        // the list has nothing to show.
                        if(adapter.getItemCount() <= 0) {
                            binding.exceptionIndicator.showNoData();
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onSubscribe(Disposable d) {}
                });
    }

}
