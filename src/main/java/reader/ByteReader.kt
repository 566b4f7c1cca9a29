/*
 * Only the contract lives here: readByte returns a Short and readUnsignedShort an Int, so values
 * beyond the signed byte and short ranges fit.
 */
package reader

/**
 * Reads an image header byte by byte: single bytes, big-endian 16-bit values, runs of bytes, and
 * skips.
 */
interface ByteReader {
    fun readByte(): Short

    fun readUnsignedShort(): Int

    fun readBytes(buffer: ByteArray, minCapacity: Int): Int

    fun skip(remaining: Long): Long
}
