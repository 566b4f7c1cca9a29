/*
 * Static one-call wrappers over platform APIs. Most register a named view property with an
 * inspection PropertyMapper and return the integer ID the mapper assigns; PropertyReader calls
 * later take that ID to supply the property's value. The other helpers build a named RenderNode,
 * build the exception an InspectionCompanion throws when properties are read before mapping, and
 * turn off status-bar contrast enforcement on a Window. No state is held, so the calls can come in
 * any order.
 */
package app.dispatch;

import android.graphics.RenderNode;
import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class InspectorCompat {
    /**
     * enumMapper turns each stored int into the enum name the inspector shows, so the property
     * reads as a name rather than a raw number.
     */
    public static int mapAutoSizeTextType(PropertyMapper mapper, int id, IntFunction enumMapper) {
        return mapper.mapIntEnum("autoSizeTextType", id, enumMapper);
    }

    public static RenderNode newRenderNode() {
        // The string is only the node's debug name. LiquidGlassEffect records into this node and
        // sets its effect on it.
        return new RenderNode("AndroidLiquidGlassView");
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeStepGranularity", id);
    }

    /**
     * InspectionCompanion.readProperties implementations throw this when mapProperties has not run
     * first.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static int mapButtonTint(PropertyMapper mapper, int id) {
         // Tint and tint-mode values are objects rather than primitives, so they go through
         // mapObject.
         return mapper.mapObject("buttonTint", id);
    }

    public static int mapButtonTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("buttonTintMode", id);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("checkMarkTint", id);
    }

    public static int mapBaselineAligned(PropertyMapper mapper) {
        // Unlike the other mappers, this one takes no id and always uses the platform's own
        // baselineAligned attribute ID.
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapBackgroundTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("backgroundTint", id);
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("backgroundTintMode", id);
    }

    public static int mapTint(PropertyMapper mapper, int id) {
         return mapper.mapObject("tint", id);
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("checkMarkTintMode", id);
    }

    public static int mapTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("tintMode", id);
    }

    public static int mapDrawableTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("drawableTint", id);
    }

    public static int mapDrawableTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("drawableTintMode", id);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeMaxTextSize", id);
    }

    public static void disableStatusBarContrast(Window window) {
        // With enforcement off, the system (API 29 and later) does not draw its translucent scrim
        // behind a transparent status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int id) {
         return mapper.mapInt("autoSizeMinTextSize", id);
    }
}
