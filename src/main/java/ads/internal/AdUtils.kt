/*
 * Collects helpers and callback implementations in one class that has no fields, so no call
 * depends on an earlier one. Companion functions parse ad formats, enum values and ad sizes, and
 * decode Base64 or hex text into X7.j_2. Instance overrides log profile-installer result codes,
 * point media readers at asset file descriptors, pick module version results, and turn "attest"
 * JSON messages into Attestation.start calls. createTemplateAd builds the AdManagerView that each
 * TemplateAd wraps.
 */
package ads.internal

import ads_mobile_sdk.AdFormat
import ads_mobile_sdk.AdManagerView
import ads_mobile_sdk.AdsComponent
import ads_mobile_sdk.AttestationParams
import ads_mobile_sdk.ComponentRegistry
import ads_mobile_sdk.JsonConverter
import ads_mobile_sdk.SignalState
import ads_mobile_sdk.TemplateAd
import ads_mobile_sdk.TemplateAdData
import ads_mobile_sdk.ValueEnum
import ads_mobile_sdk.nz
import ad.nativeview.TemplateAdHolder
import app.ads.AdLoadingSlot

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.util.Log

import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest
import java.util.Locale

import org.json.JSONObject

class AdUtils : D0.d_2, F1.g_2, F8.e_2, S5.g_2, H4.c_2, L1.u_2, O1.D_2, S2.c_2, U1.n_2, t0.b_2, AdViewProvider,
    AdHandler, c2.c_2 {

    companion object {
        @JvmStatic
        fun parseAdFormat(value: String): AdFormat {
            // Any casing of app_open_ad gives APP_OPEN; other values must exactly match an
            // AdFormat constant name, or enumValueOf throws IllegalArgumentException.
            return if (value.lowercase(Locale.ROOT) == "app_open_ad") AdFormat.APP_OPEN else enumValueOf(value)
        }

        @JvmStatic
        @Throws(Exception::class)
        fun fromValue(value: Int): ValueEnum {
            // An int missing from ValueEnum.byValue throws a plain Exception naming the value
            // instead of returning null.
            return ValueEnum.byValue.get(value) as ValueEnum?
                ?: throw Exception("Invalid for value enum ${AdUtils::class.java.name}: $value")
        }

        // Accepts both the standard and the URL-safe alphabet; whitespace is skipped.
        @JvmStatic
        fun String.decodeBase64(): X7.j_2? {
            // Trailing '=' padding and whitespace are cut first; an empty or all-padding string
            // decodes to zero bytes.
            var limit = length
            while (limit > 0) {
                val c = this[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // Six bits per character make limit*6/8 exact for unbroken input (4 chars give 3
            // bytes, 3 give 2, 2 give 1); inner whitespace only makes it too large.
            val outSize = (limit * 6L / 8L).toInt()
            var bytes = ByteArray(outSize)
            var inCount = 0
            var word = 0
            var outCount = 0
            var pos = 0
            while (pos < limit) {
                val c = this[pos].code
                // Values follow ASCII ranges: A-Z give 0-25, a-z give 26-51 and digits give 52-61;
                // any other character, including '=' before the end, rejects the whole input.
                val bits = when {
                    c in 65..90 -> c - 65
                    c in 97..122 -> c - 71
                    c in 48..57 -> c + 4
                    c == 43 || c == 45 -> 62
                    c == 47 || c == 95 -> 63
                    c == 10 || c == 13 || c == 32 || c == 9 -> {
                        pos++
                        continue
                    }
                    else -> return null
                }
                // word is never reset; older bits shift out the top, and each byte is cut from the
                // low 24 bits by shifting and toByte.
                word = bits or (word shl 6)
                inCount++
                if (inCount % 4 == 0) {
                    bytes[outCount++] = (word shr 16).toByte()
                    bytes[outCount++] = (word shr 8).toByte()
                    bytes[outCount++] = word.toByte()
                }
                pos++
            }

            // One leftover character holds only 6 bits, too few for a byte, so it fails; two give
            // one byte and three give two. Example: TWE leaves word 79236, shifted to 5071104,
            // emitting 77 then 97.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    bytes[outCount++] = ((word shl 12) shr 16).toByte()
                }
                3 -> {
                    val shifted = word shl 6
                    bytes[outCount++] = (shifted shr 16).toByte()
                    bytes[outCount++] = (shifted shr 8).toByte()
                }
            }
            if (outCount != outSize) {
                bytes = bytes.copyOf(outCount)
            }
            return X7.j_2(bytes)
        }

        @JvmStatic
        fun String.decodeHex(): X7.j_2 {
            // Each byte needs two characters, so an odd length throws rather than dropping one.
            if (length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $this")
            }
            val byteCount = length / 2
            val bytes = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                val index = i * 2
                // Y7.b_2.a of the pair's first character fills the high four bits, and that of the
                // second is added below.
                val high = Y7.b_2.a(this[index]) shl 4
                bytes[i] = (Y7.b_2.a(this[index + 1]) + high).toByte()
            }
            return X7.j_2(bytes)
        }

        @JvmStatic
        fun String.stringToByteString(): X7.j_2 {
            val byteString = X7.j_2(toByteArray(Charsets.UTF_8))
            byteString.c = this
            return byteString
        }

        @JvmStatic
        fun ByteArray.bytesToByteString(): X7.j_2 {
            val byteCount = size
            f3.c_2.d(size, 0, byteCount)
            // copyOfRange gives the result its own array, so later writes to the receiver do not
            // reach it.
            return X7.j_2(copyOfRange(0, byteCount))
        }

        @JvmStatic
        fun parseAdSize(adSizeValue: String?): AdLoadingSlot {
            // Null or blank input becomes an empty string and falls through to MEDIUM.
            val configValue = adSizeValue?.trim() ?: ""
            // Numbers are matched against each AdLoadingSlot value, and unmatched ones give
            // MEDIUM; names ignore case, so " large " gives LARGE.
            val enumValue = configValue.toIntOrNull()
            if (enumValue != null) {
                return AdLoadingSlot.entries.firstOrNull { it.value == enumValue } ?: AdLoadingSlot.MEDIUM
            }
            return when (configValue.uppercase(Locale.ROOT)) {
                "MEDIUM" -> AdLoadingSlot.MEDIUM
                "LARGE" -> AdLoadingSlot.LARGE
                "SMALL" -> AdLoadingSlot.SMALL
                "BANNER" -> AdLoadingSlot.BANNER
                else -> AdLoadingSlot.MEDIUM
            }
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    override fun a(): String = "omidJsAttestationListener"

    override fun C() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Only 0 and 1 have distinct states; every other number reaches UNKNOWN through the null
     * fallback.
     */
    override fun a(event: Int): Any {
        val state = when (event) {
            0 -> SignalState.UNKNOWN
            1 -> SignalState.COLLECTED_BIDDING_SIGNAL
            else -> null
        }
        return state ?: SignalState.UNKNOWN
    }

    override fun a(value: Any?) {}

    /**
     * F8.d_2.a is tried before F8.d_2.e; null comes back when both are absent, and a present value
     * that is not C8.g_2 makes the cast throw.
     */
    override fun c(extras: F8.c_2): Any? = (extras.c(F8.d_2.a) as C8.g_2?)
       ?: (extras.c(F8.d_2.e) as C8.g_2?)

    override fun f(
      callbackName: Int,
      params: Serializable?
    ) {
        val msg = when (callbackName) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6 to 8 log params as the throwable, so params must then be a Throwable or null;
        // unlisted codes such as 9 log an empty message.
        if (callbackName == 6 || callbackName == 7 || callbackName == 8) {
            Log.e("ProfileInstaller", msg, params as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
    }

    override fun g(
      bytes: ByteArray?,
      input: Any?,
      digest: MessageDigest?
    ) {

    }

    override fun h(
      retriever: MediaMetadataRetriever,
      input: Any?
    ) {
        // input must be an AssetFileDescriptor; only its startOffset and length range of the file
        // descriptor is read.
        val assetInfo = input as AssetFileDescriptor
        retriever.setDataSource(assetInfo.fileDescriptor, assetInfo.startOffset, assetInfo.length)
    }

    @Throws(IOException::class)
    override fun i(
      extractor: MediaExtractor,
      input: Any?
    ) {
        val assetInfo = input as AssetFileDescriptor
        // Same contract as h, except that IOException from setDataSource propagates to the caller.
        extractor.setDataSource(assetInfo.fileDescriptor, assetInfo.startOffset, assetInfo.length)
    }

    override fun b() {

    }

    suspend fun createTemplateAd(data: TemplateAdData): TemplateAdHolder {
        val handler = (ComponentRegistry.get() as AdsComponent).mainContextProvider.get() as kotlin.coroutines.CoroutineContext
        // Views must be created on the main thread; switch to it when called elsewhere.
        val bindAdManagerView = if (Looper.getMainLooper() == Looper.myLooper()) {
            val adSize = data.adSize()
            val nativeAdView = data.nativeAdView
            val context = nativeAdView.context
            val adManagerView = AdManagerView(context, adSize)
            adManagerView.addView(nativeAdView)
            adManagerView
        } else {
            v7.E_2.D(handler, nz(data, null, 4))
        }
        val tlView = TemplateAd(data, bindAdManagerView as AdManagerView)
        return TemplateAdHolder(tlView)
    }

    override fun y(factory: L1.A_2): L1.t_2 {
        val registry = factory.a(
          L1.j_2::class.java,
          InputStream::class.java
        )
        return L1.C_2(registry, 1)
    }

    override fun b(
      context: Context,
      moduleId: String,
      versions: S2.b_2
    ): J1.g_2 {
        val googlePlayServices = J1.g_2()

        // A nonzero versions.a result sets c to 1 and returns at once, so versions.b is never
        // asked.
        googlePlayServices.b = versions.a(context, moduleId, true)
        if (googlePlayServices.b != 0) {
            googlePlayServices.c = 1
            return googlePlayServices
        }

        googlePlayServices.a = versions.b(context, moduleId)
        // Reached only when versions.a gave 0; nonzero sets c to -1, while two zeros leave c as
        // J1.g_2 starts it.
        if (googlePlayServices.a != 0) {
            googlePlayServices.c = -1
        }
        return googlePlayServices
    }

    override fun a(jsonObject: JSONObject, string: String?) {
        if ("attest" != string) return

        try {
            val method = jsonObject.getString("mechanism")
            val apiVersion = jsonObject.getString("version")
            val mechanismArgs = JsonConverter.toMap(jsonObject.getJSONObject("attestationArgs"))
            // This top-level version overrides any version key inside attestationArgs.
            mechanismArgs["version"] = apiVersion
            Attestation.start(
              (AttestationParams.contextHolder.value as Context).applicationContext,
              method,
              AttestationParams(mechanismArgs)
            )
        } catch (e: Exception) {
            // A missing key, malformed JSON or failed start is logged here and never reaches the
            // caller.
            Log.e("OMIDLIB", "Error processing attestation request", e)
        }
    }
}
