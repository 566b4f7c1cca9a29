/*
 * Plugs into Retrofit's converter chain: returning null tells Retrofit to try the next registered
 * factory for that type.
 */
package textconverter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Answers declared as String get the raw body text; other types are left to the next converter.
 */
class TextConverterFactory : Converter.Factory() {
    /**
     * The match is exact, so a CharSequence or other supertype is not caught here; use closes the
     * body after string() reads it whole, even when reading throws.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.use { body -> body.string() } } else null
}
