package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Line indicator with one more mode, MODE_LEFT_ALIGN: a lineWidth line that starts leftPadding
 * after the left edge of the title's text instead of being centred.
 */
public class MaraLinePagerIndicator extends LinePagerIndicator {

    public static final int MODE_LEFT_ALIGN = 3;

    private int leftPadding;

    public MaraLinePagerIndicator(Context context) {
        super(context);
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    @Override
    protected float lineLeft(PositionData data) {
        if (getMode() == MODE_LEFT_ALIGN) {
            return data.mContentLeft + leftPadding;
        }
        return super.lineLeft(data);
    }

    @Override
    protected float lineRight(PositionData data) {
        if (getMode() == MODE_LEFT_ALIGN) {
            return data.mContentLeft + leftPadding + getLineWidth();
        }
        return super.lineRight(data);
    }
}
