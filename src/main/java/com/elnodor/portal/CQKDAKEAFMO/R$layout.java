/*
 * Maps each layout name to the int resource ID that platform calls such as
 * Activity.setContentView(int) and LayoutInflater.inflate(int, ViewGroup) accept, so code refers
 * to a layout by field rather than by raw number. Every field is a compile-time constant, so javac
 * copies its value into each class that reads it, and a changed value reaches only classes
 * compiled again afterwards. All IDs share the high half 0x7f03, and their low half rises by one
 * per field in declaration order. The class holds no mutable state, so no call order applies.
 */
package com.elnodor.portal.CQKDAKEAFMO;

/**
 * Final, with only static constants; nothing here is instantiated or changed at run time, and
 * callers read fields directly as R$layout.name.
 */
public final class R$layout {
    /**
     * Lowest ID in the class, with low half 0x0000, so activity_about is entry 0; each following
     * field adds one, e.g. activity_main at 0x7f030005 is entry 5.
     */
    public static final int activity_about=0x7f030000;
    public static final int activity_connect_us=0x7f030001;
    public static final int activity_exception_feedback=0x7f030002;
    public static final int activity_feedback=0x7f030003;
    public static final int activity_guide=0x7f030004;
    public static final int activity_main=0x7f030005;
    public static final int activity_maps_layout=0x7f030006;
    public static final int activity_news_list=0x7f030007;
    public static final int activity_posts_details=0x7f030008;
    public static final int activity_push_news_details=0x7f030009;
    public static final int activity_show_web_image=0x7f03000a;
    public static final int activity_tool=0x7f03000b;
    public static final int activity_train_query=0x7f03000c;
    public static final int activity_user_info=0x7f03000d;
    public static final int activity_user_login=0x7f03000e;
    public static final int activity_user_register=0x7f03000f;
    public static final int activity_weather=0x7f030010;
    public static final int activity_welcome=0x7f030011;
    public static final int app_update=0x7f030012;
    public static final int complete_details_layout=0x7f030013;
    public static final int complete_favorites_list_layout=0x7f030014;
    public static final int details_fragmeng_layout=0x7f030015;
    public static final int details_layout=0x7f030016;
    public static final int details_layout_title_bar=0x7f030017;
    public static final int favorites_layout_title_bar=0x7f030018;
    public static final int favorites_list_item=0x7f030019;
    public static final int favorites_list_layout=0x7f03001a;
    public static final int jyd_saoyisao=0x7f03001b;
    public static final int train_query_item=0x7f03001c;
    /**
     * The umeng_-prefixed IDs are ordinary layout IDs like the rest. A caller passes the int, not
     * the name, so a class compiled against these values keeps using the inlined numbers even if a
     * field here is renumbered.
     */
    public static final int umeng_bak_at_list=0x7f03001d;
    public static final int umeng_bak_at_list_item=0x7f03001e;
    public static final int umeng_bak_platform_item_simple=0x7f03001f;
    public static final int umeng_bak_platform_selector_dialog=0x7f030020;
    public static final int umeng_common_download_notification=0x7f030021;
    public static final int umeng_socialize_actionbar=0x7f030022;
    public static final int umeng_socialize_at_item=0x7f030023;
    public static final int umeng_socialize_at_overlay=0x7f030024;
    public static final int umeng_socialize_at_view=0x7f030025;
    public static final int umeng_socialize_base_alert_dialog=0x7f030026;
    public static final int umeng_socialize_base_alert_dialog_button=0x7f030027;
    public static final int umeng_socialize_bind_select_dialog=0x7f030028;
    public static final int umeng_socialize_comment_detail=0x7f030029;
    public static final int umeng_socialize_comment_detail_nomap=0x7f03002a;
    public static final int umeng_socialize_comment_item=0x7f03002b;
    public static final int umeng_socialize_comment_more=0x7f03002c;
    public static final int umeng_socialize_comment_view=0x7f03002d;
    public static final int umeng_socialize_composer_header=0x7f03002e;
    public static final int umeng_socialize_failed_load_page=0x7f03002f;
    public static final int umeng_socialize_full_alert_dialog=0x7f030030;
    public static final int umeng_socialize_full_alert_dialog_item=0x7f030031;
    public static final int umeng_socialize_full_curtain=0x7f030032;
    public static final int umeng_socialize_oauth_dialog=0x7f030033;
    public static final int umeng_socialize_post_comment=0x7f030034;
    public static final int umeng_socialize_post_comment_platform=0x7f030035;
    public static final int umeng_socialize_post_share=0x7f030036;
    /**
     * umeng_socialize_pull_to_refresh_header (0x37) and view_pull_to_refresh_head (0x73) are
     * separate layouts; nothing in this class links one to the other.
     */
    public static final int umeng_socialize_pull_to_refresh_header=0x7f030037;
    public static final int umeng_socialize_simple_spinner_item=0x7f030038;
    public static final int umeng_socialize_titile_bar=0x7f030039;
    public static final int umeng_socialize_ucenter=0x7f03003a;
    public static final int umeng_socialize_ucenter_platform_item=0x7f03003b;
    public static final int umeng_xp_banner=0x7f03003c;
    public static final int umeng_xp_clould_dialog=0x7f03003d;
    public static final int umeng_xp_component_back_bottom=0x7f03003e;
    public static final int umeng_xp_component_back_top=0x7f03003f;
    public static final int umeng_xp_component_flipper_content=0x7f030040;
    public static final int umeng_xp_component_focus_banner=0x7f030041;
    public static final int umeng_xp_component_foucused_app=0x7f030042;
    public static final int umeng_xp_container_banner=0x7f030043;
    public static final int umeng_xp_container_banner_more=0x7f030044;
    public static final int umeng_xp_download_dialog=0x7f030045;
    public static final int umeng_xp_download_dialog_landscape=0x7f030046;
    public static final int umeng_xp_floatdialog_content=0x7f030047;
    public static final int umeng_xp_full_screen_focus=0x7f030048;
    public static final int umeng_xp_full_screen_list=0x7f030049;
    public static final int umeng_xp_highlight_banner=0x7f03004a;
    public static final int umeng_xp_highlight_banner_more=0x7f03004b;
    public static final int umeng_xp_large_gallery=0x7f03004c;
    public static final int umeng_xp_normal_banner=0x7f03004d;
    public static final int umeng_xp_partners_banner=0x7f03004e;
    public static final int umeng_xp_partners_banner_grid_item=0x7f03004f;
    public static final int umeng_xp_recom_header=0x7f030050;
    public static final int umeng_xp_scroll_view_list=0x7f030051;
    public static final int umeng_xp_webview_landing_page=0x7f030052;
    /**
     * Fields are listed alphabetically by name (umeng_xp_webview_landing_page comes before
     * user_upload_photo), and the IDs follow that order. An ID seen in a log can therefore be
     * matched by reading its low half as a position in this list, e.g. 0x53 = 83 for
     * user_upload_photo.
     */
    public static final int user_upload_photo=0x7f030053;
    public static final int view_category_item=0x7f030054;
    public static final int view_default_title_bar=0x7f030055;
    public static final int view_favorite_list_item=0x7f030056;
    public static final int view_feedback_title_bar=0x7f030057;
    public static final int view_fragment_adbanner=0x7f030058;
    public static final int view_fragment_guide=0x7f030059;
    public static final int view_fragment_home=0x7f03005a;
    public static final int view_home_adbaner=0x7f03005b;
    public static final int view_home_advert_page_content=0x7f03005c;
    public static final int view_home_page_content=0x7f03005d;
    public static final int view_info_list=0x7f03005e;
    public static final int view_interacrion_default_title_bar=0x7f03005f;
    public static final int view_interaction_news_list_item=0x7f030060;
    public static final int view_label_list_item=0x7f030061;
    /**
     * The view_main_ fields take eleven consecutive IDs, 0x62 through 0x6c, only because their
     * shared prefix sorts them together; the numbers themselves carry no grouping.
     */
    public static final int view_main_bottom_bar=0x7f030062;
    public static final int view_main_content=0x7f030063;
    public static final int view_main_middle=0x7f030064;
    public static final int view_main_title_bar=0x7f030065;
    public static final int view_main_title_bar_second=0x7f030066;
    public static final int view_main_view_business=0x7f030067;
    public static final int view_main_view_home=0x7f030068;
    public static final int view_main_view_interaction=0x7f030069;
    public static final int view_main_view_search=0x7f03006a;
    public static final int view_main_view_special=0x7f03006b;
    public static final int view_main_view_treadlead=0x7f03006c;
    public static final int view_map_pop_layout=0x7f03006d;
    public static final int view_news_list_item=0x7f03006e;
    public static final int view_post_comment_list_item=0x7f03006f;
    public static final int view_posts_detail_title_bar=0x7f030070;
    public static final int view_posts_list=0x7f030071;
    public static final int view_pull_to_gird_head=0x7f030072;
    public static final int view_pull_to_refresh_head=0x7f030073;
    public static final int view_release_comment_popwindow=0x7f030074;
    public static final int view_release_post_popwindow=0x7f030075;
    public static final int view_sideslip_menu=0x7f030076;
    public static final int view_sideslip_menu_title_bar=0x7f030077;
    public static final int view_sildslip_menu_bottom=0x7f030078;
    public static final int view_slidslip_menu_top=0x7f030079;
    /**
     * Highest ID: low half 0x7a = 122, so the class holds 123 layout IDs, entries 0 through 122,
     * with none skipped.
     */
    public static final int weather_item=0x7f03007a;
}
