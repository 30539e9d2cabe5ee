/*
 * Holds int constants that name layout resources, passed wherever a layout id is expected, as in
 * LayoutInflater.inflate by the list fragment base class. Most fields are constant variables
 * initialized at their declaration. Five are blank finals assigned in the static block, which
 * makes them ordinary static fields read at run time rather than values copied into callers at
 * compile time. The class has no methods and no mutable state.
 */
package app.net;

/**
 * LayoutIds
 * 布局文件的引用
 */
public final class LayoutIds {
    /**
     * The ids are not a dense sequence: after actiivty_user_setting the value jumps from
     * 2131492904 to 2131492917. So no field's value can be inferred from its neighbour or from its
     * place in the list.
     */
    public static final int abc_action_bar_title_item = 2131492876;
    public static final int abc_action_bar_up_container = 2131492877;
    public static final int abc_action_menu_item_layout = 2131492878;
    public static final int abc_action_menu_layout = 2131492879;
    public static final int abc_action_mode_bar = 2131492880;
    public static final int abc_action_mode_close_item_material = 2131492881;
    public static final int abc_activity_chooser_view = 2131492882;
    public static final int abc_activity_chooser_view_list_item = 2131492883;
    public static final int abc_alert_dialog_button_bar_material = 2131492884;
    public static final int abc_alert_dialog_material = 2131492885;
    public static final int abc_alert_dialog_title_material = 2131492886;
    public static final int abc_cascading_menu_item_layout = 2131492887;
    public static final int abc_dialog_title_material = 2131492888;
    public static final int abc_expanded_menu_layout = 2131492889;
    public static final int abc_list_menu_item_checkbox = 2131492890;
    public static final int abc_list_menu_item_icon = 2131492891;
    public static final int abc_list_menu_item_layout = 2131492892;
    public static final int abc_list_menu_item_radio = 2131492893;
    public static final int abc_popup_menu_header_item_layout = 2131492894;
    public static final int abc_popup_menu_item_layout = 2131492895;
    public static final int abc_screen_content_include = 2131492896;
    public static final int abc_screen_simple = 2131492897;
    public static final int abc_screen_simple_overlay_action_mode = 2131492898;
    public static final int abc_screen_toolbar = 2131492899;
    public static final int abc_search_dropdown_item_icons_2line = 2131492900;
    public static final int abc_search_view = 2131492901;
    public static final int abc_select_dialog_material = 2131492902;
    public static final int abc_tooltip = 2131492903;
    public static final int actiivty_user_setting = 2131492904;
    public static final int activity_base_list_vew = 2131492917;
    /**
     * Blank final, so it has no initializer here and gets its value in the static block below.
     * Because it is not a compile-time constant, it cannot be used as a switch case label.
     */
    public static final int activity_webview;
    public static final int brvah_quick_view_load_more = 2131492973;
    public static final int count_badge_layout = 2131492974;
    public static final int custom_dialog = 2131492978;
    public static final int design_bottom_navigation_item = 2131492979;
    public static final int design_bottom_sheet_dialog = 2131492980;
    public static final int design_layout_snackbar = 2131492981;
    public static final int design_layout_snackbar_include = 2131492982;
    public static final int design_layout_tab_icon = 2131492983;
    public static final int design_layout_tab_text = 2131492984;
    public static final int design_menu_item_action_area = 2131492985;
    public static final int design_navigation_item = 2131492986;
    public static final int design_navigation_item_header = 2131492987;
    public static final int design_navigation_item_separator = 2131492988;
    public static final int design_navigation_item_subheader = 2131492989;
    public static final int design_navigation_menu = 2131492990;
    public static final int design_navigation_menu_item = 2131492991;
    public static final int design_text_input_password_icon = 2131492992;
    /**
     * Assigned in the static block. The list fragment base class inflates this id as its outer
     * layout and looks up refreshLayout and fl_container inside it.
     */
    public static final int fragment_base_list_vew;
    public static final int mtrl_layout_snackbar = 2131493099;
    public static final int mtrl_layout_snackbar_include = 2131493100;
    public static final int no_content_small_view = 2131493104;
    public static final int no_content_view = 2131493105;
    public static final int notification_action = 2131493106;
    public static final int notification_action_tombstone = 2131493107;
    public static final int notification_media_action = 2131493108;
    public static final int notification_media_cancel_action = 2131493109;
    public static final int notification_template_big_media = 2131493110;
    public static final int notification_template_big_media_custom = 2131493111;
    public static final int notification_template_big_media_narrow = 2131493112;
    public static final int notification_template_big_media_narrow_custom = 2131493113;
    public static final int notification_template_custom_big = 2131493114;
    public static final int notification_template_icon_group = 2131493115;
    public static final int notification_template_lines_media = 2131493116;
    public static final int notification_template_media = 2131493117;
    public static final int notification_template_media_custom = 2131493118;
    public static final int notification_template_part_chronometer = 2131493119;
    public static final int notification_template_part_time = 2131493120;
    /**
     * This field and the next are blank finals set in the static block, like activity_webview.
     */
    public static final int pager_navigator_layout;
    public static final int pager_navigator_layout_no_scroll;
    public static final int progress_hud = 2131493124;
    public static final int select_dialog_item_material = 2131493125;
    public static final int select_dialog_multichoice_material = 2131493126;
    public static final int select_dialog_singlechoice_material = 2131493127;
    public static final int support_simple_spinner_dropdown_item = 2131493128;
    public static final int toolbar_common_blue = 2131493129;
    public static final int toolbar_common_white = 2131493130;
    /**
     * A blank final must be assigned exactly once in the static block, or compilation fails; this
     * holds for any new one added here too.
     */
    public static final int item_tabbar_layout;

    static {
        // Runs once when the class is initialized, before code in other classes can read any of
        // these five fields.
        activity_webview = 2131492968;
        fragment_base_list_vew = 2131493009;
        item_tabbar_layout = 2131493094;
        pager_navigator_layout = 2131493121;
        pager_navigator_layout_no_scroll = 2131493122;
    }
}
