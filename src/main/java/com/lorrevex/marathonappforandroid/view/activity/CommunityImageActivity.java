/*
 * Static-image community home screen. initView creates a CommunityImageViewModel over the view
 * binding and sets it as the layout's vm. Back presses and activity results for request 1001 are
 * then passed to that view model. A lazily created HashMap caches findViewById lookups by view id.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommunityImageBinding;
import com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel;

import java.util.HashMap;

/**
 *
 * @desc ${通过静态图片首页}
 */
public final class CommunityImageActivity extends BaseActivity<ActivityCommunityImageBinding> {

     /**
      * Null until initView runs; the callbacks below check for null before delegating to it.
      */
     public CommunityImageViewModel viewModel ;

     /**
      * Maps a boxed view id to the View found for it; created on the first lookup and emptied by
      * _$_clearFindViewByIdCache.
      */
     public HashMap _$_findViewCache;



     /*****************************************  界面状态  ************************************************************************/

     /**
      * 初始化
      *
      * @param savedInstanceState
      */
     @Override
     public void initView(final Bundle savedInstanceState) {
          //状态栏黑色字体
          setSystemBarTheme(true);

          ActivityCommunityImageBinding audioBinding = this.getViewBinding();
          // The view model is fully constructed before setVm, so the binding never sees a
          // half-built instance.
          viewModel = new CommunityImageViewModel(this, audioBinding);
          ActivityCommunityImageBinding audioBinding2 = this.getViewBinding();
          audioBinding2.setVm(viewModel);

     }



     /*****************************************  重写方法  ************************************************************************/

     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
          // Results without an Intent are ignored whatever the request and result codes are; only
          // request 1001 reaches the view model, and resultCode is not checked.
          if (data != null) {

               if (requestCode == 1001) {

                    if (viewModel != null) {
                         viewModel.refreshItemData(data);
                    }
               }
          }
     }

     @Override
     public void onBackPressed() {
          // Back handling is delegated entirely to the view model; super.onBackPressed is not
          // called here, so leaving the screen depends on the view model.
          if (viewModel != null) {
               viewModel.onBackPressed();
          }
     }

     @Override
     public int getContentViewLayoutId() {
          return R.layout.activity_community_image;
     }


     public void _$_clearFindViewByIdCache() {
          if (this._$_findViewCache != null) {
               this._$_findViewCache.clear();
          }

     }

     public View _$_findCachedViewById(int id) {
          if (this._$_findViewCache == null) {
               this._$_findViewCache = new HashMap();
          }

          // A null from findViewById is stored as well, but get then returns null, so a missing id
          // is looked up again on every call.
          View view = (View)this._$_findViewCache.get(id);
          if (view == null) {
               view = this.findViewById(id);
               this._$_findViewCache.put(id, view);
          }

          return view;
     }
}
