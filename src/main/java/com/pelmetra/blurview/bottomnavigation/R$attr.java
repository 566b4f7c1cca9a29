/*
 * Holds integer identifiers for the bottom navigation view's custom attributes; R$styleable
 * repeats these same values in its array.
 */
package com.pelmetra.blurview.bottomnavigation;

public final class R$attr {
    public static int item_iconSize = 2130969290;
    public static int item_textBold = 2130969291;
    public static int item_textSize = 2130969292;
    public static int menu = 2130969629;
    /**
     * This value is entry 4 of R$styleable.BlurBottomNavigationView.
     */
    public static int navBlurRadius = 2130969703;
    public static int navOverlayColor = 2130969704;
    public static int navSelectedColor = 2130969705;
    public static int navUnselectedColor = 2130969706;
}
