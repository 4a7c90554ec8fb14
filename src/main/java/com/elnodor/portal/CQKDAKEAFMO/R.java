package com.elnodor.portal.CQKDAKEAFMO;

/**
 * Wrapper class for the Android resources compiled with the application
 */
public final class R {

    /**
     * Wrapper class for the anim resources.
     */
    public static final class anim {

        /**
         * Action bar hide animation.
         */
        public static final int actionbar_hide_anim = 0x7f040000;

        /**
         * Action bar show animation.
         */
        public static final int actionbar_show_anim = 0x7f040001;

        /**
         * Activity close animation.
         */
        public static final int activity_close_enter = 0x7f040002;

        /**
         * Activity aliph animation.
         */
        public static final int activity_exit_aliph_anim = 0x7f040003;

        /**
         * Activity exit animation.
         */
        public static final int activity_exit_anim = 0x7f040004;

        /**
         * Activity open animation.
         */
        public static final int activity_open_enter = 0x7f040005;

        /**
         * Fade animation.
         */
        public static final int fade_enlarge = 0x7f040006;

        /**
         * PopWindow in animation.
         */
        public static final int popwindow_in_anim = 0x7f040007;

        /**
         * Umeng fade in animation.
         */
        public static final int umeng_socialize_fade_in = 0x7f040008;

        /**
         * Umeng fade out animation.
         */
        public static final int umeng_socialize_fade_out = 0x7f040009;

        /**
         * Umeng slide in from bottom.
         */
        public static final int umeng_socialize_slide_in_from_bottom = 0x7f04000a;

        /**
         * Umeng slide out from bottom.
         */
        public static final int umeng_socialize_slide_out_from_bottom = 0x7f04000b;

        /**
         * Umeng xp fade in.
         */
        public static final int umeng_xp_fade_in = 0x7f04000c;

        /**
         * Umeng xp fade out.
         */
        public static final int umeng_xp_fade_out = 0x7f04000d;

        /**
         * Umeng xp large gallery in.
         */
        public static final int umeng_xp_large_gallery_in = 0x7f04000e;

        /**
         * Umeng xp progress bar.
         */
        public static final int umeng_xp_progressbar = 0x7f04000f;

        /**
         * Umeng xp push down out
         */
        public static final int umeng_xp_push_down_out = 0x7f040010;

        /**
         * Umeng xp push up in
         */
        public static final int umeng_xp_push_up_in = 0x7f040011;

        /**
         * Umeng xp push up out
         */
        public static final int umeng_xp_push_up_out = 0x7f040012;

        /**
         * Umeng xp slide in from bottom
         */
        public static final int umeng_xp_slide_in_from_bottom = 0x7f040013;

        /**
         * Umeng xp slide in from left
         */
        public static final int umeng_xp_slide_in_from_left = 0x7f040014;

        /**
         * Umeng xp slide in from right
         */
        public static final int umeng_xp_slide_in_from_right = 0x7f040015;

        /**
         * Umeng xp slide in from top
         */
        public static final int umeng_xp_slide_in_from_top = 0x7f040016;

        /**
         * Umeng xp slide out from bottom
         */
        public static final int umeng_xp_slide_out_from_bottom = 0x7f040017;

        /**
         * Umeng xp slide out from left
         */
        public static final int umeng_xp_slide_out_from_left = 0x7f040018;

        /**
         * Umeng xp slide out from right
         */
        public static final int umeng_xp_slide_out_from_right = 0x7f040019;

        /**
         * Umeng xp slide out from top
         */
        public static final int umeng_xp_slide_out_from_top = 0x7f04001a;

        /**
         * Umeng xp zoom in
         */
        public static final int umeng_xp_zoom_in = 0x7f04001b;

        /**
         * Umeng xp zoom out
         */
        public static final int umeng_xp_zoom_out = 0x7f04001c;
    }

    public static final class array {

        /**
         * Umeng age list.
         */
        public static final int UMageList = 0x7f0c0000;

        /**
         * Umeng gender list
         */
        public static final int UMgenderList = 0x7f0c0001;
    }

    public static final class attr {

        /**
         * Actions layout.
         */
        public static final int actions_layout = 0x7f010003;

        /**
         * Actions spacing.
         */
        public static final int actions_spacing = 0x7f010002;

        /**
         * Content layout
         */
        public static final int content_layout = 0x7f010004;

        /**
         * Shadow drawable.
         */
        public static final int shadow_drawable = 0x7f010005;

        /**
         * Shadow width
         */
        public static final int shadow_width = 0x7f010006;

        /**
         * Spacing.
         */
        public static final int spacing = 0x7f010001;

