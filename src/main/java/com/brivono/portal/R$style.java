/*
 * Names eight style resource identifiers at 2131296256 to 2131296263; AppBaseTheme holds the
 * lowest and AnimationActivity the highest.
 */
package com.brivono.portal;

public final class R$style {
    public static final int AnimationActivity = 2131296263;
    public static final int AppBaseTheme = 2131296256;
    /**
     * AppTheme follows AppBaseTheme by one, at 2131296257.
     */
    public static final int AppTheme = 2131296257;
    public static final int ThemeActivity = 2131296262;
    public static final int Theme_Translucence = 2131296261;
    public static final int feedback_tab_text_style = 2131296259;
    public static final int feedback_text_style = 2131296260;
    public static final int loading_small = 2131296258;
}
