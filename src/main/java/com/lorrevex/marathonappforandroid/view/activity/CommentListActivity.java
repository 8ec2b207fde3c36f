/*
 * Comment list screen for the item whose "id" extra is passed to CommentListViewModel. Back,
 * resume and one activity result are forwarded to that view model, and the input and send views
 * are registered for keyboard handling.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommentListBinding;
import com.lorrevex.marathonappforandroid.viewmodel.CommentListViewModel;

public class CommentListActivity extends KeyboardHandleActivity<ActivityCommentListBinding> {

    public CommentListViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without a binding the view model stays null, and the callbacks below then fall back to
        // default behaviour or do nothing.
        if(getViewBinding() != null){
            viewModel = new CommentListViewModel(this, getViewBinding(), getIntent().getStringExtra("id"));
            getViewBinding().setVm(viewModel);
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_content, R.id.tv_send};
    }

    @Override
    public void onBackPressed() {
        // The view model decides what back does; super.onBackPressed runs only when there is none.
        if(viewModel != null){
            viewModel.onBackPressed();
        }else {
            super.onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(viewModel != null){
            viewModel.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request 1002 reach the view model.
        if(requestCode == 1002 && resultCode == RESULT_OK && viewModel != null){
            viewModel.onActivityResult(data);
        }
    }


}
