/*
 * Lists thirty-one color resource identifiers whose values fill 2131099648 to 2131099678 with no
 * gap and no repeat. The constants appear in name order, not value order.
 */
package com.brivono.portal;

public final class R$color {
    public static final int black = 2131099651;
    public static final int blue = 2131099657;
    public static final int def_background = 2131099661;
    public static final int gold = 2131099654;
    public static final int gray = 2131099652;
    public static final int green = 2131099656;
    public static final int mail_orange = 2131099673;
    public static final int maps_red = 2131099674;
    public static final int orange = 2131099660;
    public static final int phone_green = 2131099672;
    public static final int pink = 2131099659;
    public static final int purple = 2131099658;
    public static final int red = 2131099653;
    public static final int search_blue = 2131099675;
    public static final int search_result_highlight = 2131099678;
    public static final int separator_line_color = 2131099676;
    /**
     * The seven tab backgrounds hold consecutive values, so tab_background_00n equals
     * tab_background_001 plus n minus 1; for example, _004 is 2131099665 + 3 = 2131099668.
     */
    public static final int tab_background_001 = 2131099665;
    public static final int tab_background_002 = 2131099666;
    public static final int tab_background_003 = 2131099667;
    public static final int tab_background_004 = 2131099668;
    public static final int tab_background_005 = 2131099669;
    public static final int tab_background_006 = 2131099670;
    public static final int tab_background_007 = 2131099671;
    public static final int text_translucence_background = 2131099677;
    public static final int title_blue = 2131099663;
    public static final int title_green = 2131099664;
    public static final int title_red = 2131099662;
    /**
     * translucence holds the lowest value in this class and transparent the next one up, so the
     * two are distinct resources despite their similar names.
     */
    public static final int translucence = 2131099648;
    public static final int transparent = 2131099649;
    public static final int white = 2131099650;
    public static final int yellow = 2131099655;
}
