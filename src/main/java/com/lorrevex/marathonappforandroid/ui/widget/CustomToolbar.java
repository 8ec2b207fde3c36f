/*
 * Toolbar that inflates its own logo and title views and routes the logo, logo-description and
 * title setters to them. It falls back to the standard Toolbar behaviour only when a view is
 * missing. Any of these setters reached from the Toolbar constructor runs before logoView and
 * titleView are assigned, so it sees null and takes the fallback.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

public class CustomToolbar extends Toolbar {

    private ImageView logoView;
    private TextView titleView;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Adds the custom layout as children of this toolbar. The ids looked up next must exist in
        // it, or every setter here uses the standard behaviour.
        inflate(context, R.layout.toolbar_custom_view, this);

        logoView = (ImageView) findViewById(R.id.toolbar_logo);
        titleView = (TextView) findViewById(R.id.toolbar_title);
    }

    @Override
    public void setLogo(Drawable drawable) {
        if (logoView != null) {
            logoView.setImageDrawable(drawable);
        } else {
            super.setLogo(drawable);
        }
    }

    @Override
    public void setLogoDescription(CharSequence description) {
        if (logoView != null) {
            logoView.setContentDescription(description);
        } else {
            super.setLogoDescription(description);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitleTextAppearance(Context context, @StyleRes int resId) {
        if (titleView != null) {
            TextViewCompat.setTextAppearance(titleView, resId);
        } else {
            super.setTitleTextAppearance(context, resId);
        }
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        } else {
            super.setTitleTextColor(color);
        }
    }
}
