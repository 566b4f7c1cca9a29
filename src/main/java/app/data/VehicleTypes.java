/*
 * Pairs each vehicle category code 0–7 with its Chinese display label, in code order, so each
 * pair's list index equals its code.
 */
package app.data;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public abstract class VehicleTypes {
    public static final List<Pair<Integer, String>> vehicleTypeNames;

    static {
        vehicleTypeNames = CollectionsKt.listOf(new Pair[]{TuplesKt.to(0, "营运客车"), TuplesKt.to(1, "货车、大中型客车"), TuplesKt.to(2, "9座（含）以下非营运小微型载客汽车（面包车除外）"), TuplesKt.to(3, "摩托车"), TuplesKt.to(4, "其他机动车"), TuplesKt.to(5, "面包车"), TuplesKt.to(6, "非营运大型轿车"), TuplesKt.to(7, "专用校车")});
    }
}
