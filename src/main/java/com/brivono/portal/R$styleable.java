/*
 * Groups attribute identifiers for two views into arrays and gives each attribute its index in its
 * array. Each index constant matches its array position:
 * actionsContentView[ActionsContentView_actions_layout] is actionsContentView[3], which holds
 * R$attr.actions_layout. Reordering an array without renumbering its index constants would
 * therefore read the wrong attribute.
 */
package com.brivono.portal;

public final class R$styleable {
    public static final int ActionsContentView_actions_layout = 3;
    public static final int ActionsContentView_actions_spacing = 2;
    public static final int ActionsContentView_content_layout = 4;
    public static final int ActionsContentView_shadow_drawable = 5;
    public static final int ActionsContentView_shadow_width = 6;
    public static final int ActionsContentView_spacing = 1;
    public static final int ActionsContentView_spacing_type = 0;
    public static final int HideContentView_hide_content_layout = 3;
    public static final int HideContentView_hide_footer_layout = 4;
    public static final int HideContentView_hide_header_layout = 2;
    public static final int HideContentView_hide_header_spacing = 1;
    public static final int HideContentView_hide_shadow_drawable = 5;
    public static final int HideContentView_hide_shadow_width = 6;
    public static final int HideContentView_hide_spacing = 0;
    public static final int[] actionsContentView = {R$attr.spacing_type, R$attr.spacing, R$attr.actions_spacing, R$attr.actions_layout, R$attr.content_layout, R$attr.shadow_drawable, R$attr.shadow_width};
    /**
     * hideContentView follows the same scheme: HideContentView_hide_header_layout is 2, and
     * hideContentView[2] is R$attr.hide_header_layout.
     */
    public static final int[] hideContentView = {R$attr.hide_spacing, R$attr.hide_header_spacing, R$attr.hide_header_layout, R$attr.hide_content_layout, R$attr.hide_footer_layout, R$attr.hide_shadow_drawable, R$attr.hide_shadow_width};
}
