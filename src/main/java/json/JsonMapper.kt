package json

import com.google.gson.Gson

/** Reads JSON text into a class with Gson. */
class JsonMapper {

    /** Null for empty or malformed JSON. */
    fun <T> parse(type: Class<T>, json: String?): T? =
        try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            null
        }
}
