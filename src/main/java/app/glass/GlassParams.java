/*
 * The fields are plain mutable floats with no checks, all zero until set. Whoever reads them gets
 * the latest values written, and any field never set reaches the reader as zero.
 */
package app.glass;

/**
 * The shader settings of one liquid-glass view, read by LiquidGlassEffect on each update: its size,
 * corner radius, refraction, contrast, white point, chroma, blur, aberration and tint.
 */
public final class GlassParams {
    public float width;
    public float height;
    public float cornerRadius;
    public float refractionHeight;
    public float refractionAmount;
    public float contrast;
    public float whitePoint;
    public float chromaMultiplier;
    public float blurRadius;
    public float chromaticAberration;
    public float tintRed;
    public float tintGreen;
    public float tintBlue;
    public float tintAlpha;
}
