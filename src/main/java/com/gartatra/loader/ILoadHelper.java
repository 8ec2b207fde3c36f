package com.gartatra.loader;

import android.view.View;

/**
 * Switches a container between its content and the progress, error and empty views.
 */
public interface ILoadHelper {

    void inflateView(View root);

    View getParentView();

    void showProgress();

    void showContent();

    void showError();

    void showEmpty();
}
