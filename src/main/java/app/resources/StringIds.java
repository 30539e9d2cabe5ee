/*
 * Holds a table of string names as public static final int fields, split the same way as the
 * sibling classes: inline constants that callers compile in, and blank finals set once in the
 * static initializer. The abc_ values run without a gap from 2131689472 to 2131689498.
 * search_menu_title and status_bar_notification_info_overflow then skip ahead to 2131689586 and
 * 2131689606.
 */
package app.resources;

public final class StringIds {
    public static final int abc_action_bar_home_description = 2131689472;


    public static final int abc_action_bar_up_description;


    public static final int abc_action_menu_overflow_description = 2131689474;


    public static final int abc_action_mode_done = 2131689475;


    public static final int abc_activity_chooser_view_see_all;


    public static final int abc_activitychooserview_choose_application;


    public static final int abc_capital_off = 2131689478;


    public static final int abc_capital_on = 2131689479;


    /**
     * The nine abc_menu_ shortcut label fields, plus abc_prepend_shortcut_label, are all blank
     * finals and take 2131689480 to 2131689489 from the static block.
     */
    public static final int abc_menu_alt_shortcut_label;


    public static final int abc_menu_ctrl_shortcut_label;


    public static final int abc_menu_delete_shortcut_label;


    public static final int abc_menu_enter_shortcut_label;


    public static final int abc_menu_function_shortcut_label;


    public static final int abc_menu_meta_shortcut_label;


    public static final int abc_menu_shift_shortcut_label;


    public static final int abc_menu_space_shortcut_label;


    public static final int abc_menu_sym_shortcut_label;


    public static final int abc_prepend_shortcut_label;


    public static final int abc_search_hint = 2131689490;


    public static final int abc_searchview_description_clear = 2131689491;


    public static final int abc_searchview_description_query = 2131689492;


    /**
     * Blank final at 2131689493, set in the static block between the inline query entry at
     * 2131689492 and the inline submit entry at 2131689494.
     */
    public static final int abc_searchview_description_search;


    public static final int abc_searchview_description_submit = 2131689494;


    public static final int abc_searchview_description_voice = 2131689495;


    public static final int abc_shareactionprovider_share_with = 2131689496;


    public static final int abc_shareactionprovider_share_with_application = 2131689497;


    public static final int abc_toolbar_collapse_description = 2131689498;


    public static final int search_menu_title = 2131689586;


    public static final int status_bar_notification_info_overflow = 2131689606;


    static {
        // Each blank final gets its single assignment here, in declaration order; dropping or
        // repeating one is a compile error.
        abc_action_bar_up_description = 2131689473;
        abc_activity_chooser_view_see_all = 2131689476;
        abc_activitychooserview_choose_application = 2131689477;
        abc_menu_alt_shortcut_label = 2131689480;
        abc_menu_ctrl_shortcut_label = 2131689481;
        abc_menu_delete_shortcut_label = 2131689482;
        abc_menu_enter_shortcut_label = 2131689483;
        abc_menu_function_shortcut_label = 2131689484;
        abc_menu_meta_shortcut_label = 2131689485;
        abc_menu_shift_shortcut_label = 2131689486;
        abc_menu_space_shortcut_label = 2131689487;
        abc_menu_sym_shortcut_label = 2131689488;
        abc_prepend_shortcut_label = 2131689489;
        abc_searchview_description_search = 2131689493;
    }
}
