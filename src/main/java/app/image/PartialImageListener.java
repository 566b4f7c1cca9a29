/*
 * Returning false makes ImageDecoder throw the DecodeException instead of returning an incomplete
 * image.
 */
package app.image;

import android.graphics.ImageDecoder;

/**
 * Declines partial images, so a decode error fails the decode.
 */
public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {

    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
