/*
 * Turns a GIF drawable resource into a byte-array resource, or returns the resource unchanged when
 * kind is 0, as for the shared identity instance. For other kinds the bytes are taken from the
 * drawable's buffer and wrapped in a BytesResource.
 */
package image;

import buffer.ByteBuffers;

import bytes.ReferenceKey;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class GifToBytesTransform implements ResourceTransform {
	
	public static final GifToBytesTransform identity = new GifToBytesTransform(0);
	
	/**
	 * Chooses the behaviour in transform: 0 passes through, any other value converts.
	 */
	public final int kind;

	public GifToBytesTransform(int i) {
		this.kind = i;
	}

	// kind 0 passes the resource through; any other kind copies the GIF's bytes
	@Override
	public final Resource transform(Resource imageResource, Options transformOptions) {
		switch (kind) {
			case 0:
				return imageResource;
			default:
				GifDrawable gifDrawable = (GifDrawable) imageResource.get();
				// A read-only view has its own position and limit, so reading it leaves the
				// drawable's buffer untouched.
				ByteBuffer buffer = gifDrawable.getBuffer().asReadOnlyBuffer();
				AtomicReference bufferRef = ByteBuffers.bufferRef;
				ReferenceKey slice = null;
				if (buffer.isReadOnly() || !buffer.hasArray()) {
					slice = null;
				} else {
					byte[] array = buffer.array();
					int arrayOffset = buffer.arrayOffset();
					int limit = buffer.limit();
					slice = new ReferenceKey(array, arrayOffset, limit);
				}
				// the backing array can be used directly only when it holds exactly the buffer's bytes
				byte[] bytes = (slice == null || slice.offset != 0 || ((byte[]) slice.array).length != slice.limit) ? null : buffer.array();
				if (bytes == null) {
					ByteBuffer copyBuffer = buffer.asReadOnlyBuffer();
					// The position is reset to 0 so the copy holds every byte up to the limit,
					// e.g. a limit of 1024 gives a 1024-byte array. The cast to Buffer keeps the
					// call bound to Buffer.position across JDK versions.
					byte[] copy = new byte[copyBuffer.limit()];
					((Buffer) copyBuffer).position(0);
					copyBuffer.get(copy);
					bytes = copy;
				}
				return new BytesResource(bytes);
		}
	}
}
