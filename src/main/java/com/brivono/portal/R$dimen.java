/*
 * Collects seventy-eight dimension resource identifiers whose values fill 2131165184 to 2131165261
 * with no gap. The constants are listed in name order, but related sizes sit together by value:
 * the padding and margin ladders, the title bar, the bottom bar and the result list blocks each
 * take a consecutive run. These identifiers share no value with R$attr, so passing one where an
 * attribute identifier is expected names a different resource.
 */
package com.brivono.portal;

public final class R$dimen {
    public static final int advert_text_padding = 2131165212;
    public static final int advert_text_size = 2131165211;
    /**
     * The bottom bar block runs from bottom_bar_height at 2131165233 to bottom_bar_item_padding at
     * 2131165236, with bottom_bar_shadow_height at 2131165235 between item height and item
     * padding.
     */
    public static final int bottom_bar_height = 2131165233;
    public static final int bottom_bar_item_height = 2131165234;
    public static final int bottom_bar_item_padding = 2131165236;
    public static final int bottom_bar_shadow_height = 2131165235;
    public static final int category_item_image_padding = 2131165240;
    public static final int category_item_text_size = 2131165241;
    public static final int connect_us_text_size = 2131165252;
    public static final int decult_spacing = 2131165254;
    /**
     * default_actionscontentview_actions_spacing (2131165187) and
     * default_actionscontentview_spacing (2131165186) are dimension identifiers, not the
     * R$attr.actions_spacing and R$attr.spacing attribute identifiers with similar names.
     */
    public static final int default_actionscontentview_actions_spacing = 2131165187;
    public static final int default_actionscontentview_spacing = 2131165186;
    public static final int default_advert_bar_height = 2131165214;
    public static final int default_bar_height = 2131165184;
    public static final int default_big_margin = 2131165197;
    public static final int default_big_padding = 2131165192;
    public static final int default_horizontal_spacing = 2131165188;
    public static final int default_little_margin = 2131165200;
    public static final int default_little_padding = 2131165195;
    /**
     * Paddings run default_padding 2131165191, then big, xbig, xxbig and little up to 2131165195,
     * and margins repeat that order from default_margin 2131165196 to default_little_margin
     * 2131165200, so each margin equals its matching padding plus 5.
     */
    public static final int default_margin = 2131165196;
    public static final int default_padding = 2131165191;
    public static final int default_spacing = 2131165190;
    public static final int default_vertical_spacing = 2131165189;
    public static final int default_xbig_margin = 2131165198;
    public static final int default_xbig_padding = 2131165193;
    public static final int default_xxbig_margin = 2131165199;
    public static final int default_xxbig_padding = 2131165194;
    /**
     * The defult_ entries (2131165203 to 2131165206) are separate identifiers from the default_
     * padding and margin entries; default_margin is 2131165196, while defult_margin is 2131165204.
     */
    public static final int defult_margin = 2131165204;
    public static final int defult_padding = 2131165205;
    public static final int defult_padding_and_margin = 2131165206;
    public static final int defult_text_padding = 2131165203;
    public static final int details_page_defult_image_height = 2131165237;
    public static final int exception_feedback_text_size = 2131165255;
    public static final int favorites_more_icon_margin_right = 2131165249;
    public static final int feedback_text_top_bottom_padding = 2131165239;
    public static final int home_menu_content_bar_height = 2131165215;
    public static final int home_menu_grid_view_spacing = 2131165218;
    public static final int home_menu_little_title = 2131165216;
    public static final int home_menu_name_text_size = 2131165217;
    public static final int home_menu_title_bar_text_top_bottom_padding = 2131165219;
    public static final int horizontal_spacing = 2131165201;
    public static final int list_result_item_image_padding = 2131165245;
    public static final int list_result_item_image_size = 2131165244;
    /**
     * The list_result_item sizes run consecutively from item padding at 2131165243 through image
     * size, image padding, text padding and title text size to summary text size at 2131165248.
     */
    public static final int list_result_item_padding = 2131165243;
    public static final int list_result_item_summary_text_size = 2131165248;
    public static final int list_result_item_text_padding = 2131165246;
    public static final int list_result_item_title_text_size = 2131165247;
    public static final int maps_layout_query_text_size = 2131165253;
    public static final int menu_item_height = 2131165208;
    public static final int menu_item_text_padding = 2131165210;
    public static final int menu_item_text_size = 2131165209;
    public static final int news_list_item_arrow_size = 2131165222;
    public static final int no_data_view_height = 2131165220;
    public static final int no_data_view_text_size = 2131165221;
    public static final int pull_to_refresh_last_update_text_size = 2131165251;
    public static final int pull_to_refresh_refresh_text_size = 2131165250;
    public static final int separator_line_height = 2131165185;
    public static final int shadow_line_width = 2131165242;
    public static final int support_slid_view_strip_width = 2131165207;
    public static final int text_defult_padding = 2131165238;
    /**
     * The six text font sizes run in rank order from text_first_font_size at 2131165256 to
     * text_sixth_font_size at 2131165261, so text_thrid_font_size sits at 2131165258, between
     * second and fourth.
     */
    public static final int text_fifth_font_size = 2131165260;
    public static final int text_first_font_size = 2131165256;
    public static final int text_fourth_font_size = 2131165259;
    public static final int text_second_font_size = 2131165257;
    public static final int text_sixth_font_size = 2131165261;
    public static final int text_thrid_font_size = 2131165258;
    public static final int title_bar_button_height = 2131165232;
    public static final int title_bar_button_text_size = 2131165230;
    public static final int title_bar_button_top_bottom_margin = 2131165231;
    /**
     * title_bar_height at 2131165223 opens a run of ten title bar sizes that ends with
     * title_bar_button_height at 2131165232.
     */
    public static final int title_bar_height = 2131165223;
    public static final int title_bar_icon_height = 2131165227;
    public static final int title_bar_icon_width = 2131165224;
    public static final int title_bar_shadow_height = 2131165228;
    public static final int title_bar_text_size = 2131165229;
    public static final int title_bar_view_margin = 2131165225;
    public static final int title_bar_view_padding = 2131165226;
    public static final int vertical_spacing = 2131165202;
    public static final int view_indicator_padding = 2131165213;
}
