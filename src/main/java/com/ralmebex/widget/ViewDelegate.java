package com.ralmebex.widget;

/**
 * Tells a DelegatedSwipeRefreshLayout whether its content is scrolled to the top, so a pull may
 * start a refresh.
 */
public interface ViewDelegate {

    boolean isReadyForPull();
}
