/*
 * Maps each drawable resource name to a fixed int ID, so code can pass the ID to Android resource
 * lookups instead of a file path. The ID values follow the standard Android resource ID layout
 * 0xPPTTEEEE. Here the package byte is 0x7f, the type byte is 0x07 for every entry, and the low 16
 * bits are the entry index. All members are static compile-time constants, so the class holds no
 * state and needs no call order. Callers only read the fields, or receive them inlined at compile
 * time.
 */
package com.lanralia.ezi.lmj;

/**
 * Holds 188 constants, with entry indexes running from 0x0000 to 0x00bb and no gaps. Each value is
 * a compile-time constant, so javac copies the literal into every class that reads it. If a value
 * here changes, those classes keep the old number until they are recompiled. In the shown list the
 * names are sorted in ASCII order and the IDs rise by one per line, so inserting an entry by hand
 * would shift every ID after it.
 */
public final class R$drawable {
	/**
	 * The first entry, and the base of the table. 0x7f070000 splits into package 0x7f, type 0x07
	 * and entry 0x0000. Any other ID in this class minus this value gives its position in the
	 * list, for example 0x7f070056 - 0x7f070000 = 0x56 = 86.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;
	public static final int abc_action_bar_item_background_material = 0x7f070001;
	public static final int abc_btn_borderless_material = 0x7f070002;
	public static final int abc_btn_check_material = 0x7f070003;
	public static final int abc_btn_check_material_anim = 0x7f070004;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070005;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070006;
	public static final int abc_btn_colored_material = 0x7f070007;
	public static final int abc_btn_default_mtrl_shape = 0x7f070008;
	public static final int abc_btn_radio_material = 0x7f070009;
	public static final int abc_btn_radio_material_anim = 0x7f07000a;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000b;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000c;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000d;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000e;
	/**
	 * Entries with the same prefix are kept adjacent by the sort. Here
	 * abc_cab_background_internal_bg is 0x7f07000f and the next entry is 0x7f070010, so a carry
	 * into the second hex digit of the index is normal and does not start a new type.
	 */
	public static final int abc_cab_background_internal_bg = 0x7f07000f;
	public static final int abc_cab_background_top_material = 0x7f070010;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f070011;
	public static final int abc_control_background_material = 0x7f070012;
	public static final int abc_dialog_material_background = 0x7f070013;
	public static final int abc_edit_text_material = 0x7f070014;
	public static final int abc_ic_ab_back_material = 0x7f070015;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070016;
	public static final int abc_ic_clear_material = 0x7f070017;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070018;
	public static final int abc_ic_go_search_api_material = 0x7f070019;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001a;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001b;
	public static final int abc_ic_menu_overflow_material = 0x7f07001c;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001d;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001e;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001f;
	public static final int abc_ic_search_api_material = 0x7f070020;
	public static final int abc_ic_star_black_16dp = 0x7f070021;
	public static final int abc_ic_star_black_36dp = 0x7f070022;
	public static final int abc_ic_star_black_48dp = 0x7f070023;
	public static final int abc_ic_star_half_black_16dp = 0x7f070024;
	public static final int abc_ic_star_half_black_36dp = 0x7f070025;
	public static final int abc_ic_star_half_black_48dp = 0x7f070026;
	public static final int abc_ic_voice_search_api_material = 0x7f070027;
	public static final int abc_item_background_holo_dark = 0x7f070028;
	public static final int abc_item_background_holo_light = 0x7f070029;
	public static final int abc_list_divider_material = 0x7f07002a;
	public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
	public static final int abc_list_focused_holo = 0x7f07002c;
	public static final int abc_list_longpressed_holo = 0x7f07002d;
	public static final int abc_list_pressed_holo_dark = 0x7f07002e;
	public static final int abc_list_pressed_holo_light = 0x7f07002f;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
	public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
	public static final int abc_list_selector_holo_dark = 0x7f070034;
	public static final int abc_list_selector_holo_light = 0x7f070035;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
	public static final int abc_popup_background_mtrl_mult = 0x7f070037;
	public static final int abc_ratingbar_indicator_material = 0x7f070038;
	public static final int abc_ratingbar_material = 0x7f070039;
	public static final int abc_ratingbar_small_material = 0x7f07003a;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
	public static final int abc_seekbar_thumb_material = 0x7f070040;
	public static final int abc_seekbar_tick_mark_material = 0x7f070041;
	public static final int abc_seekbar_track_material = 0x7f070042;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
	public static final int abc_spinner_textfield_background_material = 0x7f070044;
	public static final int abc_switch_thumb_material = 0x7f070045;
	public static final int abc_switch_track_mtrl_alpha = 0x7f070046;
	public static final int abc_tab_indicator_material = 0x7f070047;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f070048;
	public static final int abc_text_cursor_material = 0x7f070049;
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004a;
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004b;
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07004c;
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07004d;
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07004e;
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f07004f;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f070050;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f070051;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070052;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070053;
	public static final int abc_textfield_search_material = 0x7f070054;
	public static final int abc_vector_test = 0x7f070055;
	/**
	 * The abc_ block ends at index 0x55, and the bg_ names continue the same numbering at 0x56
	 * instead of starting a new range. So the prefix of a name cannot be read from its ID; only
	 * the position in the sorted list sets the number.
	 */
	public static final int bg_dialog = 0x7f070056;
	public static final int bg_feedback = 0x7f070057;
	public static final int bg_item = 0x7f070058;
	public static final int bg_label = 0x7f070059;
	public static final int bg_sort = 0x7f07005a;
	public static final int bg_version = 0x7f07005b;
	/**
	 * The checkbox and radio pairs sort so that each static state sits next to its transition. For
	 * example, btn_checkbox_checked_mtrl is 0x7f07005c and
	 * btn_checkbox_checked_to_unchecked_mtrl_animation is 0x7f07005d, because "mtrl" sorts before
	 * "to_".
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f07005c;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07005d;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f07005e;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07005f;
	public static final int btn_feedback = 0x7f070060;
	public static final int btn_radio_off_mtrl = 0x7f070061;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070062;
	public static final int btn_radio_on_mtrl = 0x7f070063;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070064;
	public static final int circle_solid_main = 0x7f070065;
	public static final int edit_white = 0x7f070066;
	/**
	 * Several ic_ names come in base and _checked pairs. The base name is a prefix of the checked
	 * name, so the sort always places the checked variant at the very next ID. For example,
	 * ic_other is 0x7f07008b and ic_other_checked is 0x7f07008c. Code that picks the checked icon
	 * therefore gets base ID + 1 in the current table, but reading the named field is what stays
	 * correct after a rebuild.
	 */
	public static final int ic_account = 0x7f070067;
	public static final int ic_add = 0x7f070068;
	public static final int ic_alipay = 0x7f070069;
	public static final int ic_alipay_checked = 0x7f07006a;
	public static final int ic_alitao = 0x7f07006b;
	public static final int ic_alitao_checked = 0x7f07006c;
	public static final int ic_back = 0x7f07006d;
	public static final int ic_baidu = 0x7f07006e;
	public static final int ic_baidu_checked = 0x7f07006f;
	public static final int ic_classify = 0x7f070070;
	/**
	 * ic_classify is 0x7f070070 and sorts before its suffixed forms, since a shorter prefix comes
	 * first in ASCII order. The category icons from ic_classify_all at 0x71 through
	 * ic_classify_work at 0x78 then follow in alphabetical order of their suffix.
	 */
	public static final int ic_classify_all = 0x7f070071;
	public static final int ic_classify_app = 0x7f070072;
	public static final int ic_classify_email = 0x7f070073;
	public static final int ic_classify_game = 0x7f070074;
	public static final int ic_classify_other = 0x7f070075;
	public static final int ic_classify_study = 0x7f070076;
	public static final int ic_classify_web = 0x7f070077;
	public static final int ic_classify_work = 0x7f070078;
	public static final int ic_delete = 0x7f070079;
	public static final int ic_ding = 0x7f07007a;
	public static final int ic_ding_checked = 0x7f07007b;
	public static final int ic_email = 0x7f07007c;
	public static final int ic_enter = 0x7f07007d;
	public static final int ic_facebook = 0x7f07007e;
	public static final int ic_facebook_checked = 0x7f07007f;
	public static final int ic_file = 0x7f070080;
	public static final int ic_folder = 0x7f070081;
	public static final int ic_github = 0x7f070082;
	public static final int ic_github_checked = 0x7f070083;
	public static final int ic_label = 0x7f070084;
	public static final int ic_linkedin = 0x7f070085;
	public static final int ic_linkedin_checked = 0x7f070086;
	public static final int ic_loading = 0x7f070087;
	public static final int ic_lock = 0x7f070088;
	public static final int ic_mobile = 0x7f070089;
	public static final int ic_more = 0x7f07008a;
	public static final int ic_other = 0x7f07008b;
	public static final int ic_other_checked = 0x7f07008c;
	public static final int ic_pwd = 0x7f07008d;
	public static final int ic_qq = 0x7f07008e;
	public static final int ic_qq_checked = 0x7f07008f;
	public static final int ic_right = 0x7f070090;
	public static final int ic_search = 0x7f070091;
	public static final int ic_security_question = 0x7f070092;
	public static final int ic_settings = 0x7f070093;
	public static final int ic_show_data = 0x7f070094;
	public static final int ic_sina = 0x7f070095;
	public static final int ic_sina_checked = 0x7f070096;
	public static final int ic_third_party = 0x7f070097;
	public static final int ic_web = 0x7f070098;
	public static final int ic_wechat = 0x7f070099;
	public static final int ic_wechat_checked = 0x7f07009a;
	/**
	 * The notification_ and notify_ names sort by their first differing character, 'c' before 'y'.
	 * That is why notify_panel_notification_icon_bg at 0x7f0700a6 follows all eleven notification_
	 * entries from 0x9b to 0xa5.
	 */
	public static final int notification_action_background = 0x7f07009b;
	public static final int notification_bg = 0x7f07009c;
	public static final int notification_bg_low = 0x7f07009d;
	public static final int notification_bg_low_normal = 0x7f07009e;
	public static final int notification_bg_low_pressed = 0x7f07009f;
	public static final int notification_bg_normal = 0x7f0700a0;
	public static final int notification_bg_normal_pressed = 0x7f0700a1;
	public static final int notification_icon_background = 0x7f0700a2;
	public static final int notification_template_icon_bg = 0x7f0700a3;
	public static final int notification_template_icon_low_bg = 0x7f0700a4;
	public static final int notification_tile_bg = 0x7f0700a5;
	public static final int notify_panel_notification_icon_bg = 0x7f0700a6;
	public static final int start_page = 0x7f0700a7;
	public static final int tooltip_frame_dark = 0x7f0700a8;
	public static final int tooltip_frame_light = 0x7f0700a9;
	/**
	 * In ASCII the underscore (0x5F) sorts before lower-case letters. So every tt_appdownloader_
	 * name, indexes 0xaa to 0xb0, comes before every ttdownloader_ name, which start at 0xb1.
	 */
	public static final int tt_appdownloader_action_bg = 0x7f0700aa;
	public static final int tt_appdownloader_action_new_bg = 0x7f0700ab;
	public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0700ac;
	public static final int tt_appdownloader_detail_download_success_bg = 0x7f0700ad;
	public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0700ae;
	public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0700af;
	public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0700b0;
	public static final int ttdownloader_bg_appinfo_btn = 0x7f0700b1;
	public static final int ttdownloader_bg_appinfo_dialog = 0x7f0700b2;
	public static final int ttdownloader_bg_button_blue_corner = 0x7f0700b3;
	public static final int ttdownloader_bg_kllk_btn1 = 0x7f0700b4;
	public static final int ttdownloader_bg_kllk_btn2 = 0x7f0700b5;
	public static final int ttdownloader_bg_transparent = 0x7f0700b6;
	public static final int ttdownloader_bg_white_corner = 0x7f0700b7;
	public static final int ttdownloader_dash_line = 0x7f0700b8;
	public static final int ttdownloader_icon_back_arrow = 0x7f0700b9;
	public static final int ttdownloader_icon_download = 0x7f0700ba;
	/**
	 * The last entry, at index 0xbb = 187. Counting from index 0 gives 188 drawable IDs in total,
	 * and 0x7f0700bb is the highest drawable ID in this table.
	 */
	public static final int ttdownloader_icon_yes = 0x7f0700bb;
}
