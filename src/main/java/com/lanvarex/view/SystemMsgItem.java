/*
 * Displays one system message by putting its title and creation time into the two text views of
 * item_my_system_msg.
 */
package com.lanvarex.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.bean.SystemMsgModle;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_my_system_msg)
public class SystemMsgItem extends LinearLayout {
    @ViewById
    TextView tv_time;
    @ViewById
    TextView tv_msg;
    Context context;

    public SystemMsgItem(Context context) {
        super(context);
        this.context = context;
    }

    public void setItemUI(SystemMsgModle msgModle) {
        tv_msg.setText(msgModle.getTitle());
        tv_time.setText(msgModle.getCreate_time());
    }
}
