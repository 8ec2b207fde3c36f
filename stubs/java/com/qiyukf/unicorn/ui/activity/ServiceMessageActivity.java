// Stand-in for the Qiyu customer-service SDK's chat screen (com.qiyukf.unicorn.ui.activity.ServiceMessageActivity): shows the title and source it was opened with; no chat session runs.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ServiceMessageActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE_TITLE = "source_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        root.addView(titleView);
        TextView sourceView = new TextView(this);
        sourceView.setText(getIntent().getStringExtra(EXTRA_SOURCE_TITLE));
        root.addView(sourceView);
        setContentView(root);
    }
}
