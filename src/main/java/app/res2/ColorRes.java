/*
 * Holds integer ids, named after colour resources, as static final fields. Every value starts with
 * 0x7f06, and the fields run in ascending value order with gaps where numbers are skipped. Most
 * fields are compile-time constants. The three crop_ fields declared without initializers get
 * their values only from the static block at the end, so they are set when the class is
 * initialised. Nothing here reads or changes the fields or links an id to an actual colour.
 */
package app.res2;

/** Color Resource.
 */
public final class ColorRes {

    /**
     * The abc_ ids fill 0x7f060003 to 0x7f06001a with no gap. Values must stay unique, since two
     * fields sharing a number could not be told apart by any code that compares ids.
     */
    public static final int abc_background_cache_hint_selector_material_dark   = 0x7f060003;
    public static final int abc_background_cache_hint_selector_material_light  = 0x7f060004;
    public static final int abc_btn_colored_borderless_text_material            = 0x7f060005;
    public static final int abc_btn_colored_text_material                       = 0x7f060006;
    public static final int abc_color_highlight_material                        = 0x7f060007;
    public static final int abc_hint_foreground_material_dark                   = 0x7f060008;
    public static final int abc_hint_foreground_material_light                  = 0x7f060009;
    public static final int abc_input_method_navigation_guard                   = 0x7f06000a;
    public static final int abc_primary_text_disable_only_material_dark         = 0x7f06000b;
    public static final int abc_primary_text_disable_only_material_light        = 0x7f06000c;
    public static final int abc_primary_text_material_dark                      = 0x7f06000d;
    public static final int abc_primary_text_material_light                     = 0x7f06000e;
    public static final int abc_search_url_text                                 = 0x7f06000f;
    public static final int abc_search_url_text_normal                          = 0x7f060010;
    public static final int abc_search_url_text_pressed                         = 0x7f060011;
    public static final int abc_search_url_text_selected                        = 0x7f060012;
    public static final int abc_secondary_text_material_dark                    = 0x7f060013;
    public static final int abc_secondary_text_material_light                   = 0x7f060014;
    public static final int abc_tint_btn_checkable                              = 0x7f060015;
    public static final int abc_tint_default                                    = 0x7f060016;
    public static final int abc_tint_edittext                                   = 0x7f060017;
    public static final int abc_tint_seek_thumb                                 = 0x7f060018;
    public static final int abc_tint_spinner                                    = 0x7f060019;
    public static final int abc_tint_switch_track                               = 0x7f06001a;
    /**
     * Every _dark field in this class is followed by its _light twin, whose value is one higher:
     * accent_material_dark is 0x7f06001b and accent_material_light is 0x7f06001c. Choosing between
     * them is up to the caller, because the ints carry no theme information.
     */
    public static final int accent_material_dark                                 = 0x7f06001b;
    public static final int accent_material_light                                = 0x7f06001c;
    public static final int background_floating_material_dark                    = 0x7f06001d;
    public static final int background_floating_material_light                   = 0x7f06001e;
    public static final int background_material_dark                             = 0x7f06001f;
    public static final int background_material_light                            = 0x7f060020;
    /**
     * 0x7f060021 is skipped just before this field, so the ids are not dense. No id may be derived
     * by adding an offset to another.
     */
    public static final int bright_foreground_disabled_material_dark             = 0x7f060022;
    public static final int bright_foreground_disabled_material_light            = 0x7f060023;
    public static final int bright_foreground_inverse_material_dark              = 0x7f060024;
    public static final int bright_foreground_inverse_material_light             = 0x7f060025;
    public static final int bright_foreground_material_dark                      = 0x7f060026;
    public static final int bright_foreground_material_light                     = 0x7f060027;
    public static final int button_material_dark                                 = 0x7f060028;
    public static final int button_material_light                                = 0x7f060029;
    /**
     * The ids jump from 0x7f060029 to 0x7f060072 here, the largest gap in the list. This field
     * keeps a normal initializer, so unlike the three fields after it, it is a compile-time
     * constant.
     */
    public static final int cropBackground                                       = 0x7f060072;
    /**
     * Declared blank, so the final field must be assigned exactly once, and the static block does
     * that. With no value in the declaration it is not a constant expression. It cannot be a
     * switch case label or an annotation value, and it is read from this class at run time instead
     * of being copied into callers.
     */
    public static final int crop_shadow_color;
    /**
     * Same blank-final pattern, and it receives 0x7f060074.
     */
    public static final int crop_shadow_wp_color;
    /**
     * Last of the three blank finals, receiving 0x7f060075.
     */
    public static final int crop_wp_markers;
    /**
     * Numbering resumes at 0x7f060083, leaving 0x7f060076 to 0x7f060082 unused in this class.
     */
    public static final int dim_foreground_disabled_material_dark                = 0x7f060083;
    public static final int dim_foreground_disabled_material_light               = 0x7f060084;
    public static final int dim_foreground_material_dark                         = 0x7f060085;
    public static final int dim_foreground_material_light                        = 0x7f060086;
    public static final int error_color_material_dark                            = 0x7f060087;
    public static final int error_color_material_light                           = 0x7f060088;
    public static final int foreground_material_dark                             = 0x7f060089;
    public static final int foreground_material_light                            = 0x7f06008a;
    public static final int highlighted_text_material_dark                       = 0x7f06008b;
    public static final int highlighted_text_material_light                      = 0x7f06008c;
    /**
     * Unlike the _dark/_light pairs, these entries stand alone. Their numeric suffixes have no
     * relation to the id order: material_grey_50 is 0x7f060096, right after material_grey_300 at
     * 0x7f060095.
     */
    public static final int material_blue_grey_800                               = 0x7f06008f;
    public static final int material_blue_grey_900                               = 0x7f060090;
    public static final int material_blue_grey_950                               = 0x7f060091;
    public static final int material_deep_teal_200                               = 0x7f060092;
    public static final int material_deep_teal_500                               = 0x7f060093;
    public static final int material_grey_100                                    = 0x7f060094;
    public static final int material_grey_300                                    = 0x7f060095;
    public static final int material_grey_50                                     = 0x7f060096;
    public static final int material_grey_600                                    = 0x7f060097;
    public static final int material_grey_800                                    = 0x7f060098;
    public static final int material_grey_850                                    = 0x7f060099;
    public static final int material_grey_900                                    = 0x7f06009a;
    public static final int notification_action_color_filter                     = 0x7f0600b6;
    public static final int notification_icon_bg_color                           = 0x7f0600b7;
    public static final int primary_dark_material_dark                           = 0x7f0600b9;
    public static final int primary_dark_material_light                          = 0x7f0600ba;
    public static final int primary_material_dark                                = 0x7f0600bb;
    public static final int primary_material_light                               = 0x7f0600bc;
    public static final int primary_text_default_material_dark                   = 0x7f0600bd;
    public static final int primary_text_default_material_light                  = 0x7f0600be;
    public static final int primary_text_disabled_material_dark                  = 0x7f0600bf;
    public static final int primary_text_disabled_material_light                 = 0x7f0600c0;
    public static final int ripple_material_dark                                 = 0x7f0600c3;
    public static final int ripple_material_light                                = 0x7f0600c4;
    public static final int secondary_text_default_material_dark                 = 0x7f0600c5;
    public static final int secondary_text_default_material_light                = 0x7f0600c6;
    public static final int secondary_text_disabled_material_dark                = 0x7f0600c7;
    public static final int secondary_text_disabled_material_light               = 0x7f0600c8;
    /**
     * The three switch_thumb pairs fill 0x7f0600cd to 0x7f0600d2 contiguously, dark before light.
     */
    public static final int switch_thumb_disabled_material_dark                   = 0x7f0600cd;
    public static final int switch_thumb_disabled_material_light                  = 0x7f0600ce;
    public static final int switch_thumb_material_dark                            = 0x7f0600cf;
    public static final int switch_thumb_material_light                           = 0x7f0600d0;
    public static final int switch_thumb_normal_material_dark                     = 0x7f0600d1;
    public static final int switch_thumb_normal_material_light                    = 0x7f0600d2;
    /**
     * The tooltip pair holds the highest ids in the class, ending at 0x7f0600d7.
     */
    public static final int tooltip_background_dark                               = 0x7f0600d6;
    public static final int tooltip_background_light                              = 0x7f0600d7;

    static {
        // Runs once at class initialisation and gives each blank final above its only allowed
        // assignment. Dropping a line here fails compilation rather than leaving a zero. The
        // values continue on from cropBackground at 0x7f060072: 0x7f060073, 0x7f060074,
        // 0x7f060075.
        crop_shadow_color    = 0x7f060073;
        crop_shadow_wp_color = 0x7f060074;
        crop_wp_markers      = 0x7f060075;
    }
}
