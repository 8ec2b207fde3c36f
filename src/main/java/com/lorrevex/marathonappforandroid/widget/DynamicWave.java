/*
 * Stacks animated DynamicWaveLine views in one layout and drives their shared colour cycle.
 * addWaveLine creates each line at full size with the current palette. start runs a one-second
 * timer that recolours every line and also starts each line's own animation. stop cancels that
 * timer and lets the lines flatten. strike raises every line to three times its target height,
 * from which it eases back. Existing lines pick up a palette set later through setWaveLineColors
 * only via the timer, so set it before adding lines.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrevex.marathonappforandroid.util.ColorUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Observable;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DynamicWave extends RelativeLayout {

    /**
     * addWaveLine divides the given height by 3 and strike multiplies by this factor, so a strike
     * returns a line to its given height: 0.9 becomes a target of 0.3, and a strike sets 0.9.
     */
    private static final float STRIKE_HEIGHT_FACTOR = 3;

    private int[] mColors = new int[] {Color.WHITE, Color.BLACK};
    private List<DynamicWaveLine> mLines = new ArrayList<>();
    private Subscription mTimer;

    public DynamicWave(Context context) {
        this(context, null);
    }

    public DynamicWave(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicWave(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWaveLineColors(int... colors) {
        mColors = colors;
    }

    public void addWaveLine(float height, float width, int amount, float speed, float opacity, boolean fillSolid) {
        DynamicWaveLine line = new DynamicWaveLine(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        line.setLayoutParams(params);
        line.setTargetHeight(height / 3);
        line.setWaveWidth(width);
        line.setWaveAmount(amount);
        line.setWaveSpeed(speed);
        line.setAlpha(opacity);
        line.setColors(mColors);
        line.setFillSolid(fillSolid);
        mLines.add(line);
        addView(line);
    }

    public void start() {
        if (this.mTimer == null) {
            // The null check keeps repeated start calls from stacking timers or restarting lines.
            this.mTimer =
                Observable
                    .interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        new Action1() {
                            public void call(Object t) {
                                // The tick count sets the blend fraction (tick % 5) / 5: 0, 0.2,
                                // 0.4, 0.6, 0.8, then back to the base colour, so tick 7 gives
                                // 0.4.
                                long timer = ((Long) t).longValue();
                                int[] newColors = new int[mColors.length];
                                for (int i = 0; i < mColors.length; i++) {
                                    int currentColor = mColors[i];
                                    int nextColor;
                                    // The last colour blends toward the first, which closes the
                                    // cycle.
                                    if (i == mColors.length - 1) {
                                        nextColor = mColors[0];
                                    } else {
                                        nextColor = mColors[i + 1];
                                    }
                                    // Equal neighbours, as with a single colour that wraps onto
                                    // itself, are copied unchanged.
                                    if (currentColor != nextColor) {
                                        // The blend always starts from mColors, so the colours
                                        // never drift from the palette.
                                        newColors[i] = ColorUtils.interpolate((timer % 5) / 5f, currentColor,
                                                nextColor);
                                    } else {
                                        newColors[i] = currentColor;
                                    }
                                }
                                for (int i = 0; i < mLines.size(); i++) {
                                    // Each line copies the array, so one newColors array can be
                                    // handed to all of them.
                                    mLines.get(i).setColors(newColors);
                                }
                            }
                        },
                        new Action1() {
                            public void call(Object t) {
                                com.nortarix.runservice.util.MaraLogger.e("dynamic wave", (Throwable) t);
                            }
                        });
            for (int i = 0; i < mLines.size(); i++) {
                mLines.get(i).start();
            }
        }
    }

    /**
     * Each line keeps its own timer and only has its target set to 0, so it shrinks toward a flat
     * line; a later start restores every target.
     */
    public void stop() {
        if (this.mTimer != null) {
            this.mTimer.unsubscribe();
            this.mTimer = null;
        }
        for (int i = 0; i < mLines.size(); i++) {
            mLines.get(i).stop();
        }
    }

    public void strike() {
        for (int i = 0; i < mLines.size(); i++) {
            DynamicWaveLine line = mLines.get(i);
            // Sets the current height directly; each line's ticks then step it back down toward
            // its target by 0.01.
            line.setWaveHeight(line.getTargetHeight() * STRIKE_HEIGHT_FACTOR);
        }
    }
}
