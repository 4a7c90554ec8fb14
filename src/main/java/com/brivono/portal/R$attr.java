/*
 * Declares fourteen attribute identifiers with consecutive values from 2130771968 to 2130771981.
 * R$styleable packs them into two seven-entry arrays, so a changed value here changes what those
 * arrays hold.
 */
package com.brivono.portal;

public final class R$attr {
    public static final int actions_layout = 2130771971;
    public static final int actions_spacing = 2130771970;
    public static final int content_layout = 2130771972;
    public static final int hide_content_layout = 2130771978;
    public static final int hide_footer_layout = 2130771979;
    public static final int hide_header_layout = 2130771977;
    public static final int hide_header_spacing = 2130771976;
    public static final int hide_shadow_drawable = 2130771980;
    public static final int hide_shadow_width = 2130771981;
    /**
     * The hide_ values run from 2130771975 to 2130771981, directly above shadow_width at
     * 2130771974, in the same order as R$styleable.hideContentView.
     */
    public static final int hide_spacing = 2130771975;
    public static final int shadow_drawable = 2130771973;
    public static final int shadow_width = 2130771974;
    public static final int spacing = 2130771969;
    public static final int spacing_type = 2130771968;
}
