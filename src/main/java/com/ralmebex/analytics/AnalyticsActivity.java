/*
 * Empty abstract layer over BaseSwipeActivity; subclasses inherit its behavior unchanged.
 */
package com.ralmebex.analytics;

import com.ralmebex.ui.BaseSwipeActivity;

public abstract class AnalyticsActivity extends BaseSwipeActivity  {
}
