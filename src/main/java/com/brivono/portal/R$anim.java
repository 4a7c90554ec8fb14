/*
 * Holds three animation resource identifiers with consecutive values, 2130968576 to 2130968578.
 */
package com.brivono.portal;

public final class R$anim {
    public static final int actionbar_hide_anim = 2130968576;
    public static final int actionbar_show_anim = 2130968577;
    public static final int activity_exit_aliph_anim = 2130968578;
}
