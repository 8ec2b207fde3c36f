// Stand-in for com.github.mikephil.charting.formatter.XAxisValueFormatter (MPAndroidChart 2.x): an x label from its entry index.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.utils.ViewPortHandler;

public interface XAxisValueFormatter {
    String getXValue(String original, int index, ViewPortHandler viewPortHandler);
}
