/*
 * Thin static wrappers over Android APIs, most of which push one named float or float-array
 * uniform into a RuntimeShader for LiquidGlassEffect. Each uniform name must match a uniform
 * declared in the loaded shader source, or setFloatUniform throws IllegalArgumentException. The
 * callers in LiquidGlassEffect pass 2 floats for size and offset, 4 for cornerRadii and 3 for
 * tintColor. The other methods wrap a shader into a RenderEffect, compile source, measure text
 * with BoringLayout, cast objects to platform callback types, create an EditorBoundsInfo builder
 * and register a back callback.
 */
package app.dispatch;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class ShaderCompat {
    public static void setCornerRadii(RuntimeShader shader, float[] radii) {
        shader.setFloatUniform("cornerRadii", radii);
    }

    public static void setChromaMultiplier(RuntimeShader shader, float multiplier) {
        shader.setFloatUniform("chromaMultiplier", multiplier);
    }

    public static void setTintAlpha(RuntimeShader shader, float alpha) {
        shader.setFloatUniform("tintAlpha", alpha);
    }

    public static void setRefractionHeight(RuntimeShader shader, float height) {
        shader.setFloatUniform("refractionHeight", height);
    }

    public static RenderEffect createRenderEffect(RuntimeShader shader) {
        // "content" is the name of the shader uniform that receives what the node draws, so the
        // AGSL source must declare a uniform shader with that name.
        return RenderEffect.createRuntimeShaderEffect(shader, "content");
    }

    public static RuntimeShader createShader(String shaderString) {
        // Compilation happens here; source that does not compile throws IllegalArgumentException.
        return new RuntimeShader(shaderString);
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // true turns on fallback line spacing, and null metrics make BoringLayout allocate new
        // ones. The result is null when the text cannot be laid out as a single plain line, for
        // example when it contains a newline.
        return BoringLayout.isBoring(text, paint, textDir, true, (BoringLayout.Metrics) null);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener toAccessibilityListener(Object obj) {
        // Unchecked cast: an object that does not implement the interface throws
        // ClassCastException here, while null passes through.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) (Object) obj;
    }

    public static OnBackInvokedCallback toBackCallback(Object obj) {
        return (OnBackInvokedCallback) (Object) obj;
    }

    public static void setRefractionAmount(RuntimeShader shader, float amount) {
        shader.setFloatUniform("refractionAmount", amount);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return (EditorBoundsInfo.Builder) (Object) new EditorBoundsInfo.Builder();
    }

    public static void setOffset(RuntimeShader shader, float[] offset) {
        shader.setFloatUniform("offset", offset);
    }

    public static void setContrast(RuntimeShader shader, float contrast) {
        shader.setFloatUniform("contrast", contrast);
    }

    public static void setWhitePoint(RuntimeShader shader, float whitePoint) {
        shader.setFloatUniform("whitePoint", whitePoint);
    }

    public static void setDepthEffect(RuntimeShader shader) {
        // Always sends 0.3, whatever GlassParams holds.
        shader.setFloatUniform("depthEffect", 0.3f);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, android.window.OnBackInvokedCallback callback) {
        // Callbacks registered at a higher priority are invoked before those at a lower one.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static void setSize(RuntimeShader shader, float[] size) {
        shader.setFloatUniform("size", size);
    }

    public static void setChromaticAberration(RuntimeShader shader, float chromaticAberration) {
        shader.setFloatUniform("chromaticAberration", chromaticAberration);
    }

    public static void setTintColor(RuntimeShader shader, float[] color) {
        shader.setFloatUniform("tintColor", color);
    }
}
