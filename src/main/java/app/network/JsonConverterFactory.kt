/*
 * Acts as a Retrofit converter factory. For request and for response bodies it derives a
 * serializer from the target type and the b value of config, then wraps that serializer with
 * config in a converter. Request converters also get json.
 */
package app.network

import N.u_2
import O4.g_2
import O6.c_2
import R6.y_2
import a.a_2
import f2.d_2
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class JsonConverterFactory(
    private val json: y_2,
    private val config: d_2
) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // The cast throws ClassCastException when config.b is not a c_2.
        val serializer = a_2.K((config.b as c_2).b, type)
        return g_2(json, serializer, config)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val serializer = a_2.K((config.b as c_2).b, type)
        return u_2(serializer, 25, config)
    }
}
