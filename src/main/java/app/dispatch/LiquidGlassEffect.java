/*
 * Renders a glass effect for a target ViewGroup on Android's RenderNode and RuntimeShader
 * pipeline. The constructor reads AGSL source from a raw resource, compiles it into a
 * RuntimeShader and hands a TaskRunner to the LiquidGlass view's post. updateIfChanged is the
 * entry point: it re-records the target into renderNode through recordContent, then compares
 * GlassParams against the cached copies. Only when one differs, or dirty is set, does it call
 * updateRenderEffect, which pushes the uniforms and rebuilds the RenderEffect chain. The dirty
 * flag and the blur-cache fields are shared by these methods.
 */
package app.dispatch;

import android.graphics.Canvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.view.ViewGroup;

import com.pelmetra.liquidglass.LiquidGlass;
import com.pelmetra.liquidglass.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.glass.GlassParams;

public final class LiquidGlassEffect {
    public final ViewGroup target;
    public final LiquidGlass liquidGlass;
    public final RuntimeShader shader;
    public final RenderNode renderNode;
    public final GlassParams params;
    /**
     * Scratch arrays that getLocationInWindow refills on every recordContent call, instead of new
     * arrays per call.
     */
    public final int[] location = new int[2];
    public final int[] windowLocation = new int[2];
    /**
     * Starts true so the first updateIfChanged always rebuilds. updateRenderEffect sets it back to
     * true when the target has no size yet, which forces another rebuild on the next call.
     */
    public boolean dirty = true;

    /**
     * Wall-clock milliseconds at which cachedEffect was last built.
     */
    public long lastBlurTime = 0L;

    /**
     * The last blur effect and the radius it was built with. It is reused while the radius stays
     * within 0.3 and the effect is at most 120 ms old.
     */
    public RenderEffect cachedEffect;
    public float cachedMaxBlur;

    /**
     * NaN compares unequal to everything, itself included, so the first updateIfChanged treats
     * every parameter as changed.
     */
    public float cachedCornerRadius = Float.NaN;
    public float cachedScale = Float.NaN;
    public float cachedRefractionHeight = Float.NaN;
    public float cachedRefractionAmount = Float.NaN;
    public float cachedContrast = Float.NaN;
    public float cachedWhitePoint = Float.NaN;
    public float cachedChromaMultiplier = Float.NaN;
    public float cachedBlurRadius = Float.NaN;
    public float cachedChromaticAberration = Float.NaN;
    public float cachedDepthEffect = Float.NaN;
    public float cachedTintRed = Float.NaN;
    public float cachedTintGreen = Float.NaN;
    public float cachedTintBlue = Float.NaN;
    public float cachedTintAlpha = Float.NaN;

    public LiquidGlassEffect(LiquidGlass liquidGlass, ViewGroup target, GlassParams params) {
        this.liquidGlass = liquidGlass;
        this.target = target;
        this.params = params;
        this.renderNode = InspectorCompat.newRenderNode();

        String shaderString;

        // readLine drops line terminators, so each line gets its '\n' back and the shader source
        // keeps its line structure.
        try (InputStream inputStream = target.getResources().openRawResource(R.raw.liquidglass_effect);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
            shaderString = builder.toString();
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so construction fails rather than leaving the
            // final shader field unassigned.
            throw new RuntimeException(androidx.activity.a_2.j(R.raw.liquidglass_effect, "Error loading shader: "), e);
        }

        // RuntimeShader compiles the source here and throws if the AGSL does not compile.
        this.shader = ShaderCompat.createShader(shaderString);

        this.cachedCornerRadius = Float.NaN;
        this.cachedScale = Float.NaN;
        this.cachedRefractionHeight = Float.NaN;
        this.cachedRefractionAmount = Float.NaN;
        this.cachedContrast = Float.NaN;
        this.cachedWhitePoint = Float.NaN;
        this.cachedChromaMultiplier = Float.NaN;
        // cachedMaxBlur has no field initializer, so it starts at NaN only from here. A NaN never
        // passes the > 0.3 test, so the first blur is built because cachedEffect is still null.
        this.cachedMaxBlur = Float.NaN;
        this.cachedBlurRadius = Float.NaN;
        this.cachedChromaticAberration = Float.NaN;
        this.cachedDepthEffect = Float.NaN;
        this.cachedTintRed = Float.NaN;
        this.cachedTintGreen = Float.NaN;
        this.cachedTintBlue = Float.NaN;
        this.cachedTintAlpha = Float.NaN;

        // A TaskRunner of kind 0 over this effect is passed to liquidGlass.post instead of being
        // run directly in the constructor.
        liquidGlass.post(new TaskRunner(this, 0));
    }