        /**
         * Spacing type.
         */
        public static final int spacing_type = 0x7f010000;

        /**
         * Hide content layout.
         */
        public static final int hide_content_layout = 0x7f01000a;

        /**
         * Hide footer layout.
         */
        public static final int hide_footer_layout = 0x7f01000b;

        /**
         * Hide header layout.
         */
        public static final int hide_header_layout = 0x7f010009;

        /**
         * Hide header spacing.
         */
        public static final int hide_header_spacing = 0x7f010008;

        /**
         * Hide spacing.
         */
        public static final int hide_spacing = 0x7f010007;

        /**
         * Hide shadow drawable.
         */
        public static final int hide_shadow_drawable = 0x7f01000c;

        /**
         * Hide shadow width.
         */
        public static final int hide_shadow_width = 0x7f01000d;
    }

    public static final class color {

        /**
         * Gray bar color.
         */
        public static final int bar_gray = 0x7f080019;

        /**
         * Pager background color.
         */
        public static final int bg_pager = 0x7f08002a;

        /**
         * Black color.
         */
        public static final int black = 0x7f080002;

        /**
         * Translucent black.
         */
        public static final int black_translucence = 0x7f080005;

        /**
         * Bottom bar text normal color.
         */
        public static final int bottom_text_normal_color = 0x7f080013;

        /**
         * Bottom bar text pressed color.
         */
        public static final int bottom_text_pressed_color = 0x7f080012;

        /**
         * Default back ground color.
         */
        public static final int def_background = 0x7f080007;

        /**
         * Default color for text gray.
         */
        public static final int defalut_gray_text = 0x7f080000;

        /**
         * Default color
         */
        public static final int default_color = 0x7f080018;

        /**
         * Divider color.
         */
        public static final int divider_color = 0x7f080022;

        /**
         * Gray color
         */
        public static final int gray = 0x7f080003;

        /**
         * Gray background
         */
        public static final int gray_background = 0x7f080024;

        /**
         * Gray devide
         */
        public static final int gray_devide = 0x7f080025;

        /**
         * Default main color
         */
        public static final int main_default = 0x7f080023;

        /**
         * Possible result points
         */
        public static final int possible_result_points = 0x7f08001e;

        /**
         * Result text color
         */
        public static final int result_text = 0x7f08001f;

        /**
         * Result view
         */
        public static final int result_view = 0x7f080020;

        /**
         * Search highlight
         */
        public static final int search_result_highlight = 0x7f080016;

        /**
         * Separator line color.
         */
        public static final int separator_line_color = 0x7f080014;

        /**
         * Start text color
         */
        public static final int start_text_color = 0x7f080029;

        /**
         * Tab background 001
         */
        public static final int tab_background_001 = 0x7f08000b;

        /**
         * Tab background 002
         */
        public static final int tab_background_002 = 0x7f08000c;

        /**
         * Tab background 003
         */
        public static final int tab_background_003 = 0x7f08000d;

        /**
         * Tab background 004
         */
        public static final int tab_background_004 = 0x7f08000e;

        /**
         * Tab background 005
         */
        public static final int tab_background_005 = 0x7f08000f;

        /**
         * Tab background 006
         */
        public static final int tab_background_006 = 0x7f080010;

        /**
         * Tab background 007
         */
        public static final int tab_background_007 = 0x7f080011;

        /**
         * Color of text.
         */
        public static final int text_color = 0x7f080021;

        /**
         * Text color 1
         */
        public static final int text_color1 = 0x7f080027;

        /**
         * Text gray 2
         */
        public static final int text_gray2 = 0x7f08001a;

        /**
         * Text translucent background.
         */
        public static final int text_translucence_background = 0x7f080015;

        /**
         * Blue title color.
         */
        public static final int title_blue = 0x7f080009;

        /**
         * Green title color.
         */
        public static final int title_green = 0x7f08000a;

        /**
         * Red title color.
         */
        public static final int title_red = 0x7f080008;

        /**
         * Title text pressed.
         */
        public static final int title_text_pressed_color = 0x7f080017;

        /**
         * Top bar color.
         */
        public static final int top_bar_bg = 0x7f080026;

        /**
         * Train text color.
         */
        public static final int train_text_color = 0x7f080028;

        /**
         * Translucent.
         */
        public static final int translucence = 0x7f080004;

        /**
         * Transparent
         */
        public static final int transparent = 0x7f080006;

        /**
         * Umeng color.
         */
        public static final int umeng_socialize_color_group = 0x7f08002c;

        /**
         * Umeng comment background.
         */
        public static final int umeng_socialize_comments_bg = 0x7f08002b;

