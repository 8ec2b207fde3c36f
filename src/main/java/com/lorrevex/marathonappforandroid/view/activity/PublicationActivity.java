/*
 * Hosts the publish screen on a PublicationViewModel. It posts a CloseActivityEvent on creation
 * and on every new intent, and forwards new intents and successful activity results to the view
 * model. Back is routed to the view model as well. A touch listener on the content field lets the
 * text scroll inside a scrolling parent.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityPublicationBinding;
import com.lorrevex.marathonappforandroid.eventbus.CloseActivityEvent;
import com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel;

import org.greenrobot.eventbus.EventBus;

public class PublicationActivity extends KeyboardHandleActivity<ActivityPublicationBinding> implements View.OnTouchListener {
    public PublicationViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Broadcasts to every EventBus subscriber of CloseActivityEvent each time this screen
        // starts.
        EventBus.getDefault().post(new CloseActivityEvent());
        if (getViewBinding() != null) {
            viewModel = new PublicationViewModel(this, getViewBinding());
            getViewBinding().setVm(viewModel);
            // The field and the listener exist only when the binding is non-null, so onTouch is
            // never wired otherwise.
            getViewBinding().etPublishContent.setOnTouchListener(this);
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_publish_content};
    }

    /**
     * setIntent makes later getIntent calls return the new intent, and the view model then updates
     * to it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EventBus.getDefault().post(new CloseActivityEvent());
        setIntent(intent);
        if (viewModel != null) {
            viewModel.change(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the view model; cancelled or failed results are dropped.
        if (viewModel != null && resultCode == RESULT_OK) {
            viewModel.handleIntent(data, requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        if (viewModel != null) {
            viewModel.onBack(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_publication;
    }

    /**
     * While the text can scroll, the parent is told not to intercept the gesture, so drags scroll
     * the text. On ACTION_UP it gets the gesture back. Returning false leaves normal EditText
     * handling in place.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.et_publish_content) {
            if (isScrollable(getViewBinding().etPublishContent)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * The range is the laid-out text height minus the visible content height. Example: text 800,
     * view 500, paddings 40 gives a range of 340, and scrollY 0 < 339 gives true. A range of 0 or
     * less with scrollY 0 gives false.
     */
    public final boolean isScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        return scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1);
    }
}
