/*
 * Empty abstract layer over the platform PreferenceActivity; subclasses inherit it unchanged.
 */
package com.ralmebex.analytics;

import android.preference.PreferenceActivity;

public abstract class AnalyticsPreferenceActivity extends PreferenceActivity {
}
