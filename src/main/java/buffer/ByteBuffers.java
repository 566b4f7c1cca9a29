/*
 * Holds at most one array; it starts empty, so the first get returns null.
 */
package buffer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared scratch buffer of the byte-buffer copy in image/GifToBytesTransform.
 */
public final class ByteBuffers {

	public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();
}
