/*
 * Maps each style and theme name to the int ID accepted by platform calls such as
 * Activity.setTheme(int) or a Dialog constructor that takes a theme resource. Every field is a
 * compile-time constant inlined into readers, with the high half 0x7f0b and low halves running
 * from 0x00 to 0x1b across 28 fields.
 */
package com.elnodor.portal.CQKDAKEAFMO;

public final class R$style {
    public static final int AnimationActivity=0x7f0b0009;
    /**
     * AppBaseTheme holds the lowest ID, 0x7f0b0000, and AppTheme holds the next; the listing is by
     * character code with uppercase first, which puts AnimationActivity above them.
     */
    public static final int AppBaseTheme=0x7f0b0000;
    public static final int AppTheme=0x7f0b0001;
    public static final int ThemeActivity=0x7f0b0008;
    public static final int Theme_Translucence=0x7f0b0007;
    public static final int Theme_UMDefault=0x7f0b0013;
    public static final int Theme_UMDialog=0x7f0b0012;
    public static final int custom_dialog=0x7f0b000a;
    public static final int feedback_tab_text_style=0x7f0b0003;
    public static final int feedback_text_style=0x7f0b0004;
    public static final int loading_small=0x7f0b0002;
    public static final int register_tab_text_style=0x7f0b0005;
    public static final int register_text_style=0x7f0b0006;
    public static final int umeng_socialize_action_bar_item_im=0x7f0b000c;
    public static final int umeng_socialize_action_bar_item_tv=0x7f0b000d;
    public static final int umeng_socialize_action_bar_itemlayout=0x7f0b000b;
    public static final int umeng_socialize_dialog_anim_fade=0x7f0b0011;
    public static final int umeng_socialize_dialog_animations=0x7f0b0010;
    public static final int umeng_socialize_popup_dialog=0x7f0b000f;
    public static final int umeng_socialize_popup_dialog_anim=0x7f0b000e;
    /**
     * Listed first among the umeng_xp_ names, yet it holds that block's highest value, 0x7f0b001b,
     * which is also the top of the class.
     */
    public static final int umeng_xp_dialog_animations=0x7f0b001b;
    public static final int umeng_xp_dialog_but=0x7f0b0017;
    public static final int umeng_xp_dialog_cancel=0x7f0b0019;
    public static final int umeng_xp_dialog_download=0x7f0b0018;
    public static final int umeng_xp_dialog_download_window=0x7f0b001a;
    public static final int umeng_xp_download_but=0x7f0b0015;
    public static final int umeng_xp_grad_but=0x7f0b0014;
    public static final int umeng_xp_more_but=0x7f0b0016;
}
