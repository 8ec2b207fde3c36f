/*
 * Robolectric tests of what a logged-in runner shares from the run history and from one stored
 * run. Each test logs in through the inherited login, which saves the token and then loads the
 * profile, and the base class logs out after every test. The shared path is run tab, then history,
 * then a stored run's detail via storedRun, then the share menu. The watermark tests first enable
 * the GL ES 2 setup and grant storage writing, then drive the photo, watermark and filter choices
 * by tapping visible labels.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.view.fragment.FilterEffectVPFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SportTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/** From the run history: statistics and the data card; from a stored run: its long picture and its watermark photo (MapsTest replays its track). */
@RunWith(RobolectricTestRunner.class)
public class SportShareTest extends SportRunnerBase {

    /**
     * Taps start run and then the history icon on the run tab, then waits 2 so the list can load
     * from the backend before callers read its rows.
     */
    private static Activity history() {
        return AppStart.run(SportTabTest.runTab(), "click:rl_start_run;click:iv_icon;wait:2");
    }

    /** The runner's stored outdoor run (it has a track on the stand-in), waited for until its detail is loaded. */
    public static Activity storedRun() {
        // The login must come before history() so that the list is filled with this runner's runs
        // rather than shown empty as for a visitor.
        login("13800000001", "run12345");
        Activity list = history();
        ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        // The row click only records an intent; follow turns that recorded intent into the running
        // detail screen.
        Activity detail = AppStart.follow(Shadows.shadowOf(list).getNextStartedActivity());
        // Settling 3 lets the track download finish, so the share button opens pages that have the
        // run's data.
        AppStart.settle(3);
        return detail;
    }

    @Test
    public void theHistoryOpensItsStatisticsAndItsDataCard() {
        login("13800000001", "run12345");
        Activity list = history();
        // The returned activity is the statistics screen started from the history's detail link.
        Activity stats = AppStart.run(list, "click:tv_detail");
        assertEquals("RunStatisticsActivity", stats.getClass().getSimpleName());

        // "back" returns from statistics to the history, whose share button opens the data card;
        // the card's 5.01 matches the distance of the stored run's list row.
        Activity card = AppStart.run(stats, "back;click:btn_share_fixed");
        assertEquals("SportDataShareActivity", card.getClass().getSimpleName());
        assertEquals("5.01", ((TextView) card.findViewById(R.id.tv_distance)).getText().toString());
    }

