/*
 * Reply list screen for comments. CommentReplyListViewModel receives back presses and resume
 * events, and the input and send views are registered for keyboard handling.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommentReplyListBinding;
import com.lorrevex.marathonappforandroid.viewmodel.CommentReplyListViewModel;

public class CommentReplyListActivity extends KeyboardHandleActivity<ActivityCommentReplyListBinding> {

    public CommentReplyListViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_comment_reply_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new CommentReplyListViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_content, R.id.tv_send};
    }

    @Override
    public void onBackPressed() {
        // Back is left to the view model; the default back runs only when viewModel is null.
        if(viewModel != null){
            viewModel.onBackPressed();
        }else{
            super.onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume, so the activity is resumed before the view model reacts.
        if(viewModel != null){
            viewModel.onResume();
        }
    }
}
