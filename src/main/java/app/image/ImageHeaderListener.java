/*
 * Configures an Android ImageDecoder once the image header is known, using Glide decode options
 * read at construction. The constructor pulls the decode format, downsample strategy, hardware
 * permission and preferred color space out of Glide Options. onHeaderDecoded then sets the
 * allocator, memory policy, partial-image listener, target size and target color space, in that
 * order. The output size comes from scaling the source dimensions by the strategy's factor.
 */
package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final HardwareConfigState bitmapPool = HardwareConfigState.getInstance();
    public final boolean allowHardware;
    public final DecodeFormat decodeFormat;
    public final DownsampleStrategy downsampleStrategy;
    public final PreferredColorSpace preferredColorSpace;
    public final int targetHeight;
    public final int targetWidth;

    public ImageHeaderListener(int width, int height, Options options) {
        this.targetWidth = width;
        this.targetHeight = height;
        this.decodeFormat = (DecodeFormat) options.get(Downsampler.DECODE_FORMAT);
        this.downsampleStrategy = (DownsampleStrategy) options.get(DownsampleStrategy.OPTION);
        Option<Boolean> allowHardwareKey = Downsampler.ALLOW_HARDWARE_CONFIG;
        // A missing hardware-config option counts as false, so a null Boolean is never unboxed.
        this.allowHardware = options.get(allowHardwareKey) != null && (Boolean) options.get(allowHardwareKey);
        this.preferredColorSpace = (PreferredColorSpace) options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // Hardware allocation is used only when HardwareConfigState allows it for this target size
        // and option value; otherwise the bitmap is backed by software memory.
        if (this.bitmapPool.isHardwareConfigAllowed(this.targetWidth, this.targetHeight, this.allowHardware, false)) {
            imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }

        // When RGB_565 is preferred, the low-RAM policy lets the decoder use less memory per
        // pixel; other formats keep the default policy.
        if (this.decodeFormat == DecodeFormat.PREFER_RGB_565) {
            imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }

        imageDecoder.setOnPartialImageListener(new PartialImageListener());
        Size imageSize = imageInfo.getSize();
        // Integer.MIN_VALUE means "use the source dimension"
        int targetW = this.targetWidth == Integer.MIN_VALUE ? imageSize.getWidth() : this.targetWidth;
        int targetH = this.targetHeight == Integer.MIN_VALUE ? imageSize.getHeight() : this.targetHeight;
        // Example: a 4000x3000 source, a 1000x1000 target and Glide's FIT_CENTER give min(0.25,
        // 0.333) = 0.25, so the decoder targets 1000x750.
        float scaleFactor = this.downsampleStrategy.getScaleFactor(
                imageSize.getWidth(), imageSize.getHeight(), targetW, targetH);

        // The factor scales the source dimensions, not the targets, so the aspect ratio holds up
        // to rounding.
        int finalWidth = Math.round(scaleFactor * imageSize.getWidth());
        int finalHeight = Math.round(scaleFactor * imageSize.getHeight());

        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            imageSize.getWidth();
            imageSize.getHeight();
        }

        imageDecoder.setTargetSize(finalWidth, finalHeight);
        PreferredColorSpace colorSpace = this.preferredColorSpace;
        // With no preferred color space the decoder keeps its default. On API 28 and above,
        // Display P3 is used only when it was requested and the source gamut is wide; otherwise
        // sRGB is used.
        if (colorSpace != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ColorSpace namedColorSpace;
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
