package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;

import com.bytedance.sdk.openadsdk.core.m.e.a_2;

import e0.m_2;
import e0.o_2;
import e0.w_2;

import v.h_2;
import v.i_2;

/**
 * Reads decode options once at construction and, on each header callback, sets the decoder's
 * allocator, target size and color space from them.
 */
public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final w_2 bitmapPool = w_2.a();
    public final boolean allowHardware;
    public final DecodeFormat decodeFormat;
    public final m_2 downsampleStrategy;
    public final PreferredColorSpace preferredColorSpace;
    public final int targetHeight;
    public final int targetWidth;

    public ImageHeaderListener(int width, int height, i_2 options) {
        this.targetWidth = width;
        this.targetHeight = height;
        this.decodeFormat = (DecodeFormat) options.c(o_2.f_3);
        this.downsampleStrategy = (m_2) options.c(m_2.g);
        h_2 allowHardwareKey = o_2.i;
        // A missing option is treated as false; the null check keeps the unboxing from throwing.
        this.allowHardware = options.c(allowHardwareKey) != null && (Boolean) options.c(allowHardwareKey);
        this.preferredColorSpace = (PreferredColorSpace) options.c(o_2.g);
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        if (this.bitmapPool.c(this.targetWidth, this.targetHeight, this.allowHardware, false)) {
            a_2.m(imageDecoder);
        } else {
            a_2.y(imageDecoder);
        }

        if (this.decodeFormat == DecodeFormat.PREFER_RGB_565) {
            a_2.C(imageDecoder);
        }

        imageDecoder.setOnPartialImageListener(new PartialImageListener());
        Size imageSize = imageInfo.getSize();
        // Integer.MIN_VALUE means "use the source dimension"
        int targetW = this.targetWidth == Integer.MIN_VALUE ? imageSize.getWidth() : this.targetWidth;
        int targetH = this.targetHeight == Integer.MIN_VALUE ? imageSize.getHeight() : this.targetHeight;
        float scaleFactor = this.downsampleStrategy.b(
                imageSize.getWidth(), imageSize.getHeight(), targetW, targetH);

        // Each side is scaled and rounded to nearest. For a 4000x3000 source and factor 0.25 the
        // target is 1000x750.
        int finalWidth = Math.round(scaleFactor * imageSize.getWidth());
        int finalHeight = Math.round(scaleFactor * imageSize.getHeight());

        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            imageSize.getWidth();
            imageSize.getHeight();
        }

        // ImageDecoder only accepts these settings inside this callback, so they cannot be moved
        // to the constructor.
        imageDecoder.setTargetSize(finalWidth, finalHeight);
        PreferredColorSpace colorSpace = this.preferredColorSpace;
        // With no preferred color space, the decoder's default is left in place.
        if (colorSpace != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ColorSpace namedColorSpace;
                // Display P3 is used only when it is preferred and the source reports a wide-gamut
                // color space. Otherwise, including a null source color space, the output is sRGB.
                if (colorSpace == PreferredColorSpace.DISPLAY_P3 &&
                        imageInfo.getColorSpace() != null &&
                        imageInfo.getColorSpace().isWideGamut()) {
                    namedColorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
                } else {
                    namedColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
                }
                imageDecoder.setTargetColorSpace(namedColorSpace);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
