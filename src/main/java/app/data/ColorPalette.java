/*
 * Holds an ordered list of 32 boxed integer color values, built once when the class loads; list
 * position is the only way to address an entry.
 */
package app.data;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ColorPalette {
    public static final List colorPalette = CollectionsKt.listOf(new Integer[]{-16777216, -11252943, -11184811, -8421505, -5592406, -3355444, -855310, -1, -1409393, -340591, -131198, -3606141, -8388609, -8137736, -8290308, -4030212, -2685409, -680924, -131322, -6950398, -16580866, -16406545, -15400454, -8191235, -6094061, -4754403, -4276476, -9390845, -16597057, -16417101, -16121671, -10223172});
}
