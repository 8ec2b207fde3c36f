/*
 * Turns a list of items into check boxes, tracking the checked keys in checkedKeys and reporting
 * the joined selection to the listener. The constructor seeds checkedKeys from originValue and
 * reports once right away; each box's change handler then updates checkedKeys and reports again.
 * content() rebuilds the string from items, so output follows item order and drops keys no item
 * has.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.lorrevex.marathonappforandroid.model.SubmittedPersonalInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The check boxes of a form row, one an item (its value shown); the checked items' keys, joined
 * by "," in the items' order, go to the listener at each change. originValue gives the keys
 * checked at first.
 */
public class CheckBoxAdapter extends BaseAdapter {

    public interface CheckBoxAdapterListener {
        void onCheckedChanged(String content);
    }

    private final Context context;
    private final List<SubmittedPersonalInformation.Item> items;
    private final List<String> checkedKeys = new ArrayList<>();
    private final CheckBoxAdapterListener listener;

    public CheckBoxAdapter(Context context, List<SubmittedPersonalInformation.Item> items, String originValue,
                           CheckBoxAdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        if (!TextUtils.isEmpty(originValue)) {
            // Seeds the checked keys, e.g. "c,a,x" gives c, a and x; x matches no item and so
            // never shows up in content().
            checkedKeys.addAll(Arrays.asList(originValue.split(",")));
        }
        // The listener gets the starting selection at once, before any view exists; with items a,
        // b, c and originValue "c,a,x" it receives "a,c".
        listener.onCheckedChanged(content());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SubmittedPersonalInformation.Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBox box = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(context);
        SubmittedPersonalInformation.Item item = items.get(position);
        // Clears a recycled box's old handler first, so the setChecked below does not fire it and
        // alter the keys of the row the box showed before.
        box.setOnCheckedChangeListener(null);
        box.setText(item.value);
        box.setChecked(checkedKeys.contains(item.key));
        box.setOnCheckedChangeListener((button, checked) -> {
            // Removing first keeps one entry per key when the box is checked again.
            checkedKeys.remove(item.key);
            if (checked) {
                checkedKeys.add(item.key);
            }
            listener.onCheckedChanged(content());
        });
        return box;
    }

    /**
     * Walks items, not checkedKeys, so the result follows item order and holds only keys of real
     * items; with nothing checked it is "".
     */
    private String content() {
        List<String> keys = new ArrayList<>();
        for (SubmittedPersonalInformation.Item item : items) {
            if (checkedKeys.contains(item.key)) {
                keys.add(item.key);
            }
        }
        return TextUtils.join(",", keys);
    }
}
