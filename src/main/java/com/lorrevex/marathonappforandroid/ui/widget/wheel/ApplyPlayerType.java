/*
 * Radio-button row whose options come from a list of items. Each item's key, parsed as an integer,
 * becomes a button id, and its value becomes the button text and the row's content. setDatas
 * builds the buttons, checks the first one, and then registers this row as the group's listener.
 * After that, each change of the checked button looks up the matching item's value and posts it to
 * the supplied Handler together with the alias.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.SubmittedPersonalInformation;

import java.util.List;

public class ApplyPlayerType extends ApplyNormalContentView implements RadioGroup.OnCheckedChangeListener {

    private Context context2;
    private String selectedContent;
    private List<SubmittedPersonalInformation.Item> items;
    RadioGroup radioGroup;
    private Handler handler;
    //别名 唯一标示
    private String alias;

    public ApplyPlayerType(Context context, Handler handler) {
        super(context);
        init(context, handler);
    }

    private void init(Context context, Handler handler) {
        this.context2 = context;
        this.handler = handler;
        View.inflate(context, R.layout.view_apply_playertype, this);
        findViews();
    }



    private void findViews() {
        mIvNeed = (ImageView) findViewById(R.id.iv_need);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
    }

    public void setDatas(List<SubmittedPersonalInformation.Item> datas) {
        // An empty list is ignored, so any options and selection already built stay as they are.
        if (!datas.isEmpty()) {
            items = datas;
            buildOptions();
        }
    }


    public void setAlias(String alias) {
        this.alias = alias;
    }

    private void buildOptions() {

        radioGroup.setOrientation(RadioGroup.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            SubmittedPersonalInformation.Item item = items.get(i);

            // A full-width divider 1 pixel high goes before every option except the first, so
            // three items give two dividers.
            if (i > 0) {
                View line = LayoutInflater.from(context2).inflate(R.layout.view_apply_player_type_line, null);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 1);
                line.setLayoutParams(params);
                radioGroup.addView(line);
            }

            RadioButton radioButton = (RadioButton) LayoutInflater.from(context2).inflate(R.layout.view_apply_player_type, null);
            // Keys must parse as integers, or Integer.parseInt throws NumberFormatException. The
            // resulting id is what onCheckedChanged matches back to a key.
            radioButton.setId(Integer.parseInt(item.key));
            radioButton.setText(item.value);
            radioGroup.addView(radioButton);

            // The first option is checked before the listener is attached at the end, so this
            // initial check posts no message.
            if (i == 0) {
                radioGroup.check(Integer.parseInt(item.key));
                selectedContent = item.value;
            }
        }

        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        for (int i = 0; i < items.size(); i++) {
            SubmittedPersonalInformation.Item item = items.get(i);
            // Compares the key text with the id's decimal text, so a key "07" gives id 7 but is
            // never matched, because "7" differs from "07".
            if (item.key.equals(String.valueOf(checkedId))) {
                selectedContent = item.value;
                break;
            }
        }


        Message msg = new Message();
        // The receiving Handler has to match this fixed what code and read the Bundle from obj,
        // not from getData.
        msg.what = 65543;
        Bundle bundle = new Bundle();
        bundle.putString("alias", alias);
        bundle.putString("content", this.getContent());
        msg.obj = bundle;
        handler.sendMessage(msg);

    }

    @Override
    public String getContent() {
        return selectedContent;
    }
}
