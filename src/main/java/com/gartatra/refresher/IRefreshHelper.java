package com.gartatra.refresher;

import android.view.View;

/**
 * Wraps the view of the given id in a refresh layout of the chosen mode (see RefreshHelper.RefreshMode).
 */
public interface IRefreshHelper extends Refresher {

    void inflateView(View activityView, String refreshMode);
}
