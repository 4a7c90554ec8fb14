/*
 * Pairs two attribute-ID arrays with index constants. A view passes ActionsContentView or
 * HideContentView to obtainStyledAttributes and reads the resulting TypedArray at the matching
 * index; for example, ActionsContentView_spacing_type = 0 selects attribute 0x7f010000.
 */
package com.elnodor.portal.CQKDAKEAFMO;

public final class R$styleable {
    public static final int ActionsContentView_actions_layout=3;
    public static final int ActionsContentView_actions_spacing=2;
    public static final int ActionsContentView_content_layout=4;
    public static final int ActionsContentView_shadow_drawable=5;
    public static final int ActionsContentView_shadow_width=6;
    public static final int ActionsContentView_spacing=1;
    public static final int ActionsContentView_spacing_type=0;
    public static final int HideContentView_hide_content_layout=3;
    public static final int HideContentView_hide_footer_layout=4;
    public static final int HideContentView_hide_header_layout=2;
    public static final int HideContentView_hide_header_spacing=1;
    public static final int HideContentView_hide_shadow_drawable=5;
    public static final int HideContentView_hide_shadow_width=6;
    public static final int HideContentView_hide_spacing=0;
    /**
     * Entry i must be the attribute that its index constant names, so the seven IDs must stay in
     * this order; likewise HideContentView_hide_spacing = 0 selects 0x7f010007.
     */
    public static final int[] ActionsContentView=new int[] {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 
        0x7f010006
    };
    public static final int[] HideContentView=new int[] {
        0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 
        0x7f01000d
    };
}
