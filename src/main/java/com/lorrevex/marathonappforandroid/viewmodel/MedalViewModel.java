/*
 * Presents one medal on a fragment screen and lets the user share it once it has been earned.
 * setMedal copies a MedalBean into the observable fields bound to the layout, styles the view for
 * the obtained or locked state, and loads the medal image with Glide. When that image arrives and
 * the medal is obtained, canShare becomes true. share then builds two bitmaps and hands them to
 * ShareKit: a header stacked over a snapshot of the content view, and a snapshot of the medal
 * image. setMedal must run before share, since share reads the stored medal and obtainTime.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.request.target.SimpleTarget;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentMedalBinding;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

public class MedalViewModel extends BaseViewModel {

    private BaseFragment fragment;
    private FragmentMedalBinding binding;
    private MedalBean medal;

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableField<String> descTip = new ObservableField<>();
    public final ObservableBoolean canShare = new ObservableBoolean();
    private long obtainTime;

    public MedalViewModel(BaseFragment fragment, FragmentMedalBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }


    public void onClicked(View view) {

    }


    /**
     * Pops the top back-stack entry to leave the medal screen. The transaction is committed with
     * commitAllowingStateLoss, so the call does not throw after the activity has saved its state.
     */
    public void close(View v) {
        FragmentActivity activity = fragment.getActivity();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragmentManager.popBackStack();
        transaction.commitAllowingStateLoss();
    }

    /**
     * A null bean is ignored and leaves every field as it was. The texts shown depend on
     * medal.isObtain(): an obtained medal gets its comment and obtain date, and a locked one gets
     * its unlock description and the locked strings.
     */
    public void setMedal(MedalBean medal) {
        if (medal == null) return;
        this.medal = medal;
        name.set(medal.getName());
        if (medal.isObtain()) {
            desc.set(medal.getComment());
            // A null or empty obtain time leaves status and obtainTime at their previous values,
            // which is 0 for obtainTime on the first call.
            if (!TextUtils.isEmpty(medal.getObtainTime())) {
                try {
                    // The value is read as whole seconds, so 1500 becomes 1,500,000 ms below. If
                    // parsing fails, the error is only logged and status is not set.
                    obtainTime = Long.parseLong(medal.getObtainTime());
                    // obtain time is given in seconds
                    status.set(new SimpleDateFormat(fragment.getString(R.string.medal_obtained_format), Locale.getDefault()).format(new Date(obtainTime * 1000)));
                } catch (NullPointerException | NumberFormatException e) {
                    Logger.error("medal vm set", e);
                }
            }
            descTip.set(String.format(Locale.getDefault(), fragment.getString(R.string.medal_desc_tip_obtained_format), medal.getName()));
        } else {
            desc.set(medal.getUnlockDesc());
            status.set(fragment.getString(R.string.medal_locked));
            descTip.set(fragment.getString(R.string.medal_desc_tip_locked));
        }
        // The description strip uses the theme colour for obtained medals and the dark text colour
        // for locked ones.
        binding.vDesc.setBackgroundColor(ContextCompat.getColor(NortaRixApplication.getAppContext(), medal.isObtain() ? R.color.theme_start : R.color.eighty_percent_dark_text_color));
        binding.imgMedal.setMonoEnabled(!medal.isObtain());
        // Glide needs a live activity, so the image load is skipped while the fragment is
        // detached. canShare then stays at its last value.
        if (fragment.getActivity() == null || !fragment.isAdded()) return;
        Glide.with(fragment.getActivity()).asBitmap().load(medal.getImg()).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                binding.imgMedal.setImageBitmap(bitmap);
                // The callback reads the field medal, not the local parameter. If setMedal was
                // called again before the image loaded, the latest medal decides whether sharing
                // is allowed.
                canShare.set(MedalViewModel.this.medal.isObtain() && bitmap != null);
            }
        });
    }

    public void share(View v) {
        // The header bitmap is drawn with the stored obtainTime, so it is 0 if setMedal never
        // parsed a time.
        Bitmap shareHeaderBitmap = ShareKit.getShareHeaderBitmap(fragment.getActivity(), ContextCompat.getColor(fragment.getActivity(), R.color.activity_bg_normal), obtainTime);
        // The view must already be laid out: Bitmap.createBitmap throws on a zero width or height.
        Bitmap socialContentBitmap = Bitmap.createBitmap(binding.vContent.getWidth(), binding.vContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas contentCanvas = new Canvas(socialContentBitmap);
        binding.vContent.draw(contentCanvas);
        int width = shareHeaderBitmap.getWidth();
        // The content is scaled to the header width and keeps its aspect ratio. Multiplying before
        // dividing keeps integer precision, e.g. header 1080 wide and content 720x960 gives
        // 1080*960/720 = 1440 high.
        Bitmap resizedContentBitmap = Bitmap.createScaledBitmap(socialContentBitmap, width, width * socialContentBitmap.getHeight() / socialContentBitmap.getWidth(), false);
        // The canvas is as tall as header plus scaled content. The header is drawn at y=0 and the
        // content directly below it.
        Bitmap shareCanvasBitmap = ShareKit.createShareCanvasBitmap(fragment.getActivity(),
                resizedContentBitmap.getWidth(), resizedContentBitmap.getHeight() + shareHeaderBitmap.getHeight());
        Canvas canvas = new Canvas(shareCanvasBitmap);
        canvas.drawBitmap(shareHeaderBitmap, 0, 0, new Paint());
        canvas.drawBitmap(resizedContentBitmap, 0, shareHeaderBitmap.getHeight(), new Paint());

        Bitmap compressedBitmap = BitmapUtil.resizeImage(shareCanvasBitmap, true, 800);

        // The medal image view is also drawn as it currently looks, so it needs a nonzero laid-out
        // size too.
        Bitmap socialImgBitmap = Bitmap.createBitmap(binding.imgMedal.getWidth(), binding.imgMedal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(socialImgBitmap);
        binding.imgMedal.draw(canvas1);

        ShareKit.init(fragment.getActivity())
                .forMedal(medal, compressedBitmap)
                .forSocialImage(socialImgBitmap)
                .socialImageSign(medal.getId())
                .socialContent(fragment.getString(R.string.medal_deblocking_new))
                .start();
        AppStatistics.reportShareAction(3, medal.getId(), "", ShareDialog.ShareType.UNSPECIFIED);
    }
}