    @Test
    public void aVisitorHasNoDataToShare() {
        AccountUtils.getInstance().clearLoginState();
        // With no runs, tapping share starts nothing: the result is still the history screen, and
        // a "not enough data" toast is shown.
        Activity list = AppStart.run(history(), "click:btn_share_fixed");
        assertEquals("SportListActivity", list.getClass().getSimpleName());
        assertEquals(list.getString(R.string.sport_list_data_not_enough), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredRunSharesItsLongPicture() {
        Activity shared = AppStart.run(storedRun(), "click:btn_share_fixed;click:ll_longpic;wait:2");
        assertEquals("SportShareLongPicActivity", shared.getClass().getSimpleName());

        // Turned, the page is made again and previews the same picture.
        shared.recreate();
        AppStart.settle(1);
        assertNotNull(SportShareLongPicActivity.Companion.getMData());
    }

    @Test
    public void aTurnedWatermarkScreenStillAddsAWatermark() throws Exception {
        AppStart.openGlEs2();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity first = AppStart.run(storedRun(), "click:btn_share_fixed;click:ll_watermark;wait:2");
        // A second WaterMarkActivity is built from the first one's intent and then recreated, so
        // the checks run on the rebuilt instance.
        ActivityController<WaterMarkActivity> turned = Robolectric.buildActivity(WaterMarkActivity.class, first.getIntent()).setup();
        AppStart.settle(2);
        turned.recreate();
        AppStart.settle(2);
        Activity mark = AppStart.tap(turned.get(), first.getString(R.string.watermark_category_text));
        mark = AppStart.tap(mark, "跑步路线");
        assertEquals(1, ((ViewGroup) mark.findViewById(R.id.v_image_holder)).getChildCount());

        // The turned filter page, with a photo, still applies the filter picked.
        File photo = new File(mark.getCacheDir(), "turned.png");
        // A blank 60×60 PNG in the cache dir serves as the photo, handed straight to the view
        // model instead of going through the gallery.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((WaterMarkActivity) mark).viewModel.loadImage(photo.getPath());
        mark = AppStart.tap(mark, mark.getString(R.string.watermark_category_filter));
        RecyclerView filters = null;
        // The last FilterEffectVPFragment that has a view supplies the list; if none matches,
        // filters stays null and the scroll below throws.
        for (Fragment page : ((WaterMarkActivity) mark).getSupportFragmentManager().getFragments()) {
            if (page instanceof FilterEffectVPFragment && page.getView() != null) filters = page.getView().findViewById(R.id.rv_water_mark);
        }
        // Scrolling to position 7 brings the later filter rows among the laid-out children, so the
        // tap by the label "黑白" can find its row.
        filters.scrollToPosition(7);
        AppStart.settle(1);
        mark = AppStart.tap(mark, "黑白");
        assertEquals("GPUImageGrayscaleFilter", ((GPUImageView) mark.findViewById(R.id.iv_image)).getFilter().getClass().getSimpleName());
    }

    @Test
    public void aStoredRunsPhotoTakesAWatermarkAndAFilterAndIsSaved() throws Exception {
        AppStart.openGlEs2();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity mark = AppStart.run(storedRun(), "click:btn_share_fixed;click:ll_watermark;wait:2");
        assertEquals("WaterMarkActivity", mark.getClass().getSimpleName());

        // The screen asks for a photo at once: one from the gallery, then cropped.
        Bitmap picture = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        File photo = new File(mark.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Choosing the gallery and confirming the notice makes the screen start a pick; the pick
        // result carries the file URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        ProfileTest.confirmNotice();
        Intent pick = Shadows.shadowOf(mark).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(mark).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppStart.settle(1);
        // After the pick, the screen starts a crop that names its output file in EXTRA_OUTPUT; the
        // test writes the picture there before returning RESULT_OK, because the result intent
        // itself holds no image.
        Intent crop = Shadows.shadowOf(mark).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(mark).receiveResult(crop, Activity.RESULT_OK, new Intent());
        AppStart.settle(1);

        mark = AppStart.tap(mark, mark.getString(R.string.watermark_category_text));
        mark = AppStart.tap(mark, "跑步路线");
        assertEquals(1, ((ViewGroup) mark.findViewById(R.id.v_image_holder)).getChildCount());

        mark = AppStart.tap(mark, mark.getString(R.string.watermark_category_filter));
        // Here the filter list is reached through the view model's filterFragment rather than by
        // searching the fragment manager.
        RecyclerView filters = ((WaterMarkActivity) mark).viewModel.filterFragment.getView().findViewById(R.id.rv_water_mark);
        filters.scrollToPosition(7);
        AppStart.settle(1);
        mark = AppStart.tap(mark, "黑白");
        GPUImageView image = mark.findViewById(R.id.iv_image);
        assertEquals("GPUImageGrayscaleFilter", image.getFilter().getClass().getSimpleName());

        AppStart.run(mark, "click:btn_share_fixed;wait:2");
        // Formatting the save message with an empty argument gives the text in front of the path,
        // so cutting that many characters leaves the saved file's path, as long as the path is the
        // last part of the message.
        String saved = ShadowToast.getTextOfLatestToast().substring(mark.getString(R.string.watermark_save_done, "").length());
        Bitmap kept = android.graphics.BitmapFactory.decodeFile(saved);
        // The square canvas: the photo as the renderer stand-in captures it, under the watermark overlay.
        assertEquals(mark.findViewById(R.id.v_canvas).getWidth(), kept.getWidth());
        assertEquals(kept.getWidth(), kept.getHeight());
    }
}
