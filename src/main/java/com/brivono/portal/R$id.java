/*
 * Assigns eighty-six view identifiers whose values fill 2131034112 to 2131034197 with no gap,
 * listed in name order. Values cluster by screen region: the feedback form fields, the bottom bar
 * buttons and labels, the result list item parts, the pull-to-refresh header and the menu entries
 * each take a consecutive run. Several names also appear in other resource classes with different
 * values, so the class in a reference decides which resource is meant.
 */
package com.brivono.portal;

public final class R$id {
    public static final int about_product_name = 2131034118;
    public static final int about_product_version = 2131034119;
    public static final int about_scroll_container = 2131034115;
    public static final int actions_width = 2131034113;
    public static final int adbanner_img = 2131034155;
    public static final int advert_indicator = 2131034158;
    public static final int advert_title = 2131034157;
    /**
     * Each bottom bar label follows its button by one: phone_btn 2131034163 then
     * bottom_bar_text_phone 2131034164, mail_btn 2131034165 then bottom_bar_text_email 2131034166,
     * and likewise for maps and search up to 2131034170.
     */
    public static final int bottom_bar_text_email = 2131034166;
    public static final int bottom_bar_text_map = 2131034168;
    public static final int bottom_bar_text_phone = 2131034164;
    public static final int bottom_bar_text_search = 2131034170;
    public static final int category_item_image = 2131034149;
    public static final int category_item_name = 2131034150;
    public static final int companyInfo = 2131034121;
    public static final int connect_us_content = 2131034123;
    public static final int connect_us_image = 2131034122;
    public static final int copyright_info = 2131034120;
    public static final int ev = 2131034178;
    /**
     * The exception feedback views run from the commit button at 2131034125 through mail and
     * content to the reason summary at 2131034128.
     */
    public static final int exception_feedback_commit_btn = 2131034125;
    public static final int exception_feedback_content = 2131034127;
    public static final int exception_feedback_mail = 2131034126;
    public static final int exception_feedback_reason_summary = 2131034128;
    public static final int favorite_btn = 2131034174;
    public static final int feedback_title_bar = 2131034129;
    public static final int go_back = 2131034124;
    public static final int guidepage_view = 2131034144;
    /**
     * The pull-to-refresh header parts run from head_contentLayout at 2131034184 through tip_text,
     * the arrow, the progress bar and the tips text to head_lastUpdatedTextView at 2131034189.
     */
    public static final int head = 2131034177;
    public static final int head_arrowImageView = 2131034186;
    public static final int head_contentLayout = 2131034184;
    public static final int head_lastUpdatedTextView = 2131034189;
    public static final int head_progressBar = 2131034187;
    public static final int head_tipsTextView = 2131034188;
    public static final int hidecontent = 2131034171;
    public static final int home_content_pager = 2131034176;
    public static final int home_horizontial_list = 2131034175;
    public static final int icon_info = 2131034116;
    public static final int imageView1 = 2131034117;
    public static final int indicator = 2131034145;
    public static final int item_click_view = 2131034151;
    public static final int label_tv = 2131034162;
    /**
     * The result list item parts run image container 2131034179, image, enter indicator and title,
     * then summary at 2131034183.
     */
    public static final int list_result_item_enter_indicator = 2131034181;
    public static final int list_result_item_image = 2131034180;
    public static final int list_result_item_image_container = 2131034179;
    public static final int list_result_item_summary = 2131034183;
    public static final int list_result_item_title = 2131034182;
    public static final int loading_progressbar = 2131034147;
    public static final int mail_btn = 2131034165;
    public static final int main_body = 2131034172;
    public static final int main_layout = 2131034146;
    public static final int maps_btn = 2131034167;
    /**
     * These menu_ view identifiers differ from the R$string entries with matching names;
     * menu_about is 2131034190 here but 2131230744 in R$string.
     */
    public static final int menu_about = 2131034190;
    public static final int menu_btn = 2131034173;
    public static final int menu_check_update = 2131034192;
    public static final int menu_clear_data = 2131034194;
    public static final int menu_company_info_tv = 2131034195;
    public static final int menu_connect_us_tv = 2131034196;
    public static final int menu_feedback_tv = 2131034197;
    public static final int menu_function_introduction = 2131034193;
    public static final int menu_share = 2131034191;
    public static final int no_exsit_content_text = 2131034161;
    public static final int no_exsit_content_view = 2131034160;
    public static final int pb = 2131034148;
    public static final int phone_btn = 2131034163;
    public static final int receiver = 2131034132;
    public static final int receiver_tab = 2131034131;
    /**
     * The feedback form repeats a three-value pattern of marker, tab, then field: required0
     * 2131034133, theme_tab 2131034134, theme 2131034135, then required1 2131034136 leads
     * you_email_tab and you_email, while required at 2131034130 leads receiver_tab and receiver.
     */
    public static final int required = 2131034130;
    public static final int required0 = 2131034133;
    public static final int required1 = 2131034136;
    public static final int required2 = 2131034139;
    public static final int required3 = 2131034142;
    public static final int result_list = 2131034159;
    /**
     * right_offset and actions_width hold the two lowest values, 2131034112 and 2131034113.
     */
    public static final int right_offset = 2131034112;
    public static final int search_btn = 2131034169;
    public static final int send = 2131034154;
    public static final int shadow = 2131034152;
    public static final int slidingAdvertBanner = 2131034156;
    public static final int suggest_input = 2131034143;
    public static final int theme = 2131034135;
    public static final int theme_tab = 2131034134;
    public static final int tip_text = 2131034185;
    public static final int titleName = 2131034153;
    public static final int titlebar = 2131034114;
    public static final int you_email = 2131034138;
    public static final int you_email_tab = 2131034137;
    public static final int you_tell = 2131034141;
    public static final int you_tell_tab = 2131034140;
}
