/*
 * Gives layout resources integer identifiers as named constants, so code can refer to a layout by
 * field name instead of a literal number. Each field is a static final int set from a literal,
 * which makes it a compile-time constant that Java copies into every class that uses it. A changed
 * value here therefore reaches callers only once they are recompiled.
 */
package com.effective.android.webview;

/**
 * Declared final and holds only static members, so it is used through its fields alone and cannot
 * be subclassed.
 */
public final class R$layout {
    /**
     * Values rise in step with the field order and no two are equal; this abc_ block is
     * consecutive, running from 0x7f0c000c to 0x7f0c0027.
     */
    public static final int abc_action_bar_title_item = 0x7f0c000c;
    public static final int abc_action_bar_up_container = 0x7f0c000d;
    public static final int abc_action_menu_item_layout = 0x7f0c000e;
    public static final int abc_action_menu_layout = 0x7f0c000f;
    public static final int abc_action_mode_bar = 0x7f0c0010;
    public static final int abc_action_mode_close_item_material = 0x7f0c0011;
    public static final int abc_activity_chooser_view = 0x7f0c0012;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0013;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0014;
    public static final int abc_alert_dialog_material = 0x7f0c0015;
    public static final int abc_alert_dialog_title_material = 0x7f0c0016;
    public static final int abc_cascading_menu_item_layout = 0x7f0c0017;
    public static final int abc_dialog_title_material = 0x7f0c0018;
    public static final int abc_expanded_menu_layout = 0x7f0c0019;
    public static final int abc_list_menu_item_checkbox = 0x7f0c001a;
    public static final int abc_list_menu_item_icon = 0x7f0c001b;
    public static final int abc_list_menu_item_layout = 0x7f0c001c;
    public static final int abc_list_menu_item_radio = 0x7f0c001d;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c001e;
    public static final int abc_popup_menu_item_layout = 0x7f0c001f;
    public static final int abc_screen_content_include = 0x7f0c0020;
    public static final int abc_screen_simple = 0x7f0c0021;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0022;
    public static final int abc_screen_toolbar = 0x7f0c0023;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0024;
    public static final int abc_search_view = 0x7f0c0025;
    public static final int abc_select_dialog_material = 0x7f0c0026;
    public static final int abc_tooltip = 0x7f0c0027;
    /**
     * The numbering jumps here from 0x7f0c0027 to 0x7f0c009b, so identifiers are not contiguous
     * and code must not step through a numeric range to find layouts.
     */
    public static final int custom_dialog = 0x7f0c009b;
    public static final int notification_action = 0x7f0c01fe;
    public static final int notification_action_tombstone = 0x7f0c01ff;
    public static final int notification_template_custom_big = 0x7f0c0207;
    public static final int notification_template_icon_group = 0x7f0c0208;
    public static final int notification_template_part_chronometer = 0x7f0c020c;
    public static final int notification_template_part_time = 0x7f0c020d;
    /**
     * Also not contiguous: 0x7f0c0220 is followed by 0x7f0c0222, skipping one value.
     */
    public static final int select_dialog_item_material = 0x7f0c021e;
    public static final int select_dialog_multichoice_material = 0x7f0c021f;
    public static final int select_dialog_singlechoice_material = 0x7f0c0220;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c0222;
}
