/*
 * Hands both request and response conversion to a GsonConverterFactory built from the given Gson,
 * so Retrofit can register this class wherever it expects a converter factory.
 */
package u9

import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/** Retrofit's GsonConverterFactory under its decompiled name: hands on to the real one. */
class a_2(gson: Gson) : Converter.Factory() {
    /**
     * Built once per instance; every conversion call reuses it with the same Gson.
     */
    private val factory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        factory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
