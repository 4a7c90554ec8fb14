/*
 * Holds twenty-eight drawable resource identifiers whose values run consecutively from 2130837504
 * to 2130837531 in the same order as the names.
 */
package com.brivono.portal;

public final class R$drawable {
    public static final int action_barbg = 2130837504;
    public static final int back = 2130837505;
    public static final int back_white = 2130837506;
    /**
     * In each off and on pair here, including big_indicator, indicator and the plain off and on,
     * the on value is the off value plus 1; for example, indicator_off is 2130837519 and
     * indicator_on is 2130837520.
     */
    public static final int big_indicator_off = 2130837507;
    public static final int big_indicator_on = 2130837508;
    public static final int collect = 2130837509;
    public static final int collect_sel = 2130837510;
    public static final int comment_edittext_bg = 2130837511;
    public static final int connect_us_img = 2130837512;
    public static final int defult_image = 2130837513;
    public static final int exception = 2130837514;
    public static final int ic_launcher = 2130837515;
    public static final int ic_pulltorefresh_arrow = 2130837516;
    public static final int icon = 2130837517;
    public static final int image_shadow = 2130837518;
    public static final int indicator_off = 2130837519;
    public static final int indicator_on = 2130837520;
    public static final int item_background_holo_light = 2130837521;
    public static final int list_longpressed_holo = 2130837522;
    public static final int list_pressed_holo_light = 2130837523;
    public static final int list_selector_background_transition_holo_light = 2130837524;
    public static final int off = 2130837525;
    public static final int on = 2130837526;
    public static final int set = 2130837527;
    /**
     * shadow here (2130837528) is a drawable identifier distinct from R$id.shadow (2131034152), so
     * the two can't stand in for each other.
     */
    public static final int shadow = 2130837528;
    public static final int startup = 2130837529;
    public static final int submenu_normal = 2130837530;
    public static final int title_bar_button_background = 2130837531;
}
