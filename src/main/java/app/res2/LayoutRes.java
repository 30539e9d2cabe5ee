/*
 * Holds integer ids, named after layout resources, as static final fields, all starting with
 * 0x7f0c and listed in ascending order. Because every ColorRes value starts with 0x7f06, no layout
 * id here equals a colour id there. crop_activity alone is assigned in the static block, so it is
 * not a compile-time constant.
 */
package app.res2;

/** Layout Resource.
 */
public final class LayoutRes {

    /**
     * The abc_ layouts fill 0x7f0c000c to 0x7f0c0027 with no gap, 28 fields for 28 consecutive
     * values.
     */
    public static final int abc_action_bar_title_item            = 0x7f0c000c;
    public static final int abc_action_bar_up_container          = 0x7f0c000d;
    public static final int abc_action_menu_item_layout          = 0x7f0c000e;
    public static final int abc_action_menu_layout               = 0x7f0c000f;
    public static final int abc_action_mode_bar                  = 0x7f0c0010;
    public static final int abc_action_mode_close_item_material  = 0x7f0c0011;
    public static final int abc_activity_chooser_view            = 0x7f0c0012;
    public static final int abc_activity_chooser_view_list_item  = 0x7f0c0013;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0014;
    public static final int abc_alert_dialog_material            = 0x7f0c0015;
    public static final int abc_alert_dialog_title_material      = 0x7f0c0016;
    public static final int abc_cascading_menu_item_layout       = 0x7f0c0017;
    public static final int abc_dialog_title_material            = 0x7f0c0018;
    public static final int abc_expanded_menu_layout             = 0x7f0c0019;
    public static final int abc_list_menu_item_checkbox          = 0x7f0c001a;
    public static final int abc_list_menu_item_icon              = 0x7f0c001b;
    public static final int abc_list_menu_item_layout            = 0x7f0c001c;
    public static final int abc_list_menu_item_radio             = 0x7f0c001d;
    public static final int abc_popup_menu_header_item_layout    = 0x7f0c001e;
    public static final int abc_popup_menu_item_layout           = 0x7f0c001f;
    public static final int abc_screen_content_include           = 0x7f0c0020;
    public static final int abc_screen_simple                    = 0x7f0c0021;
    public static final int abc_screen_simple_overlay_action_mode= 0x7f0c0022;
    public static final int abc_screen_toolbar                   = 0x7f0c0023;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0024;
    public static final int abc_search_view                      = 0x7f0c0025;
    public static final int abc_select_dialog_material           = 0x7f0c0026;
    public static final int abc_tooltip                          = 0x7f0c0027;
    /**
     * Blank final, set only in the static block. It cannot be a switch case label or annotation
     * value and is not inlined into callers. Its value 0x7f0c006f still keeps the ascending order,
     * below custom_dialog at 0x7f0c0072.
     */
    public static final int crop_activity;
    public static final int custom_dialog                        = 0x7f0c0072;
    public static final int filtershow_actionbar                 = 0x7f0c008f;
    /**
     * The notification layouts skip 0x7f0c00f4 to 0x7f0c00f9 and 0x7f0c00fc to 0x7f0c00fe, so no
     * id can be computed from a neighbour.
     */
    public static final int notification_action                  = 0x7f0c00f2;
    public static final int notification_action_tombstone        = 0x7f0c00f3;
    public static final int notification_template_custom_big     = 0x7f0c00fa;
    public static final int notification_template_icon_group     = 0x7f0c00fb;
    public static final int notification_template_part_chronometer = 0x7f0c00ff;
    public static final int notification_template_part_time      = 0x7f0c0100;
    /**
     * These four layouts take 0x7f0c0105 to 0x7f0c0108 in a row, ending with the highest id in the
     * class.
     */
    public static final int select_dialog_item_material          = 0x7f0c0105;
    public static final int select_dialog_multichoice_material   = 0x7f0c0106;
    public static final int select_dialog_singlechoice_material  = 0x7f0c0107;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c0108;

    static {
        // crop_activity's only allowed assignment, run once at class initialisation, before any
        // other class can read the field.
        crop_activity = 0x7f0c006f;
    }
}
