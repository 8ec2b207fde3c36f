/*
 * Labelled row that inflates a title and content pair into itself and hides the whole row whenever
 * its content is empty.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class EventDetailItemView extends FrameLayout {

    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.txt_content)
    TextView mTxtContent;

    public EventDetailItemView(Context context) {
        this(context, null);
    }

    public EventDetailItemView(Context context, AttributeSet attrs) {
        this( context, attrs, 0 );
    }

    public EventDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
        LayoutInflater.from( getContext( ) )
                .inflate( R.layout.view_event_detail_item, this, true );
        // This must run after inflating, because it looks up the bound ids among this view's own
        // children.
        ButterKnife.bind( this );
    }

    public void setTitle(String text) {
        mTxtTitle.setText( text );
    }

    public void setContent(String text) {
        // Null or empty content hides the row, and a later non-empty value shows it again. The
        // text is stored either way.
        if (TextUtils.isEmpty( text )) {
            setVisibility( View.GONE );
        } else {
            setVisibility( View.VISIBLE );
        }
        mTxtContent.setText( text );
    }
}
