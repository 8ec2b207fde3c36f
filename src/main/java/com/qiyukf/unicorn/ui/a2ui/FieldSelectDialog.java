/*
 * Shows a bottom-anchored, full-screen dialog for picking one or several values from a list of
 * label/value options, and reports the choice through a callback. The constructor copies the
 * options and seeds the selection from the current field value, keeping only values that match an
 * option. In single-select mode a tap confirms at once. In multi-select mode taps toggle entries
 * in the shared selection list, the adapter reads that list to draw check marks, and the confirm
 * button submits the entries joined by commas. The callback fires at most once per dialog
 * instance.
 */
package com.qiyukf.unicorn.ui.a2ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qiyukf.ColorUtils;
import com.qiyukf.FieldValueUtils;
import com.qiyukf.ThemeConfigHolder;
import com.qiyukf.ValueSource;
import com.qiyukf.unicorn.R;

import java.util.ArrayList;
import java.util.List;

final class FieldSelectDialog extends Dialog {

    /**
     * Receives the confirmed value; a null value is delivered as an empty string, never as null.
     */
    public interface FieldItem {
        void onSelected(String value);
    }

    private final String title;
    private final boolean multiSelect;
    private final List<ValueSource> items;
    /**
     * Keeps insertion order, which becomes the order of values in the joined multi-select result.
     */
    private final List<String> selectedValues = new ArrayList<>();
    private final FieldItem callback;
    private FieldAdapter adapter;
    private Button confirmButton;
    /**
     * Set on the first confirmation, so a second tap before the dismiss completes cannot invoke
     * the callback again.
     */
    private boolean submitted;

    public FieldSelectDialog(Context context, String title, List<ValueSource> items, String fieldValue,
                             boolean multiSelect, FieldItem callback) {
        super(context, R.style.ysf_popup_dialog_style);
        this.title = title;
        this.multiSelect = multiSelect;
        // A null option list becomes empty, which leaves the list blank and the confirm button
        // disabled.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        this.callback = callback;
        if (multiSelect) {
            // Values that match no option are dropped, so a stale value is never shown as selected
            // or resubmitted.
            List<String> selectedValues = FieldValueUtils.splitValues(fieldValue);
            for (String selectedValue : selectedValues) {
                if (hasItemValue(selectedValue)) {
                    this.selectedValues.add(selectedValue);
                }
            }
        } else if (!TextUtils.isEmpty(fieldValue)) {
            // Only one value is seeded in single-select mode, after trimming surrounding
            // whitespace, and only if an option has exactly that value.
            String value = fieldValue.trim();
            if (hasItemValue(value)) {
                this.selectedValues.add(value);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without invoking the callback, so backing out leaves the field unchanged.
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_work_sheet_custom_field, null);
        setContentView(view);

        ListView listView = view.findViewById(R.id.ysf_lv_work_sheet_field_select);
        TextView titleView = view.findViewById(R.id.ysf_tv_work_sheet_field_title);
        ImageView close = view.findViewById(R.id.ysf_tv_work_sheet_field_close);

        confirmButton = view.findViewById(R.id.ysf_btn_work_sheet_field_ok);
        LinearLayout root = view.findViewById(R.id.ysf_ll_work_sheet_field_parent);
        LinearLayout confirmBar = view.findViewById(R.id.ysf_ll_work_sheet_field_btn_parent);
        View divider = view.findViewById(R.id.ysf_message_include_divider);
        titleView.setText(title);
        // Theme colors are applied only when a custom theme exists; otherwise the layout's own
        // colors stay in effect.
        if (ThemeConfigHolder.getInstance().hasCustomTheme()) {
            titleView.setTextColor(Color.parseColor(
                    ThemeConfigHolder.getInstance().getThemeConfig().getColorConfig().getTextColor()));
            close.setColorFilter(Color.parseColor(
                            ThemeConfigHolder.getInstance().getThemeConfig().getColorConfig().getIconColor()),
                    PorterDuff.Mode.SRC_IN);
            if (divider != null) {
                divider.setBackgroundColor(Color.parseColor(
                        ThemeConfigHolder.getInstance().getThemeConfig().getColorConfig().getDividerColor()));
            }
            confirmButton.setTextColor(Color.parseColor(
                    ThemeConfigHolder.getInstance().getThemeConfig().getColorConfig().getButtonTextColor()));
            confirmButton.getBackground().setColorFilter(Color.parseColor(
                            ThemeConfigHolder.getInstance().getThemeConfig().getThemeColor()),
                    PorterDuff.Mode.SRC_IN);

            // Dark mode recolors the backgrounds only within a custom theme.
            if (ColorUtils.isDarkMode()) {
                root.getBackground().setColorFilter(getContext().getResources().getColor(R.color.ysf_dark_module),
                        PorterDuff.Mode.SRC_IN);
                confirmBar.getBackground().setColorFilter(getContext().getResources().getColor(R.color.ysf_dark_module),
                        PorterDuff.Mode.SRC_IN);
            }
        }

        adapter = new FieldAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            // Guards against positions outside the option list, such as header or footer rows.
            if (position >= 0 && position < items.size()) {
                String value = items.get(position).getValue();
                if (multiSelect) {
                    toggleSelection(value);
                    // Rows read the selection only when they are bound, so the list must be
                    // redrawn for check marks to follow the toggle.
                    adapter.notifyDataSetChanged();
                } else {
                    confirmSelection(value);
                }
            }
        });

