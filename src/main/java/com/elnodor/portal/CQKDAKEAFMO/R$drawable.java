/*
 * Holds int constants that identify drawable resources for the Android resource system, in its
 * usual layout of one package byte, one type byte and a 16-bit entry index. Each value is 0x7f in
 * the top byte and 0x02 in the next, so the fields differ only in the low 16 bits. Those bits rise
 * by one down the list, from 0x0000 at a_0 to 0x016d at weather, which gives 366 entries with no
 * gaps. Every field is static final and set from a constant, so javac copies the number into each
 * class that reads it, and a changed value reaches only the callers that are recompiled. Nothing
 * here runs, holds mutable state or needs calls in any order.
 */
package com.elnodor.portal.CQKDAKEAFMO;

 /**
  * Being final, the class can't be subclassed. It declares only static constants, so an instance
  * would carry no data, and readers use the fields as R$drawable.name; these are the int ids that
  * Android calls such as Resources.getDrawable(int) take.
  */
 public  final class R$drawable {
/**
 * Entry index 0 is 0x7f020000 minus the shared base 0x7f020000. That base repeats through the
 * file, so any entry's index is its value minus 0x7f020000.
 */
public static final int a_0=0x7f020000;
public static final int a_1=0x7f020001;
/**
 * The list runs in character-code order of the names rather than numeric order, so a_10 comes
 * right after a_1 with entry 0x0002. A new name dropped into the middle while keeping the one-step
 * pattern would shift every later value by one.
 */
public static final int a_10=0x7f020002;
public static final int a_11=0x7f020003;
public static final int a_12=0x7f020004;
public static final int a_13=0x7f020005;
public static final int a_14=0x7f020006;
public static final int a_15=0x7f020007;
public static final int a_16=0x7f020008;
public static final int a_17=0x7f020009;
public static final int a_18=0x7f02000a;
public static final int a_19=0x7f02000b;
/**
 * a_2 lands at 0x0c = 12 because the ten names a_10 to a_19 (entries 2 to 11) sort between a_1 and
 * a_2: 0 for a_0, 1 for a_1, ten more, then 12.
 */
public static final int a_2=0x7f02000c;
public static final int a_20=0x7f02000d;
public static final int a_21=0x7f02000e;
public static final int a_22=0x7f02000f;
public static final int a_23=0x7f020010;
public static final int a_24=0x7f020011;
public static final int a_25=0x7f020012;
public static final int a_26=0x7f020013;
public static final int a_27=0x7f020014;
public static final int a_28=0x7f020015;
public static final int a_29=0x7f020016;
/**
 * Same pattern one level up: a_2 is 12, a_20 to a_29 take 13 to 22, so a_3 is 23 = 0x17.
 */
public static final int a_3=0x7f020017;
public static final int a_30=0x7f020018;
public static final int a_31=0x7f020019;
/**
 * a_3 is 23, and a_30 and a_31 are the only two-digit names that start with 3, at 24 and 25. So
 * a_4 gets 26 = 0x1a, and a_5 to a_9 follow at 27 to 31 with nothing in between.
 */
public static final int a_4=0x7f02001a;
public static final int a_5=0x7f02001b;
public static final int a_6=0x7f02001c;
public static final int a_7=0x7f02001d;
public static final int a_8=0x7f02001e;
/**
 * a_9 at 0x1f = 31 closes the a_ series of 32 names, a_0 to a_31.
 */
public static final int a_9=0x7f02001f;
/**
 * Entry 0x20 = 32 follows the 32 a_ names. action_barbg sorts after every a_ name because the
 * underscore (0x5f) is lower than the letter c (0x63).
 */
public static final int action_barbg=0x7f020020;
/**
 * The arrow_ names are zero-padded to three digits, so here character-code order matches numeric
 * order. arrow_001 to arrow_007 take 0x21 to 0x27 in a row, unlike the unpadded a_ series above.
 */
public static final int arrow_001=0x7f020021;
public static final int arrow_002=0x7f020022;
public static final int arrow_003=0x7f020023;
public static final int arrow_004=0x7f020024;
public static final int arrow_005=0x7f020025;
public static final int arrow_006=0x7f020026;
public static final int arrow_007=0x7f020027;
public static final int back=0x7f020028;
/**
 * back_p comes right after back because a name that is a prefix of another sorts before it, giving
 * 0x28 then 0x29.
 */
public static final int back_p=0x7f020029;
public static final int back_white=0x7f02002a;
public static final int big_indicator_off=0x7f02002b;
public static final int big_indicator_on=0x7f02002c;
public static final int black_back=0x7f02002d;
public static final int black_point=0x7f02002e;
public static final int business_nor=0x7f02002f;
public static final int business_pro=0x7f020030;
public static final int button_blue_color=0x7f020031;
public static final int button_red_color=0x7f020032;
public static final int camera=0x7f020033;
public static final int card_bg=0x7f020034;
public static final int collect=0x7f020035;
public static final int collect_p=0x7f020036;
public static final int collect_sel=0x7f020037;
public static final int comment_edittext_bg=0x7f020038;
public static final int connect_us_img=0x7f020039;
public static final int contents_nor=0x7f02003a;
public static final int contents_pro=0x7f02003b;
public static final int default_account_avatar=0x7f02003c;
public static final int default_bg=0x7f02003d;
/**
 * defult_image is entry 0x3e = 62. Readers look it up by that exact spelling, so renaming it means
 * changing each reference and, under the one-step pattern, the values around it.
 */
public static final int defult_image=0x7f02003e;
public static final int delete=0x7f02003f;
public static final int divider=0x7f020040;
public static final int drawer_shadow=0x7f020041;
public static final int exception=0x7f020042;
public static final int filter_category_bg=0x7f020043;
public static final int filter_category_bg_nor=0x7f020044;
public static final int filter_category_bg_pre=0x7f020045;
public static final int filter_price_bg=0x7f020046;
public static final int filter_price_bg_nor=0x7f020047;
public static final int filter_price_bg_pre=0x7f020048;
public static final int gray_point_bg=0x7f020049;
/**
 * guide1 to guide5 take the consecutive entries 0x4a to 0x4e, 74 to 78, with single digits so
 * their order is numeric.
 */
public static final int guide1=0x7f02004a;
public static final int guide2=0x7f02004b;
public static final int guide3=0x7f02004c;
public static final int guide4=0x7f02004d;
public static final int guide5=0x7f02004e;
public static final int home_nor=0x7f02004f;
public static final int home_pro=0x7f020050;
/**
 * ic_launcher and ic_pulltorefresh_arrow come before icon because '_' sorts below 'o', so icon
 * ends up at 0x53 = 83.
 */
public static final int ic_launcher=0x7f020051;
public static final int ic_pulltorefresh_arrow=0x7f020052;
public static final int icon=0x7f020053;
public static final int image_shadow=0x7f020054;
public static final int indicator_off=0x7f020055;
public static final int indicator_on=0x7f020056;
public static final int item_background_holo_light=0x7f020057;
/**
 * label_bg_001 to label_bg_007 repeat the zero-padded pattern at 0x58 to 0x5e, entries 88 to 94.
 */
public static final int label_bg_001=0x7f020058;
public static final int label_bg_002=0x7f020059;
public static final int label_bg_003=0x7f02005a;
public static final int label_bg_004=0x7f02005b;
public static final int label_bg_005=0x7f02005c;
public static final int label_bg_006=0x7f02005d;
public static final int label_bg_007=0x7f02005e;
public static final int left_block_nor=0x7f02005f;
public static final int left_block_pre=0x7f020060;
public static final int list_longpressed_holo=0x7f020061;
public static final int list_pressed_holo_light=0x7f020062;
public static final int list_selector_background_transition_holo_light=0x7f020063;
public static final int logo_email=0x7f020064;
public static final int logo_qq=0x7f020065;
public static final int logo_qzone=0x7f020066;
public static final int logo_shortmessage=0x7f020067;
public static final int logo_sinaweibo=0x7f020068;
public static final int logo_tencentweibo=0x7f020069;
public static final int logo_wechat=0x7f02006a;
public static final int logo_wechatfavorite=0x7f02006b;
public static final int logo_wechatmoments=0x7f02006c;
public static final int maps=0x7f02006d;
public static final int maps_nav_background=0x7f02006e;
public static final int mode_driving_bg=0x7f02006f;
public static final int mode_driving_off=0x7f020070;
public static final int mode_driving_on=0x7f020071;
public static final int mode_transit_bg=0x7f020072;
public static final int mode_transit_off=0x7f020073;
public static final int mode_transit_on=0x7f020074;
public static final int mode_walk_bg=0x7f020075;
public static final int mode_walk_off=0x7f020076;
public static final int mode_walk_on=0x7f020077;
public static final int more=0x7f020078;
/**
 * off at 0x79 = 121 and on at 0x7a = 122 sit next to each other only because no other name sorts
 * between them.
 */
public static final int off=0x7f020079;
public static final int on=0x7f02007a;
public static final int picture=0x7f02007b;
public static final int play=0x7f02007c;
public static final int pop=0x7f02007d;
public static final int qr=0x7f02007e;
public static final int qr_img=0x7f02007f;
public static final int qr_light=0x7f020080;
public static final int qrcode_scan_line=0x7f020081;
public static final int right_block_nor=0x7f020082;
public static final int right_block_pre=0x7f020083;
public static final int search_nor=0x7f020084;
public static final int search_pro=0x7f020085;
/**
 * The 22 selector_ names fill entries 0x86 to 0x9b (134 to 155). That count checks out: 155 − 134
 * + 1 = 22.
 */
public static final int selector_bottom_bar_text=0x7f020086;
public static final int selector_bottom_business_img=0x7f020087;
public static final int selector_bottom_contents_img=0x7f020088;
public static final int selector_bottom_home_img=0x7f020089;
public static final int selector_bottom_interact_img=0x7f02008a;
public static final int selector_bottom_search_img=0x7f02008b;
public static final int selector_filter_category_lose=0x7f02008c;
public static final int selector_filter_category_plus=0x7f02008d;
public static final int selector_filter_price_lose=0x7f02008e;
public static final int selector_filter_price_plus=0x7f02008f;
public static final int selector_login_button_img=0x7f020090;
public static final int selector_release_text_btn_color=0x7f020091;
public static final int selector_title_back=0x7f020092;
public static final int selector_title_bar_favorite=0x7f020093;
public static final int selector_title_bar_set=0x7f020094;
public static final int selector_title_bar_share=0x7f020095;
public static final int selector_title_bar_text_color=0x7f020096;
public static final int selector_title_bar_white_text_color=0x7f020097;
public static final int selector_treadlead_business=0x7f020098;
public static final int selector_treadlead_business_text=0x7f020099;
public static final int selector_treadlead_demend=0x7f02009a;
public static final int selector_treadlead_demend_text=0x7f02009b;
public static final int set=0x7f02009c;
public static final int set_p=0x7f02009d;
public static final int shadow=0x7f02009e;
public static final int share=0x7f02009f;
public static final int share_back_bg_white=0x7f0200a0;
public static final int share_p=0x7f0200a1;
public static final int side_shadow_bg=0x7f0200a2;
public static final int ssdk_oks_ptr_ptr=0x7f0200a3;
public static final int startup=0x7f0200a4;
public static final int submenu_normal=0x7f0200a5;
public static final int title_bar_button_background=0x7f0200a6;
public static final int tool_more=0x7f0200a7;
public static final int train=0x7f0200a8;
public static final int train_code=0x7f0200a9;
public static final int train_search=0x7f0200aa;
/**
 * The umeng_socialize_ prefix starts at 0xab = 171 and runs for 95 names, up to
 * umeng_socialize_x_button at 0x109 = 265, since 265 − 171 + 1 = 95.
 */
public static final int umeng_socialize_action_item_bg=0x7f0200ab;
public static final int umeng_socialize_action_like=0x7f0200ac;
public static final int umeng_socialize_action_personal_icon=0x7f0200ad;
public static final int umeng_socialize_action_personal_normal=0x7f0200ae;
public static final int umeng_socialize_action_personal_selected=0x7f0200af;
public static final int umeng_socialize_action_share_icon=0x7f0200b0;
public static final int umeng_socialize_action_share_normal=0x7f0200b1;
public static final int umeng_socialize_action_share_selected=0x7f0200b2;
public static final int umeng_socialize_action_unlike=0x7f0200b3;
public static final int umeng_socialize_actionbar_bg=0x7f0200b4;
public static final int umeng_socialize_at_button=0x7f0200b5;
public static final int umeng_socialize_at_label_bg=0x7f0200b6;
public static final int umeng_socialize_at_normal=0x7f0200b7;
public static final int umeng_socialize_at_search_bg=0x7f0200b8;
public static final int umeng_socialize_at_selected=0x7f0200b9;
public static final int umeng_socialize_bind_bg=0x7f0200ba;
public static final int umeng_socialize_bind_bt=0x7f0200bb;
public static final int umeng_socialize_bind_select_bg=0x7f0200bc;
public static final int umeng_socialize_button_blue=0x7f0200bd;
public static final int umeng_socialize_button_grey=0x7f0200be;
public static final int umeng_socialize_button_grey_blue=0x7f0200bf;
public static final int umeng_socialize_button_red=0x7f0200c0;
public static final int umeng_socialize_button_red_blue=0x7f0200c1;
public static final int umeng_socialize_button_white=0x7f0200c2;
public static final int umeng_socialize_button_white_blue=0x7f0200c3;
public static final int umeng_socialize_checked=0x7f0200c4;
public static final int umeng_socialize_comment_bg=0x7f0200c5;
public static final int umeng_socialize_comment_icon=0x7f0200c6;
public static final int umeng_socialize_comment_item_bg_shape=0x7f0200c7;
public static final int umeng_socialize_comment_normal=0x7f0200c8;
public static final int umeng_socialize_comment_selected=0x7f0200c9;
/**
 * umeng_socialize_commnet_header_bg follows umeng_socialize_comment_selected because the fifth
 * letters e and n compare e < n. The name is used as spelled, and its entry is 0xca = 202.
 */
public static final int umeng_socialize_commnet_header_bg=0x7f0200ca;
public static final int umeng_socialize_default_avatar=0x7f0200cb;
public static final int umeng_socialize_divider_line=0x7f0200cc;
public static final int umeng_socialize_douban_off=0x7f0200cd;
public static final int umeng_socialize_douban_on=0x7f0200ce;
public static final int umeng_socialize_fetch_image=0x7f0200cf;
public static final int umeng_socialize_fetch_image_disabled=0x7f0200d0;
public static final int umeng_socialize_fetch_location=0x7f0200d1;
public static final int umeng_socialize_fetch_location_disabled=0x7f0200d2;
public static final int umeng_socialize_gmail=0x7f0200d3;
public static final int umeng_socialize_input_bar=0x7f0200d4;
public static final int umeng_socialize_light_bar_bg=0x7f0200d5;
public static final int umeng_socialize_light_bar_bg_pad=0x7f0200d6;
public static final int umeng_socialize_location_grey=0x7f0200d7;
public static final int umeng_socialize_location_ic=0x7f0200d8;
public static final int umeng_socialize_location_mark=0x7f0200d9;
public static final int umeng_socialize_location_off=0x7f0200da;
public static final int umeng_socialize_location_on=0x7f0200db;
public static final int umeng_socialize_nav_bar_bg=0x7f0200dc;
public static final int umeng_socialize_nav_bar_bg_pad=0x7f0200dd;
public static final int umeng_socialize_oauth_check=0x7f0200de;
public static final int umeng_socialize_oauth_check_off=0x7f0200df;
public static final int umeng_socialize_oauth_check_on=0x7f0200e0;
public static final int umeng_socialize_pulltorefresh_arrow=0x7f0200e1;
public static final int umeng_socialize_pv=0x7f0200e2;
public static final int umeng_socialize_qq_login=0x7f0200e3;
public static final int umeng_socialize_qzone_off=0x7f0200e4;
public static final int umeng_socialize_qzone_on=0x7f0200e5;
public static final int umeng_socialize_renren_off=0x7f0200e6;
public static final int umeng_socialize_renren_on=0x7f0200e7;
public static final int umeng_socialize_search_icon=0x7f0200e8;
public static final int umeng_socialize_shape_bt=0x7f0200e9;
public static final int umeng_socialize_shape_cyan=0x7f0200ea;
public static final int umeng_socialize_shape_hollow_grey=0x7f0200eb;
public static final int umeng_socialize_shape_red=0x7f0200ec;
public static final int umeng_socialize_shape_solid_black=0x7f0200ed;
public static final int umeng_socialize_shape_solid_grey=0x7f0200ee;
public static final int umeng_socialize_shape_yellow=0x7f0200ef;
public static final int umeng_socialize_share_to_button=0x7f0200f0;
public static final int umeng_socialize_share_transparent_corner=0x7f0200f1;
public static final int umeng_socialize_sidebar_normal=0x7f0200f2;
public static final int umeng_socialize_sidebar_selected=0x7f0200f3;
public static final int umeng_socialize_sidebar_selector=0x7f0200f4;
public static final int umeng_socialize_sina_off=0x7f0200f5;
public static final int umeng_socialize_sina_on=0x7f0200f6;
public static final int umeng_socialize_slate_bg=0x7f0200f7;
public static final int umeng_socialize_sms=0x7f0200f8;
public static final int umeng_socialize_title_back_bt=0x7f0200f9;
public static final int umeng_socialize_title_back_bt_normal=0x7f0200fa;
public static final int umeng_socialize_title_back_bt_selected=0x7f0200fb;
public static final int umeng_socialize_title_right_bt=0x7f0200fc;
public static final int umeng_socialize_title_right_bt_normal=0x7f0200fd;
public static final int umeng_socialize_title_right_bt_selected=0x7f0200fe;
public static final int umeng_socialize_title_tab_button_left=0x7f0200ff;
public static final int umeng_socialize_title_tab_button_right=0x7f020100;
public static final int umeng_socialize_title_tab_left_normal=0x7f020101;
public static final int umeng_socialize_title_tab_left_pressed=0x7f020102;
public static final int umeng_socialize_title_tab_right_normal=0x7f020103;
public static final int umeng_socialize_title_tab_right_pressed=0x7f020104;
public static final int umeng_socialize_tx_off=0x7f020105;
public static final int umeng_socialize_tx_on=0x7f020106;
public static final int umeng_socialize_ucenter_hbg=0x7f020107;
public static final int umeng_socialize_window_shadow_pad=0x7f020108;
public static final int umeng_socialize_x_button=0x7f020109;
/**
 * umeng_strock_bg_1 at 0x10a = 266 sorts after the umeng_socialize_ group because 't' is higher
 * than 'o' at the seventh character.
 */
public static final int umeng_strock_bg_1=0x7f02010a;
public static final int umeng_strock_bg_high_light=0x7f02010b;
/**
 * The umeng_xp_ prefix begins at 0x10c = 268 and runs for 94 names, to umeng_xp_zhanwei at 0x169 =
 * 361 (361 − 268 + 1 = 94).
 */
public static final int umeng_xp_ad_action_bg=0x7f02010c;
public static final int umeng_xp_ad_action_bg_clicked=0x7f02010d;
public static final int umeng_xp_ad_action_bg_selector=0x7f02010e;
public static final int umeng_xp_ad_action_browse=0x7f02010f;
public static final int umeng_xp_ad_action_browse_clicked=0x7f020110;
public static final int umeng_xp_ad_action_browse_selector=0x7f020111;
public static final int umeng_xp_ad_action_download=0x7f020112;
public static final int umeng_xp_ad_action_download_clicked=0x7f020113;
public static final int umeng_xp_ad_action_download_selector=0x7f020114;
public static final int umeng_xp_ad_action_open=0x7f020115;
public static final int umeng_xp_ad_action_open_clicked=0x7f020116;
public static final int umeng_xp_ad_action_open_selector=0x7f020117;
public static final int umeng_xp_ad_action_phone=0x7f020118;
public static final int umeng_xp_ad_action_phone_clicked=0x7f020119;
public static final int umeng_xp_ad_action_phone_selector=0x7f02011a;
public static final int umeng_xp_back=0x7f02011b;
public static final int umeng_xp_back_button=0x7f02011c;
public static final int umeng_xp_back_button_normal=0x7f02011d;
public static final int umeng_xp_back_button_selected=0x7f02011e;
public static final int umeng_xp_back_click=0x7f02011f;
public static final int umeng_xp_banner_grey=0x7f020120;
public static final int umeng_xp_btn_gradient_dark_grey=0x7f020121;
public static final int umeng_xp_btn_gradient_grey=0x7f020122;
public static final int umeng_xp_button_cancel=0x7f020123;
public static final int umeng_xp_button_cancel_click=0x7f020124;
public static final int umeng_xp_button_cancel_selector=0x7f020125;
public static final int umeng_xp_button_download=0x7f020126;
public static final int umeng_xp_button_download_click=0x7f020127;
public static final int umeng_xp_button_download_selector=0x7f020128;
public static final int umeng_xp_container_banner_background_selector=0x7f020129;
public static final int umeng_xp_darkbg=0x7f02012a;
public static final int umeng_xp_detail=0x7f02012b;
/**
 * umeng_xp_detail365 sits between umeng_xp_detail and umeng_xp_detail_bg because the digit '3'
 * (0x33) sorts below '_' (0x5f), giving 0x12b, 0x12c and 0x12d.
 */
public static final int umeng_xp_detail365=0x7f02012c;
public static final int umeng_xp_detail_bg=0x7f02012d;
public static final int umeng_xp_download_dialog_bg=0x7f02012e;
public static final int umeng_xp_download_dialog_close=0x7f02012f;
public static final int umeng_xp_download_dialog_close_clicked=0x7f020130;
public static final int umeng_xp_download_dialog_close_selector=0x7f020131;
public static final int umeng_xp_download_gradient_grey=0x7f020132;
public static final int umeng_xp_gradient_grey=0x7f020133;
public static final int umeng_xp_gradient_grey1=0x7f020134;
public static final int umeng_xp_gradient_grey2=0x7f020135;
public static final int umeng_xp_handler_rc=0x7f020136;
public static final int umeng_xp_highlight_banner_background_selector=0x7f020137;
public static final int umeng_xp_highlight_banner_bg=0x7f020138;
public static final int umeng_xp_highlight_footview_dashed_line=0x7f020139;
public static final int umeng_xp_highlight_footview_loading=0x7f02013a;
public static final int umeng_xp_highlight_item_bg=0x7f02013b;
public static final int umeng_xp_highlight_item_bg_clicked=0x7f02013c;
public static final int umeng_xp_highlight_item_bg_selector=0x7f02013d;
public static final int umeng_xp_horizontal_divider=0x7f02013e;
public static final int umeng_xp_icon_background=0x7f02013f;
public static final int umeng_xp_icon_background_clicked=0x7f020140;
public static final int umeng_xp_icon_background_selector=0x7f020141;
public static final int umeng_xp_kaijuan_bg=0x7f020142;
public static final int umeng_xp_large_gallery_item_bg=0x7f020143;
public static final int umeng_xp_link_radius_shape=0x7f020144;
public static final int umeng_xp_list_item_text_selector=0x7f020145;
public static final int umeng_xp_loading=0x7f020146;
public static final int umeng_xp_loading_seek=0x7f020147;
public static final int umeng_xp_more_bottom=0x7f020148;
public static final int umeng_xp_more_top=0x7f020149;
public static final int umeng_xp_normal_banner_background_selector=0x7f02014a;
public static final int umeng_xp_point_normal=0x7f02014b;
public static final int umeng_xp_point_selected=0x7f02014c;
public static final int umeng_xp_progressbar=0x7f02014d;
public static final int umeng_xp_radius_shape=0x7f02014e;
public static final int umeng_xp_recommend_titile_bg=0x7f02014f;
public static final int umeng_xp_recoright=0x7f020150;
public static final int umeng_xp_seek=0x7f020151;
public static final int umeng_xp_seek_bg=0x7f020152;
public static final int umeng_xp_selector_back=0x7f020153;
public static final int umeng_xp_selector_cancel=0x7f020154;
public static final int umeng_xp_selector_download=0x7f020155;
public static final int umeng_xp_shape_gradient_blue=0x7f020156;
public static final int umeng_xp_shape_gradient_blue_container=0x7f020157;
public static final int umeng_xp_shape_gradient_blue_v2=0x7f020158;
public static final int umeng_xp_shape_gradient_gray_stroke=0x7f020159;
public static final int umeng_xp_shape_gradient_grey_0=0x7f02015a;
public static final int umeng_xp_shape_gradient_grey_1=0x7f02015b;
public static final int umeng_xp_shape_gradient_grey_2=0x7f02015c;
public static final int umeng_xp_shape_gradient_grey_3=0x7f02015d;
public static final int umeng_xp_shape_gradient_grey_4=0x7f02015e;
public static final int umeng_xp_shape_gradient_grey_5=0x7f02015f;
/**
 * No umeng_xp_shape_gradient_grey_6 exists, yet the values don't skip: _5 is 0x15f and _7 is
 * 0x160. A gap in the name numbering never leaves a gap in the entries.
 */
public static final int umeng_xp_shape_gradient_grey_7=0x7f020160;
/**
 * _list comes after _7 because any lowercase letter sorts above any digit, giving entry 0x161 =
 * 353.
 */
public static final int umeng_xp_shape_gradient_grey_list=0x7f020161;
public static final int umeng_xp_shape_grey=0x7f020162;
public static final int umeng_xp_standalone_bg=0x7f020163;
public static final int umeng_xp_strock_bg_1=0x7f020164;
public static final int umeng_xp_vertical_divider=0x7f020165;
public static final int umeng_xp_x_button=0x7f020166;
public static final int umeng_xp_x_button_clicked=0x7f020167;
public static final int umeng_xp_x_button_selector=0x7f020168;
public static final int umeng_xp_zhanwei=0x7f020169;
/**
 * update_new_bg at 0x16a = 362 follows the umeng_ names because 'p' sorts above 'm' at the second
 * character.
 */
public static final int update_new_bg=0x7f02016a;
public static final int user_nor=0x7f02016b;
public static final int user_pro=0x7f02016c;
/**
 * weather is the last entry at 0x16d = 365, so the file holds 366 ids. Under the same pattern, a
 * name sorting after it would take 0x7f02016e.
 */
public static final int weather=0x7f02016d;
 }
