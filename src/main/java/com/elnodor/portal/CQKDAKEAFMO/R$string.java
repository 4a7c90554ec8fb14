/*
 * Maps each string resource name to the int ID that Context.getString(int), TextView.setText(int)
 * and similar platform calls resolve to text for the current configuration, so the text itself is
 * kept outside the code. Every field is a compile-time constant that javac inlines into readers,
 * so classes built against older values keep those values until they are compiled again. All IDs
 * share the high half 0x7f0a. Unlike the layout IDs, the values do not follow the alphabetical
 * order of the names, so a field's number cannot be worked out from its neighbours.
 */
package com.elnodor.portal.CQKDAKEAFMO;

/**
 * Static final ints only, with no instances and no mutable state; a field is used by passing its
 * value to a resource lookup.
 */
public final class R$string {
    /**
     * Names starting with uppercase UM sort before every lowercase name because the ordering is by
     * character code. That is why this block comes first, although its IDs, 0x7f0a00a0 to
     * 0x7f0a00d1, lie near the top of the range.
     */
    public static final int UMAppUpdate = 0x7f0a00ce;
    public static final int UMBreak_Network = 0x7f0a00c9;
    public static final int UMContentTooLong = 0x7f0a00a1;
    public static final int UMDeleteFeedback = 0x7f0a00b6;
    public static final int UMDeleteMsg = 0x7f0a00b8;
    public static final int UMDeleteThread = 0x7f0a00b4;
    public static final int UMDialog_InstallAPK = 0x7f0a00d1;
    public static final int UMEmptyFbNotAllowed = 0x7f0a00a0;
    /**
     * Each send-state label has its own ID in both the UMFbList_ListItem_State_ set and the
     * UMFb_Atom_State_ set, e.g. Fail is 0x7f0a00a4 in one and 0x7f0a00a5 in the other, so a
     * caller must take the label from the matching set.
     */
    public static final int UMFbList_ListItem_State_Fail = 0x7f0a00a4;
    public static final int UMFbList_ListItem_State_ReSend = 0x7f0a00a2;
    public static final int UMFbList_ListItem_State_Resending = 0x7f0a00a8;
    public static final int UMFbList_ListItem_State_Sending = 0x7f0a00a3;
    public static final int UMFb_Atom_State_Fail = 0x7f0a00a5;
    public static final int UMFb_Atom_State_Resend = 0x7f0a00a7;
    public static final int UMFb_Atom_State_Sending = 0x7f0a00a6;
    public static final int UMFeedbackContent = 0x7f0a00ad;
    public static final int UMFeedbackConversationTitle = 0x7f0a00ab;
    public static final int UMFeedbackGoBack = 0x7f0a00af;
    public static final int UMFeedbackGotIt = 0x7f0a00b0;
    public static final int UMFeedbackListTitle = 0x7f0a00aa;
    public static final int UMFeedbackSeeDetail = 0x7f0a00b1;
    public static final int UMFeedbackSummit = 0x7f0a00ae;
    public static final int UMFeedbackTitle = 0x7f0a00ac;
    public static final int UMFeedbackUmengTitle = 0x7f0a00a9;
    public static final int UMGprsCondition = 0x7f0a00cc;
    public static final int UMNewReplyAlertTitle = 0x7f0a00b3;
    public static final int UMNewReplyFlick = 0x7f0a00b9;
    public static final int UMNewReplyHint = 0x7f0a00bb;
    public static final int UMNewReplyTitle = 0x7f0a00ba;
    public static final int UMNewVersion = 0x7f0a00cb;
    public static final int UMNotNow = 0x7f0a00cf;
    public static final int UMResendFeedback = 0x7f0a00b7;
    public static final int UMToast_IsUpdating = 0x7f0a00d0;
    public static final int UMUpdateNow = 0x7f0a00cd;
    public static final int UMUpdateTitle = 0x7f0a00ca;
    public static final int UMViewFeedback = 0x7f0a00b5;
    public static final int UMViewThread = 0x7f0a00b2;
    /**
     * First lowercase name. From here the listing is alphabetical again while the values jump
     * around, e.g. about is 0x7f0a004f and the next field, app_action_dialog_no_network_cancel, is
     * 0x7f0a0096.
     */
    public static final int about = 0x7f0a004f;
    /**
     * The five app_action_dialog_no_network_ strings occupy 0x93 to 0x97 but are listed by name,
     * so title (0x93) appears last; their sequence comes from the values, not from the listing.
     */
    public static final int app_action_dialog_no_network_cancel = 0x7f0a0096;
    public static final int app_action_dialog_no_network_message = 0x7f0a0097;
    public static final int app_action_dialog_no_network_quit = 0x7f0a0094;
    public static final int app_action_dialog_no_network_setting = 0x7f0a0095;
    public static final int app_action_dialog_no_network_title = 0x7f0a0093;
    public static final int app_name = 0x7f0a003f;
    public static final int app_quit_cencel = 0x7f0a0090;
    public static final int app_quit_message = 0x7f0a0092;
    public static final int app_quit_ok = 0x7f0a008f;
    public static final int app_quit_title = 0x7f0a0091;
    public static final int back = 0x7f0a0056;
    public static final int bottom_bar_business = 0x7f0a0047;
    public static final int bottom_bar_home = 0x7f0a0044;
    public static final int bottom_bar_interact = 0x7f0a0046;
    public static final int bottom_bar_search = 0x7f0a0048;
    public static final int bottom_bar_special = 0x7f0a0045;
    public static final int business_circle = 0x7f0a005f;
    /**
     * cancel holds 0x7f0a0000, the lowest string ID, and finish holds 0x7f0a0001; cancel_text is a
     * distinct entry at 0x7f0a0054, so choosing between these similar names changes which text is
     * shown.
     */
    public static final int cancel = 0x7f0a0000;
    public static final int cancel_text = 0x7f0a0054;
    public static final int change = 0x7f0a0058;
    public static final int comfirm_release = 0x7f0a0055;
    public static final int comment = 0x7f0a005d;
    public static final int complete = 0x7f0a0057;
    public static final int connect_us = 0x7f0a004c;
    public static final int copyright_1 = 0x7f0a009e;
    public static final int copyright_2 = 0x7f0a009f;
    public static final int delect = 0x7f0a0051;
    public static final int douban = 0x7f0a0028;
    public static final int dropbox = 0x7f0a0032;
    public static final int edit = 0x7f0a0053;
    public static final int email = 0x7f0a0023;
    public static final int evernote = 0x7f0a002a;
    public static final int exception_feedback = 0x7f0a0085;
    public static final int exception_feedback_category = 0x7f0a0087;
    public static final int exception_feedback_commit = 0x7f0a0086;
    public static final int exception_feedback_declare = 0x7f0a008c;
    public static final int exception_feedback_declare_text = 0x7f0a008d;
    public static final int exception_feedback_email = 0x7f0a0088;
    public static final int exception_feedback_privacy = 0x7f0a008a;
    public static final int exception_feedback_summary = 0x7f0a0089;
    public static final int exception_feedback_system_data = 0x7f0a008b;
    public static final int facebook = 0x7f0a001f;
    public static final int favorites = 0x7f0a0049;
    public static final int feedback = 0x7f0a004e;
    public static final int feedback_hint = 0x7f0a0075;
    public static final int feedback_receiver = 0x7f0a0071;
    public static final int feedback_theme = 0x7f0a0072;
    public static final int feedback_you_email = 0x7f0a0073;
    public static final int feedback_you_tell = 0x7f0a0074;
    public static final int finish = 0x7f0a0001;
    public static final int flickr = 0x7f0a0030;
    public static final int foursquare = 0x7f0a002d;
    /**
     * Each *_client_inavailable field is a separate ID from the platform-named field it resembles,
     * e.g. qq is 0x7f0a002e and qq_client_inavailable is 0x7f0a0014; neither value is derived from
     * the other.
     */
    public static final int google_plus_client_inavailable = 0x7f0a0013;
    public static final int googleplus = 0x7f0a002c;
    public static final int imageContentDescription = 0x7f0a0041;
    public static final int input_search_content = 0x7f0a0040;
    public static final int instagram = 0x7f0a0034;
    public static final int instagram_client_inavailable = 0x7f0a0016;
    public static final int kaixin = 0x7f0a0022;
    public static final int line = 0x7f0a0038;
    public static final int line_client_inavailable = 0x7f0a0018;
    public static final int linkedin = 0x7f0a002b;
    public static final int list_friends = 0x7f0a0009;
    /**
     * The login_ and register_ fields are independent IDs even where their names partly match:
     * login_username is 0x7f0a007d and register_username is 0x7f0a0076.
     */
    public static final int login_password = 0x7f0a007e;
    public static final int login_username = 0x7f0a007d;
    public static final int look_at_path = 0x7f0a0050;
    public static final int menu_about = 0x7f0a0069;
    public static final int menu_check_update = 0x7f0a006b;
    public static final int menu_clear_data = 0x7f0a006d;
    public static final int menu_company_info = 0x7f0a0064;
    public static final int menu_connect_us = 0x7f0a0065;
    public static final int menu_feedback = 0x7f0a0066;
    public static final int menu_function_introduction = 0x7f0a006e;
    public static final int menu_map = 0x7f0a0067;
    public static final int menu_person_info = 0x7f0a006f;
    public static final int menu_share = 0x7f0a006a;
    public static final int menu_util_tools = 0x7f0a006c;
    public static final int mingdao = 0x7f0a0037;
    public static final int mingdao_share_content = 0x7f0a003b;
    public static final int multi_share = 0x7f0a0005;
    public static final int neteasemicroblog = 0x7f0a0027;
    public static final int news = 0x7f0a004a;
    public static final int no_favorite_tip_text = 0x7f0a0043;
    public static final int pinterest = 0x7f0a002f;
    public static final int pinterest_client_inavailable = 0x7f0a0015;
    public static final int posts_comment = 0x7f0a0083;
    public static final int posts_details = 0x7f0a0060;
    public static final int posts_fw = 0x7f0a0082;
    public static final int posts_origin = 0x7f0a0081;
    public static final int product_or_service = 0x7f0a004b;
    /**
     * pull_to_refresh (0x0b) and the pull_to_refresh_*_label fields (0x98 to 0x9b) are disjoint
     * groups; release_to_refresh and refreshing sit beside the first at 0x0c and 0x0d.
     */
    public static final int pull_to_refresh = 0x7f0a000b;
    public static final int pull_to_refresh_pull_label = 0x7f0a0098;
    public static final int pull_to_refresh_refreshing_label = 0x7f0a009a;
    public static final int pull_to_refresh_release_label = 0x7f0a0099;
    public static final int pull_to_refresh_tap_label = 0x7f0a009b;
    public static final int pull_to_refresh_update = 0x7f0a009c;
    public static final int qq = 0x7f0a002e;
    public static final int qq_client_inavailable = 0x7f0a0014;
    public static final int qrcode_description = 0x7f0a009d;
    public static final int qzone = 0x7f0a001b;
    public static final int refresh = 0x7f0a0059;
    public static final int refreshing = 0x7f0a000d;
    public static final int register_avatar = 0x7f0a007c;
    public static final int register_comfirm_password = 0x7f0a0078;
    public static final int register_email = 0x7f0a007a;
    public static final int register_nickname = 0x7f0a0079;
    public static final int register_password = 0x7f0a0077;
    public static final int register_phone = 0x7f0a007b;
    public static final int register_username = 0x7f0a0076;
    public static final int register_vip = 0x7f0a005e;
    public static final int release_comment = 0x7f0a005b;
    public static final int release_comment_hint = 0x7f0a0063;
    public static final int release_info = 0x7f0a005a;
    public static final int release_posts_hint = 0x7f0a0062;
    public static final int release_to_refresh = 0x7f0a000c;
    public static final int renren = 0x7f0a0021;
    public static final int required = 0x7f0a0070;
    public static final int search_result = 0x7f0a004d;
    public static final int select_one_plat_at_least = 0x7f0a0008;
    public static final int send = 0x7f0a0052;
    public static final int sending_crash_report = 0x7f0a008e;
    public static final int setting = 0x7f0a0068;
    public static final int shake2share = 0x7f0a000e;
    public static final int share = 0x7f0a0004;
    public static final int share_canceled = 0x7f0a0007;
    public static final int share_completed = 0x7f0a0006;
    public static final int share_failed = 0x7f0a000a;
    public static final int share_text = 0x7f0a005c;
    public static final int share_to = 0x7f0a0003;
    public static final int share_to_mingdao = 0x7f0a003c;
    public static final int share_to_qq = 0x7f0a003a;
    public static final int share_to_qzone = 0x7f0a0039;
    public static final int share_to_qzone_default = 0x7f0a003d;
    public static final int sharing = 0x7f0a0002;
    public static final int shortmessage = 0x7f0a0024;
    public static final int show_all_text = 0x7f0a0042;
    public static final int sinaweibo = 0x7f0a0019;
    public static final int sohumicroblog = 0x7f0a0025;
    public static final int sohusuishenkan = 0x7f0a0026;
    public static final int sorry = 0x7f0a0084;
    public static final int tencentweibo = 0x7f0a001a;
    public static final int tumblr = 0x7f0a0031;
    public static final int twitter = 0x7f0a0020;
    /**
     * The umeng_socialize_ and umeng_xp_ blocks use the top of the range, from 0xbc upward;
     * umeng_xp_failed_loading at 0x7f0a00dc is the highest string ID in the class.
     */
    public static final int umeng_socialize_back = 0x7f0a00be;
    public static final int umeng_socialize_comment = 0x7f0a00bd;
    public static final int umeng_socialize_friends = 0x7f0a00c0;
    /**
     * umeng_socialize_msg_hor, _min and _sec have descending IDs 0xc6, 0xc5 and 0xc4, the reverse
     * of their names' order.
     */
    public static final int umeng_socialize_msg_hor = 0x7f0a00c6;
    public static final int umeng_socialize_msg_min = 0x7f0a00c5;
    public static final int umeng_socialize_msg_sec = 0x7f0a00c4;
    public static final int umeng_socialize_near_At = 0x7f0a00bf;
    public static final int umeng_socialize_network_break_alert = 0x7f0a00bc;
    public static final int umeng_socialize_send = 0x7f0a00c1;
    public static final int umeng_socialize_tip_blacklist = 0x7f0a00c2;
    public static final int umeng_socialize_tip_loginfailed = 0x7f0a00c3;
    public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0a00c7;
    public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0a00c8;
    public static final int umeng_xp_action_browse = 0x7f0a00d4;
    public static final int umeng_xp_action_download = 0x7f0a00d5;
    public static final int umeng_xp_action_open = 0x7f0a00d3;
    public static final int umeng_xp_back = 0x7f0a00d9;
    public static final int umeng_xp_back_to_top = 0x7f0a00d7;
    public static final int umeng_xp_dowloadOrNot = 0x7f0a00db;
    public static final int umeng_xp_failed_loading = 0x7f0a00dc;
    public static final int umeng_xp_more = 0x7f0a00d8;
    public static final int umeng_xp_network_break_alert = 0x7f0a00d6;
    public static final int umeng_xp_size = 0x7f0a00d2;
    public static final int umeng_xp_title_info = 0x7f0a00da;
    public static final int use_login_button = 0x7f0a003e;
    public static final int user_login = 0x7f0a007f;
    public static final int user_register = 0x7f0a0080;
    public static final int vip_info = 0x7f0a0061;
    public static final int vkontakte = 0x7f0a0033;
    public static final int website = 0x7f0a0010;
    public static final int wechat = 0x7f0a001c;
    public static final int wechat_client_inavailable = 0x7f0a0012;
    public static final int wechatfavorite = 0x7f0a001e;
    public static final int wechatmoments = 0x7f0a001d;
    public static final int weibo_oauth_regiseter = 0x7f0a000f;
    public static final int weibo_upload_content = 0x7f0a0011;
    public static final int yixin = 0x7f0a0035;
    public static final int yixin_client_inavailable = 0x7f0a0017;
    public static final int yixinmoments = 0x7f0a0036;
    /**
     * Last field by name, yet its ID is 0x7f0a0029, which shows that a field's position in the
     * listing says nothing about the size of its value.
     */
    public static final int youdao = 0x7f0a0029;
}
