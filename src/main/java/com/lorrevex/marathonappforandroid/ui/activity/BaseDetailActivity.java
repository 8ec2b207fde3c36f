/*
 * A base screen whose layout has a progress container and a content container; subclasses place
 * their detail layout in the content container. It switches between the loading indicator, the
 * content and an optional empty view. ensureViews looks the containers up once. On that first
 * lookup, if no detail view is set yet, it switches to progress at once. The usual order is:
 * onCreate sets view_detail_progress, a subclass calls setDetailContentLayout, and
 * setContentShown(true) runs once data is ready. setEmptyShown only works after a detail view
 * exists.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

public class BaseDetailActivity extends MarathonBaseActivity{

    private View contentContainer, progressContainer, emptyView;
    private View detailContentView;
    private boolean contentShown;
    private boolean emptyShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_detail_progress);
    }

    @Override
    public void onContentChanged() {
         // onContentChanged runs on each setContentView. mToolbar is kept only when the layout has
         // a toolbar id; otherwise the action bar is left alone.
         mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            setupActionBar(getSupportActionBar());
        }

        //设置子标题是 可选的 检查传递过来的title字符串
        String title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Running ensureViews here shows the progress state even if the subclass never sets a
        // detail layout.
        ensureViews();
    }

    public void setDetailContentLayout(@LayoutRes int layoutResId) {
        // With a null parent, the layout_ attributes on the root of the inflated XML are ignored,
        // and addView then gives it the container's default params.
        View view = LayoutInflater.from(this).inflate(layoutResId, null);
        // Binding against the inflated view lets subclass @Bind fields find views inside the
        // detail layout.
        ButterKnife.bind(this, view);
        setDetailContentView(view);
    }

    public void setDetailContentView(View view) {
        ensureViews();
        if (view == null) {
            throw new IllegalArgumentException("Content view can't be null");
        }
        if (contentContainer instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) contentContainer;
            if (detailContentView == null) {
                group.addView(view);
            } else {
                // A replacement goes in at the old view's index, so its order among the other
                // children stays the same.
                int index = group.indexOfChild(detailContentView);
                group.removeView(detailContentView);
                group.addView(view, index);
            }
            detailContentView = view;
        } else {
            throw new IllegalStateException("Can't be used with a custom content view");
        }
    }

    /**
     * 显示或者隐藏加载进度，使用动画效果
     */
    public void setContentShown(boolean shown) {
        applyContentShown(shown, true);
    }

    /**
     * 切换加载进度与内容的显示，animate 决定是否使用渐变动画。
     */
    private void applyContentShown(boolean shown, boolean animate) {
        ensureViews();

        // Repeated calls with the same state return early, so a running fade is not started again.
        if (contentShown == shown) {// 状态未变化，则不执行后续逻辑
            return;
        }
        contentShown = shown;
        if (shown) {
            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                contentContainer.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
            } else {
                // Without animation, any running fade is stopped so the instant switch isn't
                // overlaid by an old animation.
                progressContainer.clearAnimation();
                contentContainer.clearAnimation();
            }
            progressContainer.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
        } else {
            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                contentContainer.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            } else {
                progressContainer.clearAnimation();
                contentContainer.clearAnimation();
            }
            progressContainer.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示空布局。
     */
    public void setEmptyShown(boolean shown) {
        // 先要确保我们的View不为空
        ensureViews();
        // The empty state hides the detail view, so it fails if no detail view has been set.
        if (detailContentView == null) {
            throw new IllegalStateException("Content view must be initialized before");
        }
        if (shown) {
            emptyView.setVisibility(View.VISIBLE);
            detailContentView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            detailContentView.setVisibility(View.VISIBLE);
        }
        // 记录空布局的显示状态
        emptyShown = shown;
    }

    /**
     * 查找进度、内容和空布局，进度和内容容器必须存在，否则报错
     */
    private void ensureViews() {
        // After the first successful lookup the cached views are reused.
        if (contentContainer != null && progressContainer != null) {
            return;
        }
        // android.R.id.content holds the layout from setContentView; it is null before the window
        // content exists.
        View root = findViewById(android.R.id.content);
        if (root == null) {
            throw new IllegalStateException("Content view not yet created");
        }
        progressContainer = root.findViewById(R.id.progress_container);
        if (progressContainer == null) {
            throw new RuntimeException(
                    "Your content must have a ViewGroup whose id " + "attribute is 'R.id.progress_container'");
        }
        contentContainer = root.findViewById(R.id.content_container);
        if (contentContainer == null) {
            throw new RuntimeException(
                    "Your content must have a ViewGroup whose id " + "attribute is 'R.id.content_container'");
        }

        // The empty view is optional and starts hidden when it is there.
        emptyView = root.findViewById(android.R.id.empty);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        // Setting true first stops the equality check in applyContentShown from skipping the
        // switch to progress. Otherwise the default false would equal shown=false and nothing
        // would change.
        contentShown = true;

        if (detailContentView == null) {// 如果没有设置内容View，那么在ensureViews后显示进度条
            // Calling applyContentShown here is safe: its own ensureViews returns early because
            // both containers are now set.
            applyContentShown(false, false);
        }
    }

}