        /**
         * Frame color
         */
        public static final int viewfinder_frame = 0x7f08001b;

        /**
         * Laser color
         */
        public static final int viewfinder_laser = 0x7f08001c;

        /**
         * Mask color
         */
        public static final int viewfinder_mask = 0x7f08001d;

        /**
         * Color white.
         */
        public static final int white = 0x7f080001;
    }

    public static final class dimen {

        /**
         * Advert text padding
         */
        public static final int advert_text_padding = 0x7f09001e;

        /**
         * Advert text size.
         */
        public static final int advert_text_size = 0x7f09001d;

        /**
         * Alphabet text size.
         */
        public static final int alphabet_size = 0x7f090052;

        /**
         * Bottom bar height.
         */
        public static final int bottom_bar_height = 0x7f090033;

        /**
         * Bottom bar item height.
         */
        public static final int bottom_bar_item_height = 0x7f090034;

        /**
         * Bottom bar item padding
         */
        public static final int bottom_bar_item_padding = 0x7f090036;

        /**
         * Bottom bar shadow height.
         */
        public static final int bottom_bar_shadow_height = 0x7f090035;

        /**
         * Category item image padding
         */
        public static final int category_item_image_padding = 0x7f09003a;

        /**
         * Category item text size.
         */
        public static final int category_item_text_size = 0x7f09003b;

        /**
         * Connect us text size.
         */
        public static final int connect_us_text_size = 0x7f090046;

        /**
         * Decult spacing.
         */
        public static final int decult_spacing = 0x7f090048;

        /**
         * Default action content view actions spacing.
         */
        public static final int default_actionscontentview_actions_spacing = 0x7f090004;

        /**
         * Default action content view spacing.
         */
        public static final int default_actionscontentview_spacing = 0x7f090003;

        /**
         * Default advert bar height
         */
        public static final int default_advert_bar_height = 0x7f090020;

        /**
         * Default bar height.
         */
        public static final int default_bar_height = 0x7f090000;

        /**
         * Default big margin.
         */
        public static final int default_big_margin = 0x7f09000f;

        /**
         * Default big padding.
         */
        public static final int default_big_padding = 0x7f09000a;

        /**
         * Default horizontal spacing.
         */
        public static final int default_horizontal_spacing = 0x7f090005;

        /**
         * Default little margin.
         */
        public static final int default_little_margin = 0x7f090012;

        /**
         * Default little padding.
         */
        public static final int default_little_padding = 0x7f09000d;

        /**
         * Default margin
         */
        public static final int default_margin = 0x7f09000e;

        /**
         * Default padding.
         */
        public static final int default_padding = 0x7f090009;

        /**
         * Default pager spacing
         */
        public static final int default_pager_spacing = 0x7f090008;

        /**
         * Default spacing
         */
        public static final int default_spacing = 0x7f090007;

        /**
         * Default vertical spacing.
         */
        public static final int default_vertical_spacing = 0x7f090006;

        /**
         * Default xbig margin.
         */
        public static final int default_xbig_margin = 0x7f090010;

        /**
         * Default Xbig padding.
         */
        public static final int default_xbig_padding = 0x7f09000b;

        /**
         * Default xxbig margin
         */
        public static final int default_xxbig_margin = 0x7f090011;

        /**
         * Default xxbig padding.
         */
        public static final int default_xxbig_padding = 0x7f09000c;

        /**
         * Default margin.
         */
        public static final int defult_margin = 0x7f090016;

        /**
         * Default padding.
         */
        public static final int defult_padding = 0x7f090017;

        /**
         * Default padding and margin.
         */
        public static final int defult_padding_and_margin = 0x7f090018;

        /**
         * Default text padding.
         */
        public static final int defult_text_padding = 0x7f090015;

        /**
         * Details page default image height
         */
        public static final int details_page_defult_image_height = 0x7f090037;

        /**
         * Exception feedback text size
         */
        public static final int exception_feedback_text_size = 0x7f090049;

        /**
         * Favorites more icon margin right
         */
        public static final int favorites_more_icon_margin_right = 0x7f090043;

        /**
         * Feedback text top and bottom padding
         */
        public static final int feedback_text_top_bottom_padding = 0x7f090039;

        /**
         * Home menu content bar height.
         */
        public static final int home_menu_content_bar_height = 0x7f090021;

        /**
         * Home menu grid view spacing.
         */
        public static final int home_menu_grid_view_spacing = 0x7f090024;

        /**
         * Home menu little title
         */
        public static final int home_menu_little_title = 0x7f090022;

        /**
         * Home menu name text size.
         */
        public static final int home_menu_name_text_size = 0x7f090023;

