// Stand-in for com.github.mikephil.charting.utils.Transformer (MPAndroidChart): maps chart values to pixels for the jobs that move the view.
package com.github.mikephil.charting.utils;

public class Transformer {
}
