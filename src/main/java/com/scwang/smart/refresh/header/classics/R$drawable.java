/*
 * Declares a table of Android drawable resource ids as static int fields, all grouped in one class
 * and listed in ascending order of both name and value. There is no logic: other code reads a
 * field and passes its value where an Android API takes a drawable resource id, such as
 * Context.getDrawable(int). Every value in the table shares the high half 0x7f08 and differs only
 * in its low 16 bits. The fields are not final, so their values are read at run time rather than
 * fixed into callers when compiled.
 */
package com.scwang.smart.refresh.header.classics;

/**
 * The class is final, so it cannot be subclassed, and it holds nothing but static fields, so no
 * instance is ever needed to read them. Because no field is declared final, none is a compile-time
 * constant. Java therefore cannot use them as case labels in a switch, and each use loads the
 * current field value instead of a copied literal. Any code that assigns one of these fields
 * changes the value seen by every later reader in the process.
 */
public final class R$drawable {
    /**
     * The abc_ entries run without gaps, one apart, from 0x7f080028 up to 0x7f080076 at
     * abc_vector_test. That is 0x76 - 0x28 + 1 = 79 fields, which matches the 79 declarations that
     * follow. Their values rise in the same order as their names sort.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f080028;
    public static int abc_action_bar_item_background_material = 0x7f080029;
    public static int abc_btn_borderless_material = 0x7f08002a;
    public static int abc_btn_check_material = 0x7f08002b;
    public static int abc_btn_check_material_anim = 0x7f08002c;
    /**
     * The two names differ only in their numeric suffix, and their ids are adjacent (0x7f08002d
     * and 0x7f08002e). The suffixes carry no meaning in this code; treat each name as an
     * independent id.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002d;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002e;
    public static int abc_btn_colored_material = 0x7f08002f;
    public static int abc_btn_default_mtrl_shape = 0x7f080030;
    public static int abc_btn_radio_material = 0x7f080031;
    public static int abc_btn_radio_material_anim = 0x7f080032;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080033;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080034;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080035;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080036;
    public static int abc_cab_background_internal_bg = 0x7f080037;
    public static int abc_cab_background_top_material = 0x7f080038;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f080039;
    public static int abc_control_background_material = 0x7f08003a;
    public static int abc_dialog_material_background = 0x7f08003b;
    public static int abc_edit_text_material = 0x7f08003c;
    public static int abc_ic_ab_back_material = 0x7f08003d;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08003e;
    public static int abc_ic_clear_material = 0x7f08003f;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080040;
    public static int abc_ic_go_search_api_material = 0x7f080041;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080042;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080043;
    public static int abc_ic_menu_overflow_material = 0x7f080044;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080045;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080046;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f080047;
    public static int abc_ic_search_api_material = 0x7f080048;
    public static int abc_ic_voice_search_api_material = 0x7f080049;
    public static int abc_item_background_holo_dark = 0x7f08004a;
    public static int abc_item_background_holo_light = 0x7f08004b;
    public static int abc_list_divider_material = 0x7f08004c;
    public static int abc_list_divider_mtrl_alpha = 0x7f08004d;
    public static int abc_list_focused_holo = 0x7f08004e;
    public static int abc_list_longpressed_holo = 0x7f08004f;
    public static int abc_list_pressed_holo_dark = 0x7f080050;
    public static int abc_list_pressed_holo_light = 0x7f080051;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f080052;
    public static int abc_list_selector_background_transition_holo_light = 0x7f080053;
    public static int abc_list_selector_disabled_holo_dark = 0x7f080054;
    public static int abc_list_selector_disabled_holo_light = 0x7f080055;
    public static int abc_list_selector_holo_dark = 0x7f080056;
    public static int abc_list_selector_holo_light = 0x7f080057;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080058;
    public static int abc_popup_background_mtrl_mult = 0x7f080059;
    public static int abc_ratingbar_indicator_material = 0x7f08005a;
    public static int abc_ratingbar_material = 0x7f08005b;
    public static int abc_ratingbar_small_material = 0x7f08005c;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005d;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005e;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005f;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080060;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f080061;
    public static int abc_seekbar_thumb_material = 0x7f080062;
    public static int abc_seekbar_tick_mark_material = 0x7f080063;
    public static int abc_seekbar_track_material = 0x7f080064;
    public static int abc_spinner_mtrl_am_alpha = 0x7f080065;
    public static int abc_spinner_textfield_background_material = 0x7f080066;
    public static int abc_star_black_48dp = 0x7f080067;
    public static int abc_star_half_black_48dp = 0x7f080068;
    public static int abc_switch_thumb_material = 0x7f080069;
    public static int abc_switch_track_mtrl_alpha = 0x7f08006a;
    public static int abc_tab_indicator_material = 0x7f08006b;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f08006c;
    public static int abc_text_cursor_material = 0x7f08006d;
    public static int abc_text_select_handle_left_mtrl = 0x7f08006e;
    public static int abc_text_select_handle_middle_mtrl = 0x7f08006f;
    public static int abc_text_select_handle_right_mtrl = 0x7f080070;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f080071;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080072;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080073;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080074;
    public static int abc_textfield_search_material = 0x7f080075;
    public static int abc_vector_test = 0x7f080076;
    /**
     * Values are not consecutive across groups. The id jumps from 0x7f080076 on the previous line
     * to 0x7f0800a6 here, so no code should compute one id from another by adding an offset. Each
     * must be read from its own field.
     */
    public static int avd_hide_password = 0x7f0800a6;
    public static int avd_show_password = 0x7f0800a7;
    /**
     * The btn_ entries form an unbroken run from 0x7f08012d to 0x7f080134, one apart. That gives
     * eight fields, alternating between still states and animated transitions by name.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f08012d;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08012e;
    public static int btn_checkbox_unchecked_mtrl = 0x7f08012f;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080130;
    public static int btn_radio_off_mtrl = 0x7f080131;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f080132;
    public static int btn_radio_on_mtrl = 0x7f080133;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080134;
    /**
     * The five design_ ids run from 0x7f080181 to 0x7f080185 with no gaps, separate from the btn_
     * run above by more than 0x40.
     */
    public static int design_fab_background = 0x7f080181;
    public static int design_ic_visibility = 0x7f080182;
    public static int design_ic_visibility_off = 0x7f080183;
    public static int design_password_eye = 0x7f080184;
    public static int design_snackbar_background = 0x7f080185;
    /**
     * Within the ic_ group the values skip, for example from 0x7f0801b7 here to 0x7f0801c4 on the
     * next line. This shows again that alphabetical neighbours do not imply adjacent ids.
     */
    public static int ic_arrow_back_black_24 = 0x7f0801b7;
    public static int ic_clear_black_24 = 0x7f0801c4;
    public static int ic_clock_black_24dp = 0x7f0801c5;
    public static int ic_keyboard_black_24dp = 0x7f0801cc;
    /**
     * The ic_m3_ and ic_mtrl_ names sort together because both begin with ic_. Their ids continue
     * in ascending order, from 0x7f0801ce to 0x7f0801d0, and then from 0x7f0801d2 to 0x7f0801d5.
     */
    public static int ic_m3_chip_check = 0x7f0801ce;
    public static int ic_m3_chip_checked_circle = 0x7f0801cf;
    public static int ic_m3_chip_close = 0x7f0801d0;
    public static int ic_mtrl_checked_circle = 0x7f0801d2;
    public static int ic_mtrl_chip_checked_black = 0x7f0801d3;
    public static int ic_mtrl_chip_checked_circle = 0x7f0801d4;
    public static int ic_mtrl_chip_close_circle = 0x7f0801d5;
    public static int ic_search_black_24 = 0x7f0801db;
    /**
     * The m3_ entries form one contiguous run of eleven ids, from 0x7f080316 to 0x7f080320, and
     * come before material_ because "m3" sorts ahead of "ma".
     */
    public static int m3_avd_hide_password = 0x7f080316;
    public static int m3_avd_show_password = 0x7f080317;
    public static int m3_bottom_sheet_drag_handle = 0x7f080318;
    public static int m3_password_eye = 0x7f080319;
    public static int m3_popupmenu_background_overlay = 0x7f08031a;
    public static int m3_radiobutton_ripple = 0x7f08031b;
    public static int m3_selection_control_ripple = 0x7f08031c;
    public static int m3_tabs_background = 0x7f08031d;
    public static int m3_tabs_line_indicator = 0x7f08031e;
    public static int m3_tabs_rounded_line_indicator = 0x7f08031f;
    public static int m3_tabs_transparent_background = 0x7f080320;
    /**
     * The material_ ids run from 0x7f080323 to 0x7f08032c, ten fields one apart. The gap of two
     * values before this line shows that id continuity breaks between name groups.
     */
    public static int material_cursor_drawable = 0x7f080323;
    public static int material_ic_calendar_black_24dp = 0x7f080324;
    public static int material_ic_clear_black_24dp = 0x7f080325;
    public static int material_ic_edit_black_24dp = 0x7f080326;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080327;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080328;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080329;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f08032a;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f08032b;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f08032c;
    /**
     * The mtrl_ block is the longest contiguous run in the class. It goes from 0x7f080333 to
     * 0x7f080357, so 0x357 - 0x333 + 1 = 37 fields, each one greater than the last.
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f080333;
    public static int mtrl_checkbox_button = 0x7f080334;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f080335;
    public static int mtrl_checkbox_button_icon = 0x7f080336;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080337;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080338;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080339;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08033a;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08033b;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08033c;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f08033d;
    public static int mtrl_dialog_background = 0x7f08033e;
    public static int mtrl_dropdown_arrow = 0x7f08033f;
    public static int mtrl_ic_arrow_drop_down = 0x7f080340;
    public static int mtrl_ic_arrow_drop_up = 0x7f080341;
    public static int mtrl_ic_cancel = 0x7f080342;
    public static int mtrl_ic_check_mark = 0x7f080343;
    public static int mtrl_ic_checkbox_checked = 0x7f080344;
    public static int mtrl_ic_checkbox_unchecked = 0x7f080345;
    public static int mtrl_ic_error = 0x7f080346;
    public static int mtrl_ic_indeterminate = 0x7f080347;
    public static int mtrl_navigation_bar_item_background = 0x7f080348;
    public static int mtrl_popupmenu_background = 0x7f080349;
    public static int mtrl_popupmenu_background_overlay = 0x7f08034a;
    /**
     * The switch thumb names combine the states checked, pressed and unchecked in several orders.
     * Each combination is a distinct field with its own id, from 0x7f08034b to 0x7f080354.
     * Choosing the wrong name yields a different drawable, not an error.
     */
    public static int mtrl_switch_thumb = 0x7f08034b;
    public static int mtrl_switch_thumb_checked = 0x7f08034c;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f08034d;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f08034e;
    public static int mtrl_switch_thumb_pressed = 0x7f08034f;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f080350;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080351;
    public static int mtrl_switch_thumb_unchecked = 0x7f080352;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f080353;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f080354;
    public static int mtrl_switch_track = 0x7f080355;
    public static int mtrl_switch_track_decoration = 0x7f080356;
    public static int mtrl_tabs_default_indicator = 0x7f080357;
    /**
     * A single navigation_ entry, 0x7f08035e, sits between the mtrl_ run ending at 0x7f080357 and
     * the notification_ run.
     */
    public static int navigation_empty_icon = 0x7f08035e;
    /**
     * The notification_ ids run from 0x7f08037c to 0x7f080383, then resume at 0x7f080385. Code
     * must not assume that notification_icon_background plus one equals
     * notification_template_icon_bg.
     */
    public static int notification_action_background = 0x7f08037c;
    public static int notification_bg = 0x7f08037d;
    public static int notification_bg_low = 0x7f08037e;
    public static int notification_bg_low_normal = 0x7f08037f;
    public static int notification_bg_low_pressed = 0x7f080380;
    public static int notification_bg_normal = 0x7f080381;
    public static int notification_bg_normal_pressed = 0x7f080382;
    public static int notification_icon_background = 0x7f080383;
    public static int notification_template_icon_bg = 0x7f080385;
    public static int notification_template_icon_low_bg = 0x7f080386;
    public static int notification_tile_bg = 0x7f080387;
    /**
     * notify_ sorts after every notification_ name, so its id 0x7f080388 follows
     * notification_tile_bg directly.
     */
    public static int notify_panel_notification_icon_bg = 0x7f080388;
    /**
     * This id, 0x7f0804f3, is far above the previous one (0x7f080388), yet the class keeps its
     * ascending order of both names and values through to the last field.
     */
    public static int test_level_drawable = 0x7f0804f3;
    /**
     * The two tooltip_ ids are adjacent, 0x7f0804f8 and 0x7f0804f9. As with every field here, each
     * is read at run time because the field is not final.
     */
    public static int tooltip_frame_dark = 0x7f0804f8;
    public static int tooltip_frame_light = 0x7f0804f9;
}
