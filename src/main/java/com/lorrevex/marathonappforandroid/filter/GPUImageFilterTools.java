/*
 * Maps each FilterType to a new GPUImage filter for the photo filter lists. Most looks chain two
 * or three stock GPUImage filters through group, which keeps them in the order given. vignette and
 * sCurve build shared pieces, and each call makes a fresh instance, so no two returned filters
 * share one. The I_C1 to I_C6 types build filter classes from the community package, and they are
 * the only cases that use the Context.
 */
package com.lorrevex.marathonappforandroid.filter;

import android.content.Context;
import android.graphics.PointF;

import com.lorrevex.marathonappforandroid.filter.community.IBarleyTeaFilter;
import com.lorrevex.marathonappforandroid.filter.community.IFreshFruitFilter;
import com.lorrevex.marathonappforandroid.filter.community.IPinkPeachFilter;
import com.lorrevex.marathonappforandroid.filter.community.IRosyFilter;
import com.lorrevex.marathonappforandroid.filter.community.ISeaBlueFilter;
import com.lorrevex.marathonappforandroid.filter.community.ISunFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Builds the filter behind each choice of the photo filter lists. The run list uses the plain and
 * I_ looks, the community list DEFAULT and I_C1 to I_C6, which are the map-based community filters.
 */
public class GPUImageFilterTools {

    /**
     * Nothing in this class relies on the order of the constants; each one has its own case in
     * createFilterForType.
     */
    public enum FilterType {
        DEFAULT, CONTRAST, SEPIA, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA,
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN,
        I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII,
        I_C1, I_C2, I_C3, I_C4, I_C5, I_C6
    }

    /**
     * A null type throws NullPointerException at the switch. DEFAULT, and through default any type
     * without a case, returns a plain GPUImageFilter, which leaves the picture unchanged.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case CONTRAST:
                // Contrast 1.0 leaves a picture as it is, and 2.0 doubles each channel's distance
                // from mid-grey. For example, 0.7 becomes (0.7 - 0.5) * 2 + 0.5 = 0.9.
                return new GPUImageContrastFilter(2.0f);
            case SEPIA:
                return new GPUImageSepiaToneFilter();
            case VIGNETTE:
                return vignette();
            case TONE_CURVE:
                return sCurve();
            case LOOKUP_AMATORKA:
                // White balance at 5800 K, 800 above the library's neutral 5000, with no tint;
                // saturation is then raised by a fifth.
                return group(new GPUImageWhiteBalanceFilter(5800f, 0f), new GPUImageSaturationFilter(1.2f));
            case I_1977:
                // The RGB factors scale each channel: red 0.5 and green 0.5 become 0.55 and 0.475,
                // and blue is unchanged. Contrast 1.1 then works on that result.
                return group(new GPUImageRGBFilter(1.1f, 0.95f, 1.0f), new GPUImageContrastFilter(1.1f));
            case I_AMARO:
                return group(new GPUImageBrightnessFilter(0.05f), new GPUImageRGBFilter(1.0f, 0.95f, 1.1f));
            case I_BRANNAN:
                return group(new GPUImageContrastFilter(1.3f), new GPUImageSaturationFilter(0.7f));
            case I_EARLYBIRD:
                // Sepia at 0.4 strength blends part of the sepia tone into the original before the
                // vignette darkens the edges.
                return group(new GPUImageSepiaToneFilter(0.4f), vignette());
            case I_HEFE:
                return group(new GPUImageContrastFilter(1.2f), new GPUImageSaturationFilter(1.3f), vignette());
            case I_HUDSON:
                return group(new GPUImageRGBFilter(0.9f, 1.0f, 1.15f), new GPUImageBrightnessFilter(0.05f));
            case I_INKWELL:
                return new GPUImageGrayscaleFilter();
            case I_LOMO:
                return group(new GPUImageContrastFilter(1.4f), new GPUImageSaturationFilter(1.2f), vignette());
            case I_LORDKELVIN:
                return group(new GPUImageWhiteBalanceFilter(7000f, 0f), new GPUImageContrastFilter(1.1f));
            case I_NASHVILLE:
                return group(new GPUImageRGBFilter(1.1f, 1.0f, 0.9f), new GPUImageBrightnessFilter(0.08f));
            case I_RISE:
                return group(new GPUImageBrightnessFilter(0.1f), new GPUImageSaturationFilter(0.9f));
            case I_SIERRA:
                return group(new GPUImageContrastFilter(0.9f), new GPUImageRGBFilter(1.05f, 1.0f, 0.95f));
            case I_SUTRO:
                // The negative brightness offset lowers every channel by 0.05, so 0.5 becomes
                // 0.45, between the sepia and the vignette.
                return group(new GPUImageSepiaToneFilter(0.3f), new GPUImageBrightnessFilter(-0.05f), vignette());
            case I_TOASTER:
                return group(new GPUImageWhiteBalanceFilter(6500f, 0f), new GPUImageContrastFilter(1.2f), vignette());
            case I_VALENCIA:
                return group(new GPUImageRGBFilter(1.08f, 1.0f, 0.92f), new GPUImageContrastFilter(0.95f));
            case I_WALDEN:
                return group(new GPUImageRGBFilter(1.05f, 1.05f, 0.85f), new GPUImageBrightnessFilter(0.06f));
            case I_XPROII:
                return group(new GPUImageContrastFilter(1.5f), new GPUImageSaturationFilter(1.4f), vignette());
            case I_C1:
                return new IBarleyTeaFilter(context);
            case I_C2:
                return new IFreshFruitFilter(context);
            case I_C3:
                return new IPinkPeachFilter(context);
            case I_C4:
                return new IRosyFilter(context);
            case I_C5:
                return new ISeaBlueFilter(context);
            case I_C6:
                return new ISunFilter(context);
            case DEFAULT:
            default:
                return new GPUImageFilter();
        }
    }

    /**
     * Filters run in argument order, each one's output feeding the next. Copying into an ArrayList
     * gives a resizable list rather than the fixed-size view Arrays.asList returns.
     */
    private static GPUImageFilter group(GPUImageFilter... filters) {
        List<GPUImageFilter> list = new ArrayList<>(Arrays.asList(filters));
        return new GPUImageFilterGroup(list);
    }

    private static GPUImageFilter vignette() {
        // The centre is (0.5, 0.5) in texture coordinates and the colour is black. Darkening
        // starts 0.3 from the centre and is full at 0.75.
        return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f);
    }

    private static GPUImageFilter sCurve() {
        GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
        // Four control points with fixed ends: 0.25 maps to 0.2 and 0.75 maps to 0.82. Darker
        // tones get darker and lighter tones lighter, a gentle S curve that raises contrast.
        filter.setRgbCompositeControlPoints(new PointF[]{
                new PointF(0f, 0f), new PointF(0.25f, 0.2f), new PointF(0.75f, 0.82f), new PointF(1f, 1f)});
        return filter;
    }
}