        /**
         * Home menu title bar text top and bottom padding
         */
        public static final int home_menu_title_bar_text_top_bottom_padding = 0x7f090025;

        /**
         * Horizontal spacing.
         */
        public static final int horizontal_spacing = 0x7f090013;

        /**
         * Label text height.
         */
        public static final int label_text_height = 0x7f090001;

        /**
         * List result item image padding.
         */
        public static final int list_result_item_image_padding = 0x7f09003f;

        /**
         * List result item image size
         */
        public static final int list_result_item_image_size = 0x7f09003e;

        /**
         * List result item padding.
         */
        public static final int list_result_item_padding = 0x7f09003d;

        /**
         * List result item summary text size.
         */
        public static final int list_result_item_summary_text_size = 0x7f090042;

        /**
         * List result item text padding.
         */
        public static final int list_result_item_text_padding = 0x7f090040;

        /**
         * List result item title text size.
         */
        public static final int list_result_item_title_text_size = 0x7f090041;

        /**
         * Maps layout query text size.
         */
        public static final int maps_layout_query_text_size = 0x7f090047;

        /**
         * Right margin.
         */
        public static final int margin_right = 0x7f090051;

        /**
         * Menu item height
         */
        public static final int menu_item_height = 0x7f09001a;

        /**
         * Menu item text padding
         */
        public static final int menu_item_text_padding = 0x7f09001c;

        /**
         * Menu item text size
         */
        public static final int menu_item_text_size = 0x7f09001b;

        /**
         * News list item arrow size
         */
        public static final int news_list_item_arrow_size = 0x7f090028;

        /**
         * No data view height
         */
        public static final int no_data_view_height = 0x7f090026;

        /**
         * No data view text size
         */
        public static final int no_data_view_text_size = 0x7f090027;

        /**
         * Pull to refresh last update text size
         */
        public static final int pull_to_refresh_last_update_text_size = 0x7f090045;

        /**
         * Pull to refresh text size
         */
        public static final int pull_to_refresh_refresh_text_size = 0x7f090044;

        /**
         * Separator line height
         */
        public static final int separator_line_height = 0x7f090002;

        /**
         * Shadow line width
         */
        public static final int shadow_line_width = 0x7f09003c;

        /**
         * Support slid view strip width.
         */
        public static final int support_slid_view_strip_width = 0x7f090019;

        /**
         * Text default padding
         */
        public static final int text_defult_padding = 0x7f090038;

        /**
         * Text fifth font size.
         */
        public static final int text_fifth_font_size = 0x7f09004f;

        /**
         * Text first font size.
         */
        public static final int text_first_font_size = 0x7f09004b;

        /**
         * Text fourth font size.
         */
        public static final int text_fourth_font_size = 0x7f09004e;

        /**
         * Text second font size
         */
        public static final int text_second_font_size = 0x7f09004c;

        /**
         * Text third font size
         */
        public static final int text_thrid_font_size = 0x7f09004d;

        /**
         * Text sixth font size.
         */
        public static final int text_sixth_font_size = 0x7f090050;

        /**
         * Title bar button height.
         */
        public static final int title_bar_button_height = 0x7f090032;

        /**
         * Title bar button text size.
         */
        public static final int title_bar_button_text_size = 0x7f090030;

        /**
         * Title bar button top and bottom margin.
         */
        public static final int title_bar_button_top_bottom_margin = 0x7f090031;

        /**
         * Title bar height.
         */
        public static final int title_bar_height = 0x7f090029;

        /**
         * Title bar icon height.
         */
        public static final int title_bar_icon_height = 0x7f09002d;

        /**
         * Title bar icon width
         */
        public static final int title_bar_icon_width = 0x7f09002a;

        /**
         * Title bar shadow height
         */
        public static final int title_bar_shadow_height = 0x7f09002e;

        /**
         * Title bar text size.
         */
        public static final int title_bar_text_size = 0x7f09002f;

        /**
         * Title bar view margin.
         */
        public static final int title_bar_view_margin = 0x7f09002b;

        /**
         * Title bar view padding.
         */
        public static final int title_bar_view_padding = 0x7f09002c;

        /**
         * Umeng pad window height.
         */
        public static final int umeng_socialize_pad_window_height = 0x7f090053;

        /**
         * Umeng pad window width.
         */
        public static final int umeng_socialize_pad_window_width = 0x7f090054;

        /**
         * User avatar size.
         */
        public static final int user_avater_size = 0x7f09004a;

        /**
         * Vertical spacing
         */
        public static final int vertical_spacing = 0x7f090014;

        /**
         * View indicator padding.
         */
        public static final int view_indicator_padding = 0x7f09001f;
    }
}