    /**
     * Installs on renderNode the runtime-shader effect, chained over a blur of the content when
     * blurring is on. A zero width or height returns early and marks the effect dirty so a later
     * updateIfChanged tries again.
     */
    public final void updateRenderEffect() {
        int width = target.getWidth();
        int height = target.getHeight();
        if (width == 0 || height == 0) {
            dirty = true;
            return;
        }

        float cornerRadius = params.cornerRadius;
        float refractionHeight = params.refractionHeight;
        float refractionAmount = params.refractionAmount;
        float contrast = params.contrast;
        float whitePoint = params.whitePoint;
        float chromaMultiplier = params.chromaMultiplier;
        // A negative radius is clamped to 0. Any radius of 0.01 or less skips the blur entirely.
        float maxBlur = Math.max(0.0f, params.blurRadius);
        float chromaticAberration = params.chromaticAberration;
        float tintRed = params.tintRed;
        float tintGreen = params.tintGreen;
        float tintBlue = params.tintBlue;
        float tintAlpha = params.tintAlpha;

        // The shader size comes from params.width and params.height, not from the target's
        // measured size, which only gates this update.
        float[] size = {params.width, params.height};
        float[] offset = {0.0f, 0.0f};
        // The same radius goes to all four corners.
        float[] cornerRadii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius};

        RenderEffect backdropEffect = null;
        if (maxBlur > 0.01f) {
            long now = System.currentTimeMillis();
            // reuse the cached blur unless the radius changed noticeably or it is older than 120 ms
            if (cachedEffect == null || Math.abs(maxBlur - cachedMaxBlur) > 0.3f || now - lastBlurTime > 120L) {
                try {
                    backdropEffect = RenderEffect.createBlurEffect(maxBlur, maxBlur, Shader.TileMode.CLAMP);
                    cachedEffect = backdropEffect;
                    cachedMaxBlur = maxBlur;
                    lastBlurTime = now;
                } catch (Exception e) {
                    // If building the blur throws, the previous blur (which may be null) is used.
                    // lastBlurTime is left unchanged, so the next call tries to build again.
                    backdropEffect = cachedEffect;
                }
            } else {
                backdropEffect = cachedEffect;
            }
        }

        ShaderCompat.setSize(shader, size);
        ShaderCompat.setOffset(shader, offset);
        ShaderCompat.setCornerRadii(shader, cornerRadii);
        ShaderCompat.setRefractionHeight(shader, refractionHeight);
        ShaderCompat.setRefractionAmount(shader, refractionAmount);
        // Depth takes no parameter; ShaderCompat always sends 0.3, which matches the constant that
        // updateIfChanged compares cachedDepthEffect against.
        ShaderCompat.setDepthEffect(shader);
        ShaderCompat.setChromaticAberration(shader, chromaticAberration);
        ShaderCompat.setContrast(shader, contrast);
        ShaderCompat.setWhitePoint(shader, whitePoint);
        ShaderCompat.setChromaMultiplier(shader, chromaMultiplier);
        ShaderCompat.setTintColor(shader, new float[]{tintRed, tintGreen, tintBlue});
        ShaderCompat.setTintAlpha(shader, tintAlpha);

