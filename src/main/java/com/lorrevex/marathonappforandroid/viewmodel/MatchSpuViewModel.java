/*
 * Drives a fragment's paged list of moments: the constructor wires refresh, load-more, retry and
 * the adapter. requestData loads the first page and loadNextPage appends later ones, both asking
 * friendsPosts for five items with targetId from the fragment's "id" argument. Other methods patch
 * single rows in place. They find the row by moment id, or use the selectedPosition that
 * FollowItemCallback stored before opening a screen.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.FollowMomentsAdapter;
import com.lorrevex.marathonappforandroid.bean.community.CommentBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.FollowMomentsBean;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete;
import com.lorrevex.marathonappforandroid.databinding.FragmentMatchSpuBinding;
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.MatchSpuFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MatchSpuViewModel extends BaseViewModel
{
    public MatchSpuFragment fragment;

    public FollowMomentsAdapter adapter;
    /**
     * This is the row last tapped for comment or detail. refreshItemData writes to this row, so it
     * must still point at the same moment when the result arrives.
     */
    public int selectedPosition;
    /**
     * Counts pages appended since the last requestData; 0 means only the first page is loaded.
     */
    public int pageIndex;

    public FragmentMatchSpuBinding binding;

    /**
     * This is null when the fragment has no arguments, and it is passed to friendsPosts as it is.
     */
    public String targetId;

    /**
     * This runs before the constructor body, so the callback holds this view model while fragment
     * is still unset. It reads fragment only later, when a row is tapped.
     */
    public FollowMomentsAdapter.FollowItemClickCallback itemCallback = new FollowItemCallback(this);

    public MatchSpuViewModel(MatchSpuFragment fragment, FragmentMatchSpuBinding binding)
    {
        this.fragment = fragment;
        this.binding = binding;
        if (this.fragment.getArguments() != null)
        {
            targetId = this.fragment.getArguments().getString("id");
        }

        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        binding.swipeRefresh.setOnLoadMoreListener(this::onLoadMore);
        // Load-more stays off until requestData receives a non-empty first page.
        binding.swipeRefresh.setEnableLoadMore(false);
        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_entry_form_blank, R.string.community_content_empty);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler()
        {
            @Override
            public void exceptionOccurred(int reasonCode)
            {
            }

            @Override
            public void retry()
            {
                requestData();
            }
        });

        adapter = new FollowMomentsAdapter(this.fragment.getActivity());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
        adapter.setCallback(itemCallback);
        binding.rvContent.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout refreshLayout)
    {
        requestData();
    }

    private void onLoadMore(RefreshLayout refreshLayout)
    {
        loadNextPage();
    }

    /**
     * The range starts at (pageIndex + 1) * 5. With pageIndex 0 it sends "[5,5]"; after a success
     * pageIndex becomes 1 and the next call sends "[10,5]".
     */
    public final void loadNextPage()
    {
        HttpUtils.createService()
                .friendsPosts("[" + ((pageIndex + 1) * 5) + ",5]", targetId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowMomentsBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(FollowMomentsBean followMomentsBean)
                    {
                        if (followMomentsBean.getDatas() != null && followMomentsBean.getDatas().size() > 0)
                        {
                            // The page counter advances only when rows arrive. An empty reply
                            // marks the list as finished instead.
                            pageIndex++;
                            adapter.addData(followMomentsBean.getDatas());
                            binding.swipeRefresh.finishLoadMore();
                        }
                        else
                        {
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // pageIndex is unchanged on error, so the next load-more asks for the same
                        // range again.
                        binding.swipeRefresh.finishLoadMore(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    /**
     * Only the first row with a matching id is updated, and only when its collected flag differs
     * from the event. A repeated event therefore causes no redraw.
     */
    public void momentCollect(MomentCollectEventBean collectEventBean)
    {
        for (int i = 0; i < adapter.getDatas().size(); i++)
        {
            CommunityBean item = adapter.getDatas().get(i);
            if (item.getId().equals(collectEventBean.getId()))
            {
                if (item.isCollected() != collectEventBean.isCollected())
                {
                    item.setCollected(collectEventBean.isCollected());
                    item.setCollectNumber(collectEventBean.getCollectNumber());
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Applies the result of a screen opened with 1001 to the row at selectedPosition. Missing
     * count extras become 0. The last comments are replaced only when a "data" extra is present.
     */
    public void refreshItemData(Intent data)
    {
        CommentBean commentBean = (CommentBean) data.getSerializableExtra("data");
        int commentNumber = data.getIntExtra("extra_count_comment", 0);
        int replyNumber = data.getIntExtra("extra_count_reply", 0);
        if (commentBean != null)
        {
            adapter.getItem(selectedPosition).setLastComments(commentBean.getDatas());
        }
        adapter.getItem(selectedPosition).setCommentNumber(commentNumber);
        adapter.getItem(selectedPosition).setReplayNumber(replyNumber);
        adapter.notifyItemChanged(selectedPosition);
    }

    public void requestData()
    {
        // Resetting first makes the range "[0,5]" and lets the next load-more continue from
        // "[5,5]".
        pageIndex = 0;
        HttpUtils.createService()
                .friendsPosts("[" + (pageIndex * 5) + ",5]", targetId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowMomentsBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowMomentsBean followMomentsBean)
                    {
                        // Load-more is turned on only when the first page has rows.
                        binding.swipeRefresh.setEnableLoadMore(followMomentsBean.getDatas() != null && followMomentsBean.getDatas().size() > 0);
                        binding.swipeRefresh.finishRefresh();
                        if (followMomentsBean.getDatas() != null && followMomentsBean.getDatas().size() > 0)
                        {
                            adapter.setData(followMomentsBean.getDatas());
                        }
                        else
                        {
                            // An empty first page shows the no-data indicator with the drawable
                            // and text set in the constructor.
                            binding.exceptionIndicator.showNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        binding.swipeRefresh.finishRefresh(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // The exception indicator's retry handler calls requestData again.
                        binding.exceptionIndicator.showException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void scrollToTop()
    {
        binding.rvContent.scrollToPosition(0);
        // autoRefresh starts the refresh animation, which fires onRefresh and so requestData.
        binding.swipeRefresh.autoRefresh();
    }

    /**
     * Only the first row with the event's id is removed. Unlike removeMomentFromList, this does
     * not reload when the list becomes empty.
     */
    public void webMomentDelete(WebMomentDelete eventBean)
    {
        for (int i = 0; i < adapter.getDatas().size(); i++)
        {
            CommunityBean bean = adapter.getDatas().get(i);
            if (eventBean.getId().equals(bean.getId()))
            {
                adapter.removeItem(i);
                break;
            }
        }
    }

    /**
     * Matches the event's topic ID against each moment id, copies the like flag and count, and
     * redraws only that row.
     */
    public void webPraiseClick(WebLikeClick eventBean)
    {
        for (int i = 0; i < adapter.getDatas().size(); i++)
        {
            CommunityBean item = adapter.getDatas().get(i);
            if (item.getId().equals(eventBean.getTopicID()))
            {
                item.setLiked(eventBean.isLiked());
                item.setLikeNumber(eventBean.getLikeCnt());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
