/*
 * Defines sixty-one string resource identifiers whose values fill 2131230720 to 2131230780 with no
 * gap. The constants appear in name order, while the values group the strings by feature: the
 * bottom bar labels, the menu entries, the feedback and exception feedback forms, the quit and
 * no-network dialogs and the pull-to-refresh labels.
 */
package com.brivono.portal;

public final class R$string {
    public static final int about = 2131230735;
    /**
     * The no-network dialog strings run title 2131230770, quit 2131230771, setting 2131230772 and
     * message 2131230773.
     */
    public static final int app_action_dialog_no_network_message = 2131230773;
    public static final int app_action_dialog_no_network_quit = 2131230771;
    public static final int app_action_dialog_no_network_setting = 2131230772;
    public static final int app_action_dialog_no_network_title = 2131230770;
    public static final int app_name = 2131230720;
    /**
     * The quit dialog strings run ok 2131230766, cencel 2131230767, title 2131230768 and message
     * 2131230769, directly below the no-network block.
     */
    public static final int app_quit_cencel = 2131230767;
    public static final int app_quit_message = 2131230769;
    public static final int app_quit_ok = 2131230766;
    public static final int app_quit_title = 2131230768;
    /**
     * Bottom bar labels follow the value order home 2131230725, special, business, then search at
     * 2131230728; the matching layout and view identifiers live in R$layout and R$id with other
     * values.
     */
    public static final int bottom_bar_business = 2131230727;
    public static final int bottom_bar_home = 2131230725;
    public static final int bottom_bar_search = 2131230728;
    public static final int bottom_bar_special = 2131230726;
    public static final int connect_us = 2131230732;
    public static final int copyright_1 = 2131230779;
    public static final int copyright_2 = 2131230780;
    public static final int delect = 2131230737;
    public static final int exception_feedback = 2131230756;
    public static final int exception_feedback_category = 2131230758;
    public static final int exception_feedback_commit = 2131230757;
    public static final int exception_feedback_declare = 2131230763;
    public static final int exception_feedback_declare_text = 2131230764;
    public static final int exception_feedback_email = 2131230759;
    public static final int exception_feedback_privacy = 2131230761;
    public static final int exception_feedback_summary = 2131230760;
    public static final int exception_feedback_system_data = 2131230762;
    public static final int favorites = 2131230729;
    public static final int feedback = 2131230734;
    public static final int feedback_hint = 2131230754;
    public static final int feedback_receiver = 2131230750;
    public static final int feedback_theme = 2131230751;
    public static final int feedback_you_email = 2131230752;
    public static final int feedback_you_tell = 2131230753;
    public static final int imageContentDescription = 2131230722;
    public static final int input_search_content = 2131230721;
    public static final int look_at_path = 2131230736;
    /**
     * menu_about is 2131230744 here, between setting at 2131230743 and menu_share at 2131230745,
     * and is a different resource from R$id.menu_about.
     */
    public static final int menu_about = 2131230744;
    public static final int menu_check_update = 2131230746;
    public static final int menu_clear_data = 2131230747;
    public static final int menu_company_info = 2131230740;
    public static final int menu_connect_us = 2131230741;
    public static final int menu_feedback = 2131230742;
    public static final int menu_function_introduction = 2131230748;
    public static final int menu_share = 2131230745;
    public static final int my_location = 2131230739;
    public static final int news = 2131230730;
    public static final int no_favorite_tip_text = 2131230724;
    public static final int product_or_service = 2131230731;
    /**
     * The pull-to-refresh labels run pull 2131230774, release, refreshing and tap, then
     * pull_to_refresh_update at 2131230778, which differs from the name order shown here.
     */
    public static final int pull_to_refresh_pull_label = 2131230774;
    public static final int pull_to_refresh_refreshing_label = 2131230776;
    public static final int pull_to_refresh_release_label = 2131230775;
    public static final int pull_to_refresh_tap_label = 2131230777;
    public static final int pull_to_refresh_update = 2131230778;
    public static final int required = 2131230749;
    public static final int search_result = 2131230733;
    public static final int send = 2131230738;
    public static final int sending_crash_report = 2131230765;
    public static final int setting = 2131230743;
    public static final int show_all_text = 2131230723;
    public static final int sorry = 2131230755;
}
