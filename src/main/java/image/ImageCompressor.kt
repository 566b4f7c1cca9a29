/*
 * Encodes a bitmap resource into a byte resource, using payload as the compression format and
 * number as the quality. The no-argument constructor sets JPEG at quality 100. The list
 * constructor instead stores a list, which hasNext compares number against.
 */
package image

import android.graphics.Bitmap
import com.bumptech.glide.load.Options as TransformOptions
import com.bumptech.glide.load.engine.Resource as ImageResource
import com.bumptech.glide.load.resource.bytes.BytesResource
import java.io.ByteArrayOutputStream
import java.io.Serializable

class ImageCompressor : ResourceTransform {

    @JvmField
    val payload: Serializable

    @JvmField
    var number = 0

    constructor() {
        payload = Bitmap.CompressFormat.JPEG
        number = 100
    }

    constructor(routes: ArrayList<*>) {
        payload = routes
    }

    override fun transform(resource: ImageResource<*>, options: TransformOptions): ImageResource<*> {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bitmap = resource.get() as Bitmap
        val compressFormat = payload
        val quality = number
        bitmap.compress(compressFormat as Bitmap.CompressFormat?, quality, byteArrayOutputStream)
        // The input is recycled only after compress has written every byte into the stream, whose
        // copy the returned BytesResource wraps.
        resource.recycle()
        return BytesResource(byteArrayOutputStream.toByteArray())
    }

    operator fun hasNext(): Boolean {
        // True while number is below the stored list's size, e.g. number 2 with a three-element
        // list.
        return number < (payload as ArrayList<*>).size
    }
}