        if (multiSelect) {
            confirmButton.setVisibility(View.VISIBLE);
            // With options present but nothing selected, confirming still delivers an empty
            // string.
            confirmButton.setEnabled(!items.isEmpty());
            confirmButton.setOnClickListener(v -> confirmSelection(joinSelectedValues()));
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        close.setOnClickListener(view1 -> dismiss());

        //设置弹窗填充屏幕
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Bottom gravity anchors the dialog content to the lower edge of the screen.
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    /**
     * Removes every copy of the value and adds it only if none was found. Scanning backward keeps
     * indices valid during removal. Example: selection [a, b], tap a gives [b]; then tap c gives
     * [b, c].
     */
    private void toggleSelection(String value) {
        boolean found = false;
        for (int i = selectedValues.size() - 1; i >= 0; i--) {
            if (value.equals(selectedValues.get(i))) {
                selectedValues.remove(i);
                found = true;
            }
        }
        if (!found) {
            selectedValues.add(value);
        }
    }

    /**
     * Single-select taps and the multi-select confirm button both pass through here, so the
     * submitted guard covers both paths.
     */
    private void confirmSelection(String value) {
        if (submitted) {
            return;
        }
        submitted = true;
        if (callback != null) {
            String selectedValue = value == null ? "" : value;
            callback.onSelected(selectedValue);
        }
        dismiss();
    }

    private boolean isSelected(String value) {
        return selectedValues.contains(value);
    }

    /**
     * Example: [b, c] gives "b,c", and an empty selection gives "". No separator precedes the
     * first value.
     */
    private String joinSelectedValues() {
        StringBuilder builder = new StringBuilder();
        for (String value : selectedValues) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(value);
        }
        return builder.toString();
    }

    /**
     * Matching is exact and case-sensitive, with no trimming of option values.
     */
    private boolean hasItemValue(String value) {
        for (ValueSource item : items) {
            if (item.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shares the dialog's option list and selection list, so a data-set change is enough to
     * refresh check marks.
     */
    public final class FieldAdapter extends BaseAdapter {

        private FieldAdapter() {
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The check mark's visibility is set on every bind, so a recycled row does not keep the
         * selection state of its previous position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ysf_view_holder_leave_msg_field_menu, parent, false);
            }
            ValueSource item = items.get(position);
            TextView itemView = convertView.findViewById(R.id.tv_leave_msg_field_item_name);
            ImageView isSelected = convertView.findViewById(R.id.ysf_lv_leave_msg_field_select);
            View divider = convertView.findViewById(R.id.v_transfer_divider);
            itemView.setText(item.getLabel());
            boolean selected = isSelected(item.getValue());
            isSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
            if (ThemeConfigHolder.getInstance().hasCustomTheme()) {
                int selectedColor = Color.parseColor(ThemeConfigHolder.getInstance().getThemeConfig().getThemeColor());
                int itemColor = Color.parseColor(
                        ThemeConfigHolder.getInstance().getThemeConfig().getColorConfig().getTextColor());
                // Selected rows take the theme color, and other rows take the theme's regular text
                // color.
                itemView.setTextColor(selected ? selectedColor : itemColor);
                Drawable imageDrawable = isSelected.getDrawable();
                imageDrawable.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                divider.setBackgroundColor(Color.parseColor(
                        ThemeConfigHolder.getInstance().getThemeConfig().getColorConfig().getDividerColor()));
                if (ColorUtils.isDarkMode()) {
                    // In dark mode the whole row background switches to the dark line color.
                    convertView.setBackgroundColor(getContext().getResources().getColor(R.color.ysf_dark_module_line));
                }
            }
            return convertView;
        }
    }
}
