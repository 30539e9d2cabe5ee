/*
 * Holds a table of layout names in the same form as the other identifier classes in this package:
 * public static final int fields, some set inline and the rest blank and assigned once in the
 * static initializer, with values increasing along the names. The abc_ entries fill 2131492876 to
 * 2131492903 without a gap. Later names jump ahead, ending at support_simple_spinner_dropdown_item
 * with 2131493128.
 */
package app.resources;

public final class LayoutIds {
    /**
     * Blank final whose value, 2131492876, the lowest here, comes from the first static-block
     * assignment; the inline abc_action_bar_up_container follows at 2131492877.
     */
    public static final int abc_action_bar_title_item;


    public static final int abc_action_bar_up_container = 2131492877;


    public static final int abc_action_menu_item_layout;


    public static final int abc_action_menu_layout;


    public static final int abc_action_mode_bar = 2131492880;


    public static final int abc_action_mode_close_item_material;


    public static final int abc_activity_chooser_view;


    public static final int abc_activity_chooser_view_list_item;


    public static final int abc_alert_dialog_button_bar_material = 2131492884;


    public static final int abc_alert_dialog_material = 2131492885;


    public static final int abc_alert_dialog_title_material = 2131492886;


    public static final int abc_cascading_menu_item_layout;


    public static final int abc_dialog_title_material;


    public static final int abc_expanded_menu_layout;


    public static final int abc_list_menu_item_checkbox;


    public static final int abc_list_menu_item_icon;


    public static final int abc_list_menu_item_layout;


    public static final int abc_list_menu_item_radio;


    public static final int abc_popup_menu_header_item_layout;


    public static final int abc_popup_menu_item_layout;


    public static final int abc_screen_content_include = 2131492896;


    public static final int abc_screen_simple;


    public static final int abc_screen_simple_overlay_action_mode;


    public static final int abc_screen_toolbar;


    public static final int abc_search_dropdown_item_icons_2line;


    public static final int abc_search_view;


    public static final int abc_select_dialog_material = 2131492902;


    public static final int abc_tooltip;


    /**
     * custom_dialog, at 2131492978, breaks away from the abc_ run, which ends at 2131492903 with
     * abc_tooltip.
     */
    public static final int custom_dialog = 2131492978;


    /**
     * The notification_ values are not consecutive: 2131493106 and 2131493107, then 2131493114 and
     * 2131493115, then 2131493119 and 2131493120.
     */
    public static final int notification_action = 2131493106;


    public static final int notification_action_tombstone = 2131493107;


    public static final int notification_template_custom_big = 2131493114;


    public static final int notification_template_icon_group = 2131493115;


    public static final int notification_template_part_chronometer = 2131493119;


    public static final int notification_template_part_time = 2131493120;


    public static final int select_dialog_item_material = 2131493125;


    public static final int select_dialog_multichoice_material = 2131493126;


    public static final int select_dialog_singlechoice_material = 2131493127;


    /**
     * Highest value in the table, 2131493128, assigned in the static block directly after the
     * select_dialog_ run that ends at 2131493127.
     */
    public static final int support_simple_spinner_dropdown_item;


    static {
        // Assigned in declaration order, and each blank final must be set exactly once here; these
        // numbers interleave with the inline ones, e.g. 2131492879 and 2131492881 around the
        // inline abc_action_mode_bar at 2131492880.
        abc_action_bar_title_item = 2131492876;
        abc_action_menu_item_layout = 2131492878;
        abc_action_menu_layout = 2131492879;
        abc_action_mode_close_item_material = 2131492881;
        abc_activity_chooser_view = 2131492882;
        abc_activity_chooser_view_list_item = 2131492883;
        abc_cascading_menu_item_layout = 2131492887;
        abc_dialog_title_material = 2131492888;
        abc_expanded_menu_layout = 2131492889;
        abc_list_menu_item_checkbox = 2131492890;
        abc_list_menu_item_icon = 2131492891;
        abc_list_menu_item_layout = 2131492892;
        abc_list_menu_item_radio = 2131492893;
        abc_popup_menu_header_item_layout = 2131492894;
        abc_popup_menu_item_layout = 2131492895;
        abc_screen_simple = 2131492897;
        abc_screen_simple_overlay_action_mode = 2131492898;
        abc_screen_toolbar = 2131492899;
        abc_search_dropdown_item_icons_2line = 2131492900;
        abc_search_view = 2131492901;
        abc_tooltip = 2131492903;
        support_simple_spinner_dropdown_item = 2131493128;
    }
}
