/*
 * Hosts a VideoListView that fills the whole frame and is backed by a VideoListAdapter. All public
 * calls go through this wrapper: lists of CommunityBean items are copied into source-model lists
 * and passed down, and lifecycle, mute and scroll calls are forwarded to the list view. Refresh,
 * load-more, touch and loading-status callbacks from the list view are relayed to listeners that
 * callers may register at any time. Comment and reply counts are kept on the adapter's data items
 * and their sum is pushed to the list view.
 */
package com.lorrevex.marathonappforandroid.widget.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.player.IPlayer;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.maravideo.IVideoSourceModel;
import com.lorrevex.marathonappforandroid.maravideo.VideoListAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayView extends FrameLayout {

    private Context context;

    /**
     * Gates onResume and onPause; nothing in this class reassigns it, so both always forward.
     */
    private boolean isHome = true;

    private VideoListAdapter mAdapter;

    /**
     * Only stored and returned through setEdit and isEdit; nothing in this class acts on it.
     */
    private boolean mShowEdit;

    /**
     * Stays null until setLoadingListener is called; loading events before then are dropped.
     */
    private IPlayer.OnLoadingStatusListener mLoadingListener;

    private VideoListView videoListView;

    private VideoListView.OnRefreshDataListener onRefreshDataListener;

    public VideoPlayView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    private void addSubView(View view){
        addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void init(){
        initPlayListView();
    }

    private void initPlayListView(){
        videoListView=new VideoListView(context);
        mAdapter= new VideoListAdapter(context,this);
        videoListView.setAdapter(mAdapter);
        videoListView.setVisibility(View.VISIBLE);
        videoListView.setPlayerCount(3);
        // The wrappers read the listener field on every event, so setOnRefreshDataListener works
        // before or after construction.
        videoListView.setOnRefreshDataListener(new VideoListView.OnRefreshDataListener() {
            @Override
            public void onFinish() {
                if (onRefreshDataListener!=null){
                    onRefreshDataListener.onFinish();
                }
            }

            @Override
            public void onLoadMore() {
                if (onRefreshDataListener!=null){
                    onRefreshDataListener.onLoadMore();
                }
            }

            @Override
            public void onTouch() {
                if (onRefreshDataListener!=null){
                    onRefreshDataListener.onTouch();
                }
            }
        });
        videoListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {

                if (mLoadingListener!=null) {
                    mLoadingListener.onLoadingBegin();
                }
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {

                if (mLoadingListener!=null) {
                    mLoadingListener.onLoadingProgress(percent,kbps);
                }

            }

            @Override
            public void onLoadingEnd() {

                if (mLoadingListener!=null) {
                    mLoadingListener.onLoadingEnd();
                }

            }
        });

           // Added last, so it is the only child and is fully configured before it is attached.
           addSubView(videoListView);

    }

    /**
     * 刷新列表数据
     * @param videoList
     */
    public void refreshVideoList(List<CommunityBean> videoList){
        // addAll on a null list throws, so callers must pass an empty list rather than null.
        List<IVideoSourceModel<CommunityBean>> list=new ArrayList<>();
        list.addAll(videoList);
        videoListView.refreshData(list);
    }

    /**
     * 添加数据
     * @param videoList
     */
    public void addMoreData(List<CommunityBean> videoList){
        List<IVideoSourceModel<CommunityBean>> list=new ArrayList<>();
        list.addAll(videoList);
        videoListView.addMoreData(list);
    }

    /**
     * 设置是否允许垂直滑动
     * @param canScrollVertically
     */
    public void setCanScrollVertically(boolean canScrollVertically){
        videoListView.setCanScrollVertically(canScrollVertically);
    }

    public void setOnVideoItemClick(VideoListAdapter.OnVideoItemClick onVideoItemClick){
        mAdapter.setOnVideoItemClick(onVideoItemClick);
    }

    /**
     * A count of -1 means the stored value is used, with one added to the comment count. For
     * example, stored counts of 4 comments and 2 replies with (position, -1, -1) store 5 and 2 and
     * send 7 to the list view. An out-of-range position fails in get before anything is changed.
     */
    public void changeCommentCount(int position,int firstCount,int secoundCount){
        if (firstCount==-1){
            firstCount=mAdapter.getDataList().get(position).getCommentNumber()+1;
        }
        if (secoundCount==-1){
            secoundCount=mAdapter.getDataList().get(position).getReplayNumber();
        }
        mAdapter.getDataList().get(position).setCommentNumber(firstCount);
        mAdapter.getDataList().get(position).setReplayNumber(secoundCount);
        videoListView.changeCommentCount(position,firstCount+secoundCount);
    }

    public void onResume(){
        if (isHome) {
            videoListView.onResume();
        }
    }

    /**
     * Like onResume, this is skipped when isHome is false, but onStop below always forwards.
     */
    public void onPause(){
        if (isHome) {
            videoListView.onPause();
        }
    }

    public boolean getPauseStaus(){
        return videoListView.getPauseStaus();
    }

    public void onStop(){
        videoListView.onStop();
    }

    public void onDestroy(){
        // Only drops the context reference; the list view and its players are not stopped here, so
        // onStop should be called first.
        context=null;
    }

    public void setMuteMode(boolean isMute){
        videoListView.setMuteMode(isMute);
    }

    public int[] getCommentCount(int position){
        // The order is comment count, then reply count, matching the arguments of
        // changeCommentCount.
        return new int []{mAdapter.getDataList().get(position).getCommentNumber(), mAdapter.getDataList().get(position).getReplayNumber()};
    }

    public boolean isEdit() {
        return mShowEdit;
    }

    public void setEdit(boolean showEdit) {
        mShowEdit = showEdit;
    }

    public void setLoadingListener(IPlayer.OnLoadingStatusListener loadingListener) {
        this.mLoadingListener = loadingListener;
    }

    public void setOnRefreshDataListener(VideoListView.OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }
}
