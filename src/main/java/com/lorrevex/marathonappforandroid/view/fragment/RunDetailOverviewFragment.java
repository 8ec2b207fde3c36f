/*
 * Overview tab that pairs a RunDetailOverviewViewModel with a map view and can produce a share
 * screenshot. requestScreenshot asks the map for its snapshot asynchronously. It then renders the
 * scroll view's full content, lays the map snapshot over the map's position and a logo in the
 * corner, and returns compressed copies through the callback.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ScrollView;

import com.amap.api.maps.AMap;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentRunDetailOverviewBinding;
import com.lorrevex.marathonappforandroid.util.BitmapUtils;
import com.lorrevex.marathonappforandroid.viewmodel.RunDetailOverviewViewModel;
import com.nortarix.runservice.util.MaraLogger;

public class RunDetailOverviewFragment extends RunDetailBaseFragment<FragmentRunDetailOverviewBinding> {

	@Override
	public int getLayoutId() {
		return R.layout.fragment_run_detail_overview;
	}

	@Override
	protected void initViewModel() {
		if (detailViewModel == null) {
			try {
				RunDetailOverviewViewModel viewModel = new RunDetailOverviewViewModel(this, getBinding());
				getBinding().setViewModel(viewModel);
				// Only the brief record known at this moment is passed in; this class does not
				// override onBriefChanged.
				viewModel.setRunRecordBrief(briefRecord);
				detailViewModel = viewModel;

			} catch (Exception e) {
				MaraLogger.e("run detail overview", e);
			}
		}
	}

	@Override
	public void requestScreenshot(final ScreenshotCallback callback) {
		AMap map = getBinding().mapView.getMap();
		map.getMapScreenShot(new AMap.OnMapScreenShotListener() {
			@Override
			public void onMapScreenShot(Bitmap mapBitmap) {
				if (callback != null) {
					ScrollView scrollView = getBinding().scrollView;
					// Summing child heights gives the full scrolled content height rather than the
					// visible height, for example children of 1200 and 300 give a 1500-pixel
					// bitmap.
					int h = 0;
					for (int i = 0; i < scrollView.getChildCount(); i++) {
						h += scrollView.getChildAt(i).getHeight();
					}
					Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(bitmap);
					scrollView.draw(canvas);
					int[] mapMeasureOffset = new int[2];
					getBinding().mapView.getLocationInWindow(mapMeasureOffset);
					int[] scrollMeasureOffset = new int[2];
					scrollView.getLocationInWindow(scrollMeasureOffset);

					// The map snapshot goes at x 0 and at the map's window y minus the scroll
					// view's window y, so 500 minus 200 places it 300 pixels down.
					canvas.drawBitmap(mapBitmap, 0,
							mapMeasureOffset [1] - scrollMeasureOffset[1],
							new Paint());
					canvas.drawBitmap(BitmapFactory.decodeResource(getHostActivity().getResources(),
							R.drawable.ic_logo_map),
							10,
							10,
							new Paint());
					final Bitmap b = BitmapUtils.compressImage(bitmap, true, 800);
					final Bitmap b2 = BitmapUtils.compressThumbnail(mapBitmap, true, 200);
					// The third argument reports whether the map is shown; the cast relies on
					// initViewModel having created the overview model.
					callback.onScreenshot(b, b2, !((RunDetailOverviewViewModel) detailViewModel).isMapHidden());
				}
			}

			@Override
			public void onMapScreenShot(Bitmap bitmap, int i) {
			}
		});

	}
}
