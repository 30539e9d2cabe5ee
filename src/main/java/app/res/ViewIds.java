/*
 * Holds view ids as int constants, for use with findViewById or view holders in place of R.id
 * fields. Nearly every field has an initializer and is a compile-time constant, which javac
 * inlines into referencing classes, so editing a value here means rebuilding those classes. fl,
 * indicator and vp are blank finals assigned in the static block instead. Reads of those three go
 * through the field at run time and trigger class initialization, and they cannot be switch case
 * labels. Each value must equal the id actually present in the inflated layout, or findViewById
 * returns null.
 */
package app.res;

/**
 * View的id
 */
public final class ViewIds {

    /**
     * The values are not contiguous (action_bar_container and action_bar_root differ by 2), so no
     * id can be computed from another by adding an offset.
     */
    public static final int action_bar = 2131296305;
    public static final int action_bar_activity_content = 2131296306;
    public static final int action_bar_container = 2131296307;
    public static final int action_bar_root = 2131296309;
    public static final int action_bar_spinner = 2131296310;
    public static final int action_bar_subtitle = 2131296311;
    public static final int action_bar_title = 2131296312;
    public static final int action_container = 2131296313;
    public static final int action_context_bar = 2131296314;
    public static final int action_divider = 2131296315;
    public static final int action_image = 2131296316;
    public static final int action_menu_divider = 2131296318;
    public static final int action_menu_presenter = 2131296319;
    public static final int action_mode_bar = 2131296320;
    public static final int action_mode_bar_stub = 2131296321;
    public static final int action_mode_close_button = 2131296322;
    public static final int action_text = 2131296323;
    public static final int actions = 2131296324;
    public static final int activity_chooser_view_content = 2131296327;
    public static final int add = 2131296329;
    public static final int alertTitle = 2131296331;
    public static final int async = 2131296335;
    public static final int blocking = 2131296343;
    public static final int bottom = 2131296344;
    public static final int buttonPanel = 2131296350;
    public static final int checkbox = 2131296365;
    public static final int chronometer = 2131296367;
    public static final int content = 2131296374;
    public static final int contentPanel = 2131296375;
    public static final int custom = 2131296380;
    public static final int customPanel = 2131296381;
    public static final int decor_content_parent = 2131296387;
    public static final int default_activity_button = 2131296388;
    public static final int edit_query = 2131296402;
    public static final int end = 2131296407;
    public static final int expand_activities_button = 2131296433;
    public static final int expanded_menu = 2131296434;
    /**
     * Blank final: it gets no value here and is given one in the static block, which the compiler
     * requires to happen exactly once.
     */
    public static final int fl;
    public static final int forever = 2131296465;
    public static final int group_divider = 2131296471;
    public static final int home = 2131296473;
    public static final int icon = 2131296475;
    public static final int icon_group = 2131296476;
    public static final int image = 2131296481;
    /**
     * Same pattern as fl; code outside the class cannot see it unassigned, because the first read
     * of it initializes the class and runs the static block.
     */
    public static final int indicator;
    public static final int info = 2131296487;
    public static final int italic = 2131296489;
    public static final int left = 2131296562;
    public static final int line1 = 2131296564;
    public static final int line3 = 2131296565;
    public static final int listMode = 2131296567;
    public static final int list_item = 2131296568;
    public static final int message = 2131296639;
    public static final int multiply = 2131296673;
    public static final int none = 2131296685;
    public static final int normal = 2131296686;
    public static final int notification_background = 2131296687;
    public static final int notification_main_column = 2131296688;
    public static final int notification_main_column_container = 2131296689;
    public static final int parentPanel = 2131296699;
    public static final int progress_circular = 2131296736;
    public static final int progress_horizontal = 2131296737;
    public static final int radio = 2131296738;
    public static final int right = 2131296743;
    public static final int right_icon = 2131296744;
    public static final int right_side = 2131296745;
    public static final int screen = 2131296801;
    public static final int scrollIndicatorDown = 2131296804;
    public static final int scrollIndicatorUp = 2131296805;
    public static final int scrollView = 2131296806;
    public static final int search_badge = 2131296809;
    public static final int search_bar = 2131296810;
    public static final int search_button = 2131296811;
    public static final int search_close_btn = 2131296812;
    public static final int search_edit_frame = 2131296813;
    public static final int search_go_btn = 2131296814;
    public static final int search_mag_icon = 2131296818;
    public static final int search_plate = 2131296819;
    public static final int search_src_text = 2131296821;
    public static final int search_voice_btn = 2131296822;
    public static final int select_dialog_listview = 2131296823;
    public static final int shortcut = 2131296831;
    public static final int spacer = 2131296840;
    public static final int split_action_bar = 2131296842;
    public static final int src_atop = 2131296845;
    public static final int src_in = 2131296846;
    public static final int src_over = 2131296847;
    public static final int start = 2131296849;
    public static final int submenuarrow = 2131296853;
    public static final int submit_area = 2131296854;
    public static final int tabMode = 2131296857;
    public static final int tag_transition_group = 2131296863;
    public static final int tag_unhandled_key_event_manager = 2131296864;
    public static final int tag_unhandled_key_listeners = 2131296865;
    public static final int text = 2131296867;
    public static final int text2 = 2131296868;
    public static final int textSpacerNoButtons = 2131296870;
    public static final int textSpacerNoTitle = 2131296871;
    public static final int time = 2131296878;
    public static final int title = 2131296879;
    public static final int titleDividerNoCustom = 2131296880;
    public static final int title_template = 2131296882;
    public static final int top = 2131296888;
    public static final int topPanel = 2131296889;
    /**
     * uniform is 326 above top, so the table holds only a selection of ids, not a complete range.
     */
    public static final int uniform = 2131297215;
    public static final int up = 2131297217;
    /**
     * Same blank-final pattern; its value is set together with fl and indicator below.
     */
    public static final int vp;
    public static final int wrap_content = 2131297232;

    static {
        // Assignment order inside the block does not matter, since none of the three values
        // depends on another.
        fl = 2131296453;
        indicator = 2131296485;
        vp = 2131297228;
    }
}
