/*
 * Groups the attribute identifiers from R$attr into one array, with index constants giving each
 * attribute's position in that array.
 */
package com.pelmetra.blurview.bottomnavigation;

public final class R$styleable {
    /**
     * Order must match the index constants below: entry 4 equals R$attr.navBlurRadius, matching
     * BlurBottomNavigationView_navBlurRadius = 4.
     */
    public static int[] BlurBottomNavigationView = {2130969290, 2130969291, 2130969292, 2130969629, 2130969703, 2130969704, 2130969705, 2130969706};
    public static int BlurBottomNavigationView_item_iconSize = 0;
    public static int BlurBottomNavigationView_item_textBold = 1;
    public static int BlurBottomNavigationView_item_textSize = 2;
    public static int BlurBottomNavigationView_menu = 3;
    public static int BlurBottomNavigationView_navBlurRadius = 4;
    public static int BlurBottomNavigationView_navOverlayColor = 5;
    public static int BlurBottomNavigationView_navSelectedColor = 6;
    public static int BlurBottomNavigationView_navUnselectedColor = 7;
}