        RenderEffect shaderEffect = ShaderCompat.createRenderEffect(shader);
        // createChainEffect applies its inner (second) effect first, so the content is blurred and
        // the shader then runs on the blurred result.
        RenderEffect finalEffect = backdropEffect != null ? RenderEffect.createChainEffect(shaderEffect, backdropEffect) : shaderEffect;

        TranslationCompat.setRenderEffect(renderNode, finalEffect);
    }

    /**
     * Re-records the target on every call, but rebuilds the effect only on a parameter change or
     * when dirty is set. cachedScale and cachedDepthEffect are compared against the constants 1.0
     * and 0.3, so they count as changed only while they still hold NaN.
     */
    public final void updateIfChanged() {
        recordContent();

        float cornerRadius = params.cornerRadius;
        float refractionHeight = params.refractionHeight;
        float refractionAmount = params.refractionAmount;
        float contrast = params.contrast;
        float whitePoint = params.whitePoint;
        float chromaMultiplier = params.chromaMultiplier;
        // The raw blurRadius is cached without clamping, and updateRenderEffect clamps it later.
        // So a change from -1 to -2 still counts as a change, even though both blur at 0.
        float maxBlur = params.blurRadius;
        float chromaticAberration = params.chromaticAberration;
        float tintRed = params.tintRed;
        float tintGreen = params.tintGreen;
        float tintBlue = params.tintBlue;
        float tintAlpha = params.tintAlpha;

        if (cachedCornerRadius != cornerRadius ||
                cachedScale != 1.0f ||
                cachedRefractionHeight != refractionHeight ||
                cachedRefractionAmount != refractionAmount ||
                cachedContrast != contrast ||
                cachedWhitePoint != whitePoint ||
                cachedChromaMultiplier != chromaMultiplier ||
                cachedBlurRadius != maxBlur ||
                cachedChromaticAberration != chromaticAberration ||
                cachedDepthEffect != 0.3f ||
                cachedTintRed != tintRed ||
                cachedTintGreen != tintGreen ||
                cachedTintBlue != tintBlue ||
                cachedTintAlpha != tintAlpha || dirty) {
            cachedCornerRadius = cornerRadius;
            cachedScale = 1.0f;
            cachedRefractionHeight = refractionHeight;
            cachedRefractionAmount = refractionAmount;
            cachedContrast = contrast;
            cachedWhitePoint = whitePoint;
            cachedChromaMultiplier = chromaMultiplier;
            cachedBlurRadius = maxBlur;
            cachedChromaticAberration = chromaticAberration;
            cachedDepthEffect = 0.3f;
            cachedTintRed = tintRed;
            cachedTintGreen = tintGreen;
            cachedTintBlue = tintBlue;
            cachedTintAlpha = tintAlpha;
            // dirty is cleared before updateRenderEffect so that method's zero-size early return
            // can set it again.
            dirty = false;
            updateRenderEffect();
        }
    }

    /**
     * Redraws target into renderNode at target's size, shifted by the gap between the two views'
     * window positions. Example: target at (0,100) and liquidGlass at (20,150) give dx = -(20-0) =
     * -20 and dy = -(150-100) = -50.
     */
    public final void recordContent() {
        int width = target.getWidth();
        int height = target.getHeight();
        // A zero size skips recording, and the node keeps whatever it recorded last.
        if (width == 0 || height == 0) return;

        Canvas canvas = renderNode.beginRecording(width, height);
        target.getLocationInWindow(location);
        liquidGlass.getLocationInWindow(windowLocation);
        int dx = -(windowLocation[0] - location[0]);
        int dy = -(windowLocation[1] - location[1]);
        canvas.translate(dx, dy);
        target.draw(canvas);
        // Closes the recording. The node keeps this content until the next recordContent call.
        renderNode.endRecording();
    }
}
