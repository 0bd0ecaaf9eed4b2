/*
 * Maps each layout name to a fixed int identifier, so other code can refer to a layout by a named
 * constant instead of a bare number. Nothing is computed at run time. Every field is a public
 * static final int set from a literal, so it is a Java constant variable, and javac copies its
 * value into each class that reads it. All values share the upper half 0x7f03. The lower half
 * counts up by one from zero, in the same order as the names, which ascend by character code.
 */
package com.hk.pelderix;

/**
 * Declared final so no subclass can add to or shadow these constants; the class has no instance
 * fields, so callers only read its static fields.
 */
public final class R$layout {
    /**
     * Numbering starts here at 0x7f030000, which is 2130903040 in decimal and positive because the
     * sign bit is clear; each later field is this base plus its zero-based position, so the sixth
     * field, abc_action_mode_bar, is 0x7f030005.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
    /**
     * Hex digits continue past 9 with a to f, so after 0x7f030009 comes 0x7f03000a rather than
     * 0x7f030010; the sixteenth field ends at 0x7f03000f and the seventeenth rolls over to
     * 0x7f030010.
     */
    public static final int abc_alert_dialog_material = 0x7f03000a;
    public static final int abc_dialog_title_material = 0x7f03000b;
    public static final int abc_expanded_menu_layout = 0x7f03000c;
    public static final int abc_list_menu_item_checkbox = 0x7f03000d;
    public static final int abc_list_menu_item_icon = 0x7f03000e;
    public static final int abc_list_menu_item_layout = 0x7f03000f;
    public static final int abc_list_menu_item_radio = 0x7f030010;
    public static final int abc_popup_menu_item_layout = 0x7f030011;
    public static final int abc_screen_content_include = 0x7f030012;
    public static final int abc_screen_simple = 0x7f030013;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
    public static final int abc_screen_toolbar = 0x7f030015;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
    public static final int abc_search_view = 0x7f030017;
    public static final int abc_select_dialog_material = 0x7f030018;
    /**
     * This is the first name that does not start with abc_, since abc sorts before acc;
     * account_and_safe sits at position 25, which is 0x19, so its value is 0x7f030019.
     */
    public static final int account_and_safe = 0x7f030019;
    public static final int activity_check_goods = 0x7f03001a;
    public static final int activity_check_phone = 0x7f03001b;
    public static final int activity_complain_list = 0x7f03001c;
    public static final int activity_coupon_control = 0x7f03001d;
    public static final int activity_goods_carriage_setting = 0x7f03001e;
    public static final int activity_goods_change = 0x7f03001f;
    public static final int activity_goods_image_detail_pager = 0x7f030020;
    public static final int activity_goods_search = 0x7f030021;
    public static final int activity_goods_sort = 0x7f030022;
    public static final int activity_identity = 0x7f030023;
    public static final int activity_index = 0x7f030024;
    public static final int activity_login = 0x7f030025;
    /**
     * Each value differs from every other in this class and each is a constant expression, so
     * these fields can serve as case labels in one switch without a duplicate-label compile error.
     */
    public static final int activity_main = 0x7f030026;
    public static final int activity_modify_password = 0x7f030027;
    public static final int activity_onsell_goods = 0x7f030028;
    public static final int activity_pass_word_guide = 0x7f030029;
    public static final int activity_register = 0x7f03002a;
    public static final int activity_sale_goods = 0x7f03002b;
    /**
     * activity_set_password precedes activity_settings because the underscore (0x5F) sorts before
     * the letter t; the same rule puts add_good_to_hot_activity before add_goods_to_hot_item and
     * activity_withdraw_point before activity_withdrawal.
     */
    public static final int activity_set_password = 0x7f03002c;
    public static final int activity_settings = 0x7f03002d;
    public static final int activity_shop_point = 0x7f03002e;
    public static final int activity_splash = 0x7f03002f;
    public static final int activity_store_info = 0x7f030030;
    public static final int activity_store_pictures = 0x7f030031;
    public static final int activity_success_submit_withdraw = 0x7f030032;
    public static final int activity_system_msg_details = 0x7f030033;
    public static final int activity_temple_goods_storage = 0x7f030034;
    public static final int activity_withdraw_point = 0x7f030035;
    public static final int activity_withdrawal = 0x7f030036;
    public static final int add_bankcard_layout = 0x7f030037;
    public static final int add_good_to_hot_activity = 0x7f030038;
    public static final int add_goods_to_hot_item = 0x7f030039;
    public static final int agg_loader_more_foot_view = 0x7f03003a;
    public static final int agg_ptr_default_header_view = 0x7f03003b;
    public static final int bank_card_edit_dialog = 0x7f03003c;
    public static final int bank_card_foot_view = 0x7f03003d;
    public static final int bank_card_list = 0x7f03003e;
    public static final int bank_card_list_item = 0x7f03003f;
    public static final int base_item_goods = 0x7f030040;
    public static final int capture_activity = 0x7f030041;
    public static final int carriage_item_goods = 0x7f030042;
    public static final int check_email_code = 0x7f030043;
    public static final int check_item_goods = 0x7f030044;
    public static final int child_account_list_item = 0x7f030045;
    public static final int child_category_view = 0x7f030046;
    public static final int child_category_width_90_view = 0x7f030047;
    public static final int choose_item_goods = 0x7f030048;
    /**
     * Digits sort before letters, so the common_2_ and common_3_ names come ahead of
     * common_base_dialog; within the 2 group, common_2_tab_and_viewpage_actvity precedes
     * common_2_tab_head because a comes before h.
     */
    public static final int common_2_tab_and_viewpage_actvity = 0x7f030049;
    public static final int common_2_tab_head = 0x7f03004a;
    public static final int common_3_tab_head = 0x7f03004b;
    public static final int common_base_dialog = 0x7f03004c;
    public static final int common_datetime = 0x7f03004d;
    public static final int common_dialog = 0x7f03004e;
    /**
     * Names are kept exactly as spelled here, common_loadding_view included; a field name is
     * resolved at compile time, so a reference spelled any other way fails to compile rather than
     * falling back to some default.
     */
    public static final int common_loadding_view = 0x7f03004f;
    public static final int common_search_view = 0x7f030050;
    public static final int create_child_account = 0x7f030051;
    public static final int cube_ptr_classic_default_header = 0x7f030052;
    public static final int cube_ptr_simple_loading = 0x7f030053;
    public static final int cube_views_load_more_default_footer = 0x7f030054;
    public static final int custom_toast = 0x7f030055;
    public static final int delete_child_account_pop = 0x7f030056;
    /**
     * The dialog_content_ entries form one contiguous run of seven values, 0x7f030057 through
     * 0x7f03005d, because names sharing a prefix sort next to each other.
     */
    public static final int dialog_content_buy_1_bring_1 = 0x7f030057;
    public static final int dialog_content_cancel_order = 0x7f030058;
    public static final int dialog_content_change_goods_price = 0x7f030059;
    public static final int dialog_content_change_goods_sale = 0x7f03005a;
    public static final int dialog_content_modify_goods_inventory = 0x7f03005b;
    public static final int dialog_content_promotioning = 0x7f03005c;
    public static final int dialog_content_second_buy = 0x7f03005d;
    public static final int dialog_input_get_code = 0x7f03005e;
    public static final int dialog_put_goods_online_of_storage = 0x7f03005f;
    public static final int dialog_putaway_goods = 0x7f030060;
    public static final int dialog_single_choice_item = 0x7f030061;
    public static final int feed_back_activity = 0x7f030062;
    public static final int footer_busy_time = 0x7f030063;
    public static final int forget_password_layout = 0x7f030064;
    /**
     * These three layouts differ only in their last word and sit at 0x7f030065, 0x7f030066 and
     * 0x7f030067; inserting another name between them in this numbering would shift the value of
     * every later field by one.
     */
    public static final int fragment_base_ptr_load_more_grid = 0x7f030065;
    public static final int fragment_base_ptr_load_more_list = 0x7f030066;
    public static final int fragment_base_ptr_load_more_null_divider_list = 0x7f030067;
    public static final int fragment_change_shop_state = 0x7f030068;
    public static final int fragment_change_store_phone = 0x7f030069;
    public static final int fragment_choose_goods_list_with_category = 0x7f03006a;
    public static final int fragment_coupon_main = 0x7f03006b;
    public static final int fragment_create_or_edit_goods = 0x7f03006c;
    public static final int fragment_employee_center = 0x7f03006d;
    public static final int fragment_function = 0x7f03006e;
    public static final int fragment_goods = 0x7f03006f;
    public static final int fragment_goods_detail = 0x7f030070;
    public static final int fragment_goods_inventory = 0x7f030071;
    public static final int fragment_goods_list_with_category = 0x7f030072;
    public static final int fragment_goods_storage = 0x7f030073;
    /**
     * A name that is a prefix of another sorts first, so fragment_home gets 0x7f030074 and
     * fragment_home_old the next value, 0x7f030075; item_rich_goods and item_rich_goods_in_home
     * below follow the same pattern at 0x7f0300a6 and 0x7f0300a7.
     */
    public static final int fragment_home = 0x7f030074;
    public static final int fragment_home_old = 0x7f030075;
    public static final int fragment_hot_sell_add_goods = 0x7f030076;
    public static final int fragment_hot_sell_list = 0x7f030077;
    public static final int fragment_hot_sell_sort_list = 0x7f030078;
    public static final int fragment_imageview = 0x7f030079;
    public static final int fragment_income_chart = 0x7f03007a;
    public static final int fragment_index_imageview = 0x7f03007b;
    public static final int fragment_industry_trends_detail = 0x7f03007c;
    public static final int fragment_market_income_chart = 0x7f03007d;
    public static final int fragment_my_center = 0x7f03007e;
    public static final int fragment_my_center_personal = 0x7f03007f;
    public static final int fragment_my_goods_list_with_category = 0x7f030080;
    public static final int fragment_my_goods_right_sort_list = 0x7f030081;
    public static final int fragment_notice_administation = 0x7f030082;
    public static final int fragment_order = 0x7f030083;
    public static final int fragment_scan_putaway_goods = 0x7f030084;
    public static final int fragment_select_order = 0x7f030085;
    public static final int fragment_self_pick_detail = 0x7f030086;
    public static final int fragment_service_area = 0x7f030087;
    public static final int fragment_set_shipping_fee = 0x7f030088;
    public static final int fragment_shop_open_time_change = 0x7f030089;
    public static final int fragment_shop_qr_code = 0x7f03008a;
    public static final int fragment_sign_order = 0x7f03008b;
    public static final int fragment_vp_tab = 0x7f03008c;
    public static final int fragment_webview = 0x7f03008d;
    public static final int general_empty_view = 0x7f03008e;
    public static final int has_grant_coupon_item = 0x7f03008f;
    public static final int header_busy_time = 0x7f030090;
    public static final int hot_item_goods = 0x7f030091;
    public static final int item_add_image = 0x7f030092;
    public static final int item_busy_time = 0x7f030093;
    public static final int item_child_account = 0x7f030094;
    public static final int item_choose_goods_category_list = 0x7f030095;
    public static final int item_complain = 0x7f030096;
    /**
     * item_deliver_info precedes item_deliveryman, at 0x7f030097 and 0x7f030098, because the
     * underscore sorts below y.
     */
    public static final int item_deliver_info = 0x7f030097;
    public static final int item_deliveryman = 0x7f030098;
    public static final int item_goods = 0x7f030099;
    public static final int item_goods_category = 0x7f03009a;
    public static final int item_goods_choose_category = 0x7f03009b;
    public static final int item_goods_home_function = 0x7f03009c;
    public static final int item_goods_image_detail = 0x7f03009d;
    public static final int item_goods_storage_category = 0x7f03009e;
    public static final int item_home_function = 0x7f03009f;
    public static final int item_image = 0x7f0300a0;
    public static final int item_imageview = 0x7f0300a1;
    public static final int item_industry_tends = 0x7f0300a2;
    public static final int item_marketing_cheats_article = 0x7f0300a3;
    public static final int item_normal_image_in_edit_goods = 0x7f0300a4;
    public static final int item_order = 0x7f0300a5;
    public static final int item_rich_goods = 0x7f0300a6;
    public static final int item_rich_goods_in_home = 0x7f0300a7;
    public static final int item_right_goods = 0x7f0300a8;
    public static final int item_right_goods_down = 0x7f0300a9;
    public static final int item_right_goods_sort = 0x7f0300aa;
    public static final int item_right_goods_up = 0x7f0300ab;
    public static final int item_right_goods_with_sort = 0x7f0300ac;
    public static final int item_select_order_to_sign = 0x7f0300ad;
    public static final int item_self_pick = 0x7f0300ae;
    public static final int item_self_pick_goods = 0x7f0300af;
    public static final int item_service_area = 0x7f0300b0;
    public static final int jpush_webview_layout = 0x7f0300b1;
    public static final int limit_time_buy = 0x7f0300b2;
    public static final int main_bottom_tab = 0x7f0300b3;
    public static final int main_simple_title_bar = 0x7f0300b4;
    public static final int modify_password_protection = 0x7f0300b5;
    /**
     * The seven multiselect_image_ entries run 0x7f0300b6 to 0x7f0300bc; item_published_grida
     * comes before the list_item_ names because i sorts before l.
     */
    public static final int multiselect_image_default = 0x7f0300b6;
    public static final int multiselect_image_filter_item_layout = 0x7f0300b7;
    public static final int multiselect_image_fragment = 0x7f0300b8;
    public static final int multiselect_image_item_published_grida = 0x7f0300b9;
    public static final int multiselect_image_list_item_camera = 0x7f0300ba;
    public static final int multiselect_image_list_item_folder = 0x7f0300bb;
    public static final int multiselect_image_list_item_image = 0x7f0300bc;
    public static final int my_center_share_dialog = 0x7f0300bd;
    public static final int my_goods_category_sale_head = 0x7f0300be;
    public static final int nav_right_btn_image = 0x7f0300bf;
    public static final int nav_right_btn_text = 0x7f0300c0;
    public static final int nopass_item_goods = 0x7f0300c1;
    /**
     * The eight notification_ entries run from 0x7f0300c2 to 0x7f0300c9 with no gap, the media
     * names first because m sorts before t.
     */
    public static final int notification_media_action = 0x7f0300c2;
    public static final int notification_media_cancel_action = 0x7f0300c3;
    public static final int notification_template_big_media = 0x7f0300c4;
    public static final int notification_template_big_media_narrow = 0x7f0300c5;
    public static final int notification_template_lines = 0x7f0300c6;
    public static final int notification_template_media = 0x7f0300c7;
    public static final int notification_template_part_chronometer = 0x7f0300c8;
    public static final int notification_template_part_time = 0x7f0300c9;
    public static final int order_confirm_result = 0x7f0300ca;
    /**
     * order_detail precedes the three longer names that extend it, giving order_detail 0x7f0300cb,
     * then goods_grid_item, goods_list and layout at 0x7f0300cc through 0x7f0300ce.
     */
    public static final int order_detail = 0x7f0300cb;
    public static final int order_detail_goods_grid_item = 0x7f0300cc;
    public static final int order_detail_goods_list = 0x7f0300cd;
    public static final int order_detail_layout = 0x7f0300ce;
    public static final int order_detail_listview_foot = 0x7f0300cf;
    public static final int order_detail_listview_head = 0x7f0300d0;
    public static final int order_detail_listview_item = 0x7f0300d1;
    public static final int order_detail_remain_time = 0x7f0300d2;
    public static final int order_hope_time = 0x7f0300d3;
    public static final int order_list_finish_cancle_item = 0x7f0300d4;
    public static final int order_list_item = 0x7f0300d5;
    public static final int order_list_item_goods_desc = 0x7f0300d6;
    public static final int order_tab_view = 0x7f0300d7;
    public static final int password_protection_set = 0x7f0300d8;
    public static final int pick_date_dialog = 0x7f0300d9;
    public static final int progress_dialog = 0x7f0300da;
    public static final int push_notice_view = 0x7f0300db;
    public static final int sale_dialog_content_view = 0x7f0300dc;
    public static final int sale_item_goods = 0x7f0300dd;
    public static final int scan_for_goods_activity = 0x7f0300de;
    public static final int search_title_bar = 0x7f0300df;
    public static final int search_title_with_fragment = 0x7f0300e0;
    public static final int select_dialog_item_material = 0x7f0300e1;
    public static final int select_dialog_multichoice_material = 0x7f0300e2;
    public static final int select_dialog_singlechoice_material = 0x7f0300e3;
    /**
     * service_area_add_button precedes set_safe_email because r sorts before t, the same
     * comparison that places fragment_service_area before fragment_set_shipping_fee.
     */
    public static final int service_area_add_button = 0x7f0300e4;
    public static final int set_safe_email = 0x7f0300e5;
    public static final int share_dialog = 0x7f0300e6;
    public static final int shop_point_list_item = 0x7f0300e7;
    public static final int simple_title_bar = 0x7f0300e8;
    public static final int simple_title_bar_btn = 0x7f0300e9;
    public static final int simple_title_btn_with_fragment = 0x7f0300ea;
    public static final int simple_title_with_fragment = 0x7f0300eb;
    public static final int support_simple_spinner_dropdown_item = 0x7f0300ec;
    public static final int system_msg_list_item = 0x7f0300ed;
    public static final int tv_layout = 0x7f0300ee;
    public static final int ucrop_activity_photobox = 0x7f0300ef;
    public static final int ucrop_controls = 0x7f0300f0;
    public static final int ucrop_layout_aspect_ratio = 0x7f0300f1;
    public static final int ucrop_layout_rotate_wheel = 0x7f0300f2;
    public static final int ucrop_layout_scale_wheel = 0x7f0300f3;
    public static final int ucrop_view = 0x7f0300f4;
    public static final int umeng_socialize_base_alert_dialog = 0x7f0300f5;
    public static final int umeng_socialize_base_alert_dialog_button = 0x7f0300f6;
    public static final int umeng_socialize_failed_load_page = 0x7f0300f7;
    public static final int umeng_socialize_full_alert_dialog = 0x7f0300f8;
    public static final int umeng_socialize_full_alert_dialog_item = 0x7f0300f9;
    public static final int umeng_socialize_full_curtain = 0x7f0300fa;
    public static final int umeng_socialize_oauth_dialog = 0x7f0300fb;
    public static final int umeng_socialize_post_share = 0x7f0300fc;
    public static final int umeng_socialize_shareboard_item = 0x7f0300fd;
    public static final int umeng_socialize_simple_spinner_item = 0x7f0300fe;
    public static final int umeng_socialize_titile_bar = 0x7f0300ff;
    /**
     * The eleven entries just above run from 0x7f0300f5 to 0x7f0300ff; position 256 is the first
     * that needs a third hex digit, so uvv_on_error_layout is 0x7f030100, and the lower half keeps
     * the 0x7f03 prefix unchanged only while positions stay below 0x10000.
     */
    public static final int uvv_on_error_layout = 0x7f030100;
    public static final int uvv_on_loading_layout = 0x7f030101;
    public static final int uvv_player_controller = 0x7f030102;
    /**
     * The last field is position 259, 0x7f030103 or 2130903299, so the class holds 260 constants
     * with no gaps or repeats; because readers compile these values in, changing any value here
     * leaves classes compiled earlier holding the old number until they are recompiled too.
     */
    public static final int video_item = 0x7f030103;
}
