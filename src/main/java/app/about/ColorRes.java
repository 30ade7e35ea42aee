/*
 * Names colour resources by their int identifiers so code can pass them to Android resource
 * lookups. Each value must equal the id built for that colour in the packaged resources, or it
 * resolves to another resource or to none. Entries are sorted by name as text, and most come in
 * adjacent _dark and _light pairs.
 */
package app.about;

/**
 * Final and holding only static constants, it serves as a namespace and carries no state.
 */
public final class ColorRes {
    /**
     * From here through background_material_light each value is one more than the one before it,
     * following name order: 2131034112, 2131034113, and so on up to 2131034145.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034112;
    public static final int abc_background_cache_hint_selector_material_light = 2131034113;
    public static final int abc_btn_colored_borderless_text_material = 2131034114;
    public static final int abc_btn_colored_text_material = 2131034115;
    public static final int abc_color_highlight_material = 2131034116;
    public static final int abc_hint_foreground_material_dark = 2131034117;
    public static final int abc_hint_foreground_material_light = 2131034118;
    public static final int abc_input_method_navigation_guard = 2131034119;
    public static final int abc_primary_text_disable_only_material_dark = 2131034120;
    public static final int abc_primary_text_disable_only_material_light = 2131034121;
    public static final int abc_primary_text_material_dark = 2131034122;
    public static final int abc_primary_text_material_light = 2131034123;
    public static final int abc_search_url_text = 2131034124;
    public static final int abc_search_url_text_normal = 2131034125;
    public static final int abc_search_url_text_pressed = 2131034126;
    public static final int abc_search_url_text_selected = 2131034127;
    public static final int abc_secondary_text_material_dark = 2131034128;
    public static final int abc_secondary_text_material_light = 2131034129;
    public static final int abc_tint_btn_checkable = 2131034130;
    public static final int abc_tint_default = 2131034131;
    public static final int abc_tint_edittext = 2131034132;
    public static final int abc_tint_seek_thumb = 2131034133;
    public static final int abc_tint_spinner = 2131034134;
    public static final int abc_tint_switch_track = 2131034135;
    /**
     * The four about_ colours give primary and secondary text in dark and light forms, at
     * 2131034136 to 2131034139 within the same run.
     */
    public static final int about_primary_text_color_dark = 2131034136;
    public static final int about_primary_text_color_light = 2131034137;
    public static final int about_secondary_text_color_dark = 2131034138;
    public static final int about_secondary_text_color_light = 2131034139;
    /**
     * In every _dark and _light pair the _dark value is exactly one below the _light value, for
     * example 2131034140 and 2131034141 here.
     */
    public static final int accent_material_dark = 2131034140;
    public static final int accent_material_light = 2131034141;
    public static final int background_floating_material_dark = 2131034142;
    public static final int background_floating_material_light = 2131034143;
    public static final int background_material_dark = 2131034144;
    public static final int background_material_light = 2131034145;
    /**
     * Values are not contiguous across groups: 2131034145 is followed by 2131034147. Code must
     * therefore name each constant and never derive one id by adding an offset to another.
     */
    public static final int bright_foreground_disabled_material_dark = 2131034147;
    public static final int bright_foreground_disabled_material_light = 2131034148;
    public static final int bright_foreground_inverse_material_dark = 2131034149;
    public static final int bright_foreground_inverse_material_light = 2131034150;
    public static final int bright_foreground_material_dark = 2131034151;
    public static final int bright_foreground_material_light = 2131034152;
    public static final int button_material_dark = 2131034157;
    public static final int button_material_light = 2131034158;
    /**
     * The cardview_ colours cover background and shadow. AboutCard takes its background from a
     * theme attribute through ThemeUtils instead of these.
     */
    public static final int cardview_dark_background = 2131034159;
    public static final int cardview_light_background = 2131034160;
    public static final int cardview_shadow_end_color = 2131034161;
    public static final int cardview_shadow_start_color = 2131034162;
    public static final int dim_foreground_disabled_material_dark = 2131034181;
    public static final int dim_foreground_disabled_material_light = 2131034182;
    public static final int dim_foreground_material_dark = 2131034183;
    public static final int dim_foreground_material_light = 2131034184;
    public static final int foreground_material_dark = 2131034186;
    public static final int foreground_material_light = 2131034187;
    public static final int highlighted_text_material_dark = 2131034188;
    public static final int highlighted_text_material_light = 2131034189;
    public static final int material_blue_grey_800 = 2131034190;
    public static final int material_blue_grey_900 = 2131034191;
    public static final int material_blue_grey_950 = 2131034192;
    public static final int material_deep_teal_200 = 2131034193;
    public static final int material_deep_teal_500 = 2131034194;
    public static final int material_grey_100 = 2131034195;
    public static final int material_grey_300 = 2131034196;
    /**
     * Text sorting places material_grey_50 after material_grey_300, and its value 2131034197 still
     * follows 2131034196, since ids here rise with that same text order.
     */
    public static final int material_grey_50 = 2131034197;
    public static final int material_grey_600 = 2131034198;
    public static final int material_grey_800 = 2131034199;
    public static final int material_grey_850 = 2131034200;
    public static final int material_grey_900 = 2131034201;
    public static final int notification_action_color_filter = 2131034202;
    public static final int notification_icon_bg_color = 2131034203;
    /**
     * Another jump, from 2131034203 to 2131034208, so neighbouring names do not imply neighbouring
     * ids.
     */
    public static final int primary_dark_material_dark = 2131034208;
    public static final int primary_dark_material_light = 2131034209;
    public static final int primary_material_dark = 2131034210;
    public static final int primary_material_light = 2131034211;
    public static final int primary_text_default_material_dark = 2131034212;
    public static final int primary_text_default_material_light = 2131034213;
    public static final int primary_text_disabled_material_dark = 2131034214;
    public static final int primary_text_disabled_material_light = 2131034215;
    public static final int ripple_material_dark = 2131034218;
    public static final int ripple_material_light = 2131034219;
    public static final int secondary_text_default_material_dark = 2131034221;
    public static final int secondary_text_default_material_light = 2131034222;
    public static final int secondary_text_disabled_material_dark = 2131034223;
    public static final int secondary_text_disabled_material_light = 2131034224;
    public static final int switch_thumb_disabled_material_dark = 2131034225;
    public static final int switch_thumb_disabled_material_light = 2131034226;
    public static final int switch_thumb_material_dark = 2131034227;
    public static final int switch_thumb_material_light = 2131034228;
    public static final int switch_thumb_normal_material_dark = 2131034229;
    public static final int switch_thumb_normal_material_light = 2131034230;
    /**
     * The tooltip pair closes the table with the highest value, 2131034234.
     */
    public static final int tooltip_background_dark = 2131034233;
    public static final int tooltip_background_light = 2131034234;
}
