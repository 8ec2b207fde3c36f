/*
 * Provides the altitude page of a sport detail and its share image. getScreenshot fills a share
 * header with the record's altitude gain and loss and renders that header and the rlChart view
 * into bitmaps. It then stacks the two onto one canvas filled with new_sport_black and hands the
 * result to the callback. initViewModel builds the SportDetailAltitudeViewModel once, when the
 * binding exists, and views looked up by id are cached in a map cleared in onDestroyView.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailAltitudeBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailAltitudeViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SportDetailAltitudeFragment extends SportDetailBaseFragment<FragmentSportDetailAltitudeBinding> {
   public HashMap findViewCache;
   @Override
   public void getScreenshot(final SportDetailBaseFragment.ScreenshotCallback callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      // The header is inflated without a parent, so it is never on screen and must be measured and
      // laid out by hand before it can be drawn.
      final View view =View.inflate(this.getActivity(), R.layout.layout_share_sport_step_top, null);
      ImageView ivType=(ImageView)view.findViewById(R.id.iv_type);
      // The step-named views of the shared layout are reused to show altitude up and down.
      TextView tvAltitudeUp=(TextView)view.findViewById(R.id.tv_step_num);
      TextView tvAltitudeUpText=(TextView)view.findViewById(R.id.tv_step_num_text);
      TextView tvAltitudeDown=(TextView)view.findViewById(R.id.tv_step_cadence);
      TextView tvAltitudeDownText=(TextView)view.findViewById(R.id.tv_step_cadence_text);
      // Hides ll_last; only the two altitude values are filled in.
      LinearLayout llLast=(LinearLayout)view.findViewById(R.id.ll_last);
      Intrinsics.checkNotNullExpressionValue(llLast,"llLast");
      llLast.setVisibility(View.GONE);
      ivType.setImageResource(R.drawable.ic_sport_detail_altitude);
      TypefaceUtils.getInstance().setExtraBoldItalic(new TextView[]{tvAltitudeUp,tvAltitudeDown});
      Intrinsics.checkNotNullExpressionValue(tvAltitudeUp,"tvAltitudeUp");
      RunRecordBean runRecord=this.mRunRecord;
      Intrinsics.checkNotNullExpressionValue(runRecord,"mRunRecord");
      tvAltitudeUp.setText((CharSequence)MarathonDataUtils.formatAltitude((float)runRecord.getAltitudeUp()));
      tvAltitudeUpText.setText(R.string.sport_detail_altitude_up);
      Intrinsics.checkNotNullExpressionValue(tvAltitudeDown,"tvAltitudeDown");
      runRecord=this.mRunRecord;
      Intrinsics.checkNotNullExpressionValue(runRecord,"mRunRecord");
      tvAltitudeDown.setText((CharSequence)MarathonDataUtils.formatAltitude((float)runRecord.getAltitudeDown()));
      tvAltitudeDownText.setText(R.string.sport_detail_altitude_down);
      // UNSPECIFIED lets the header take its natural size, and layout then applies that size so
      // getWidth and getHeight match the measured values.
      view.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
      Intrinsics.checkNotNullExpressionValue(view,"view");
      view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
      Bitmap topBitmap=Bitmap.createBitmap(view.getWidth(),view.getHeight(),Bitmap.Config.ARGB_8888);
      Canvas cacheCanvas=new Canvas(topBitmap);
      view.draw(cacheCanvas);
      RelativeLayout rlChart=this.getViewBinding().rlChart;
      Intrinsics.checkNotNullExpressionValue(rlChart,"viewBinding.rlChart");
      // The chart is drawn at its current on-screen size, so it must already be laid out;
      // Bitmap.createBitmap throws for a zero width or height.
      Bitmap chartBitmap=Bitmap.createBitmap(rlChart.getWidth(),rlChart.getHeight(),Bitmap.Config.ARGB_8888);
      Canvas cacheChart=new Canvas(chartBitmap);
      rlChart.draw(cacheChart);

      final Bitmap finalChartBitmap=chartBitmap;
      final Bitmap finalBitmap=topBitmap;
      Intrinsics.checkNotNullExpressionValue(finalChartBitmap,"chartBitmap");
      int width=finalChartBitmap.getWidth();
      Intrinsics.checkNotNullExpressionValue(topBitmap,"topBitmap");
      // top part above the chart, plus 20dp of spare height
      topBitmap=Bitmap.createBitmap(width,finalChartBitmap.getHeight()+topBitmap.getHeight()+DensityUtils.dip2px(20.0F),Bitmap.Config.ARGB_8888);
      Canvas canvas=new Canvas(topBitmap);
      FragmentActivity activity=this.getActivity();
      // throwNpe raises NullPointerException when the fragment is detached, because the colour
      // lookup needs a context.
      if (activity==null){
         Intrinsics.throwNpe();
      }
         canvas.drawColor(ContextCompat.getColor(activity,R.color.new_sport_black));
         // The header goes at the top and the chart directly below it; the last 20dp show only the
         // background colour.
         canvas.drawBitmap(finalBitmap,0F,0F,new Paint());
         canvas.drawBitmap(finalChartBitmap,0F,(float)finalBitmap.getHeight(),new Paint());
         // Both source bitmaps are recycled once copied, leaving the combined bitmap as the only
         // usable one.
         finalBitmap.recycle();
         finalChartBitmap.recycle();
         callback.onReceived(topBitmap);

   }

   @Override
   public void initViewModel() {
      // The guard makes repeated calls a no-op and skips creation while there is no binding.
      if (viewModel == null && getViewBinding() != null) {
         SportDetailAltitudeViewModel viewModel=new SportDetailAltitudeViewModel(this,getViewBinding());
         FragmentSportDetailAltitudeBinding viewBinding=getViewBinding();
         Intrinsics.checkNotNullExpressionValue(viewBinding,"viewBinding");
         viewBinding.setVm(viewModel);
         this.viewModel = viewModel;
      }

   }

   public void _$_clearFindViewByIdCache() {
      HashMap findViewCache=this.findViewCache;
      if (findViewCache !=null){
         findViewCache.clear();
      }
   }

   /**
    * A stored view is returned directly, and a miss searches getView() and stores the result. With
    * no fragment view, null is returned without caching.
    */
   public View _$_findCachedViewById(int id) {
      if (this.findViewCache == null) {
         this.findViewCache = new HashMap();
      }

      View cachedView = (View)this.findViewCache.get(id);
      if (cachedView == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         cachedView = rootView.findViewById(id);
         this.findViewCache.put(id, cachedView);
      }

      return cachedView;
   }

   @Override
   public int getContentViewLayoutId() {
      return R.layout.fragment_sport_detail_altitude;
   }

   /**
    * Clearing after the view is destroyed keeps cached views from outliving their hierarchy.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }
}
