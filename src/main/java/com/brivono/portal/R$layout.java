/*
 * Lists thirty layout resource identifiers whose values run consecutively from 2130903040 to
 * 2130903069 in the same order as the names, so a name's position in the list gives its offset
 * from activity_about.
 */
package com.brivono.portal;

public final class R$layout {
    /**
     * The eight activity_ layouts hold the first eight values, 2130903040 to 2130903047, ahead of
     * app_update and the view_ layouts.
     */
    public static final int activity_about = 2130903040;
    public static final int activity_connect_us = 2130903041;
    public static final int activity_exception_feedback = 2130903042;
    public static final int activity_feedback = 2130903043;
    public static final int activity_guide = 2130903044;
    public static final int activity_main = 2130903045;
    public static final int activity_news_list = 2130903046;
    public static final int activity_welcome = 2130903047;
    public static final int app_update = 2130903048;
    public static final int view_category_item = 2130903049;
    public static final int view_feedback_title_bar = 2130903050;
    public static final int view_fragment_adbanner = 2130903051;
    public static final int view_home_adbaner = 2130903052;
    public static final int view_info_list = 2130903053;
    public static final int view_label_list_item = 2130903054;
    public static final int view_main_bottom_bar = 2130903055;
    public static final int view_main_content = 2130903056;
    public static final int view_main_middle = 2130903057;
    public static final int view_main_title_bar = 2130903058;
    /**
     * The four main view pages sit in one run: business 2130903059, home 2130903060, search
     * 2130903061 and special 2130903062.
     */
    public static final int view_main_view_business = 2130903059;
    public static final int view_main_view_home = 2130903060;
    public static final int view_main_view_search = 2130903061;
    public static final int view_main_view_special = 2130903062;
    public static final int view_news_list_item = 2130903063;
    public static final int view_pull_to_gird_head = 2130903064;
    public static final int view_pull_to_refresh_head = 2130903065;
    public static final int view_sideslip_menu = 2130903066;
    public static final int view_sideslip_menu_title_bar = 2130903067;
    /**
     * view_sideslip_menu, view_sideslip_menu_title_bar, view_sildslip_menu_bottom and
     * view_slidslip_menu_top are four separate layouts at 2130903066 to 2130903069.
     */
    public static final int view_sildslip_menu_bottom = 2130903068;
    public static final int view_slidslip_menu_top = 2130903069;
}
