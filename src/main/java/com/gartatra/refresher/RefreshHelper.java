/*
 * Wraps a content view, found by id, in a refresh container chosen by mode, then acts as a
 * Refresher by forwarding each call to the refresher it created. inflateView finds the content and
 * passes it through addRefreshLayout to setUpRefresher. setUpRefresher picks pull, swipe or none,
 * puts the container in the content's place and hands the container to the new refresher. The
 * forwarding methods need setUpRefresher to have run, because mRefresher is assigned only there.
 */
package com.gartatra.refresher;

import android.app.Activity;
import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.gartatra.BaseHelper;
import com.ralmebex.widget.PtrBaseFrameLayout;

import java.util.HashMap;

public class RefreshHelper extends BaseHelper implements IRefreshHelper, Refresher {

    public interface RefreshMode{
        String PULL_REFRESH= "pull_refresh";
        String SWIPE_REFRESH= "swipe_refresh";
        String NONE = "none";
    }

    private Refresher mRefresher;

    private int mContentId;
    private String mRefreshMode;

    public RefreshHelper(Context context, int contentId,HashMap<String, String> attrsValue) {
        super(context,attrsValue);
        this.mContentId = contentId;
    }

    @Override
    public void inflateView(View activityView, String refreshMode) {
        this.mRefreshMode = refreshMode;

        // A null view means the id is searched in the Activity's own hierarchy, which requires the
        // context to be an Activity. Otherwise the search runs under the given view.
        if(activityView == null ){
            activityView = ((Activity)mContext).findViewById(mContentId);
        }else {
            activityView = activityView.findViewById(mContentId);
        }
        addRefreshLayout(activityView);
    }


    private void addRefreshLayout(View contentView) {
        // If no view has the id, nothing is set up and mRefresher stays null.
        if(contentView == null){
            return;
        }
        setUpRefresher(contentView);
    }

    @Override
    public void setUpRefresher(View view) {

        String mode;
        // An explicit mode wins over the loopeer_refresh attribute. If both are null, the
        // do-nothing refresher is used.
        if (mRefreshMode == null) {
            mode = mAttrsValue
                    .get("loopeer_refresh");
        } else {
            mode = mRefreshMode;
        }

        View refreshView = null;

        if (RefreshMode.PULL_REFRESH.equals(mode)) {
            refreshView = new PtrBaseFrameLayout(mContext);
            mRefresher = new PullRefresher();
        }  else if(RefreshMode.SWIPE_REFRESH.equals(mode)){
            refreshView = new SwipeRefreshLayout(mContext);
            mRefresher = new SwipeRefresher();
        }else{

            mRefresher = new NoneRefresher();
            return;
        }

        // The container takes the content's place: it reuses the content's layout params and is
        // appended to the same parent. The content then becomes its only child, filling it. The
        // none branch returns before this point, so the view is never touched in that mode.
        ViewGroup parent = (ViewGroup) view.getParent();

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        parent.removeView(view);
        parent.addView(refreshView, layoutParams);

        ((ViewGroup)refreshView).addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        
        if(refreshView instanceof PtrBaseFrameLayout){
            ((PtrBaseFrameLayout)refreshView).requestInflateComplete();
        }
        
        // Moves the container to the end of the parent's child order so it draws above its
        // siblings.
        refreshView.bringToFront();

        mRefresher.setUpRefresher(refreshView);
    }

    @Override
    public void refreshStop() {
        mRefresher.refreshStop();
    }

    @Override
    public void setUpRefreshListener(RefreshListener refresherListener) {
        mRefresher.setUpRefreshListener(refresherListener);
    }


    @Override
    public void destroy() {
        mRefresher.destroy();
    }

    @Override
    public void setPullRefreshHeader(View header) {
        mRefresher.setPullRefreshHeader(header);
    }

    @Override
    public View getRefreshView() {
        return mRefresher.getRefreshView();
    }
}
