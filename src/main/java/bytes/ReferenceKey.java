/*
 * All three fields are final and set only by the constructor; array is typed Object, not byte[].
 */
package bytes;

/**
 * The backing array of a byte buffer with the offset of its first byte and its limit.
 */
public final class ReferenceKey {

	public final Object array;

	public final int offset;

	public final int limit;

	public ReferenceKey(Object array, int offset, int limit) {
		this.array = array;
		this.offset = offset;
		this.limit = limit;
	}
}
