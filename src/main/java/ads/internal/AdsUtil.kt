/*
 * Collects unrelated helpers: static functions that insert an ms parameter before adurl, hash the
 * Android ID, write varints, binary-search a newline-separated suffix list, filter and encode
 * protocol names, and pick regex groups. There is also one class that implements many callback and
 * start-up interfaces, mostly with empty or null-returning members. The kind field only changes
 * how c converts a temporal value. The only state the static helpers share is the cache in ax0.g,
 * which getAndroidIdHash fills from md5Hex. filterProtocols supplies the names that
 * encodeProtocols writes.
 */
package ads.internal

import ads_mobile_sdk.ax0
import ads_mobile_sdk.e7_2
import ads_mobile_sdk.g40
import ads_mobile_sdk.hh3
import ads_mobile_sdk.hv0
import ads_mobile_sdk.iv0
import ads_mobile_sdk.rs3
import ads_mobile_sdk.st3
import ads_mobile_sdk.w1_2

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.Settings

import androidx.webkit.WebViewStartUpResult

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface

/**
 * One instance serves every listed interface; only c reads kind, and every other member behaves
 * the same whatever kind is.
 */
class AdsUtil(val kind: Int) : D0.d_2, F8.e_2, O1.o_2, O1.D_2, S2.b_2, U1.g_2, U1.f_2, WebViewStartUpResult, t0.b_2, SdkCallback, SdkComponent, SpeculativeLoadingParametersBoundaryInterface {
    companion object {
        @JvmStatic
        fun wrapDuration(duration: Long): st3 {
            return st3.a(rs3(duration))
        }

        /**
         * Looks the value up through w1_2.c; a null result throws an Exception carrying the value,
         * so unknown codes never come back as null.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun enumFromValue(value: Int): w1_2 {
            return w1_2.c.get(value) as w1_2? ?: throw Exception("Invalid value for enum ${AdsUtil::class.java.name}: $value")
        }

        @JvmStatic
        fun addMsParameter(uri: Uri, parameterValue: String): Uri {
            val url = uri.toString()
            var index = url.indexOf("&adurl")
            if (index == -1) {
                index = url.indexOf("?adurl=")
            }
            return if (index != -1) {
                val capacity = url.length + 2 + parameterValue.length + 2
                val builder = StringBuilder(capacity).append(url.substring(0, index + 1)).append("ms=").append(parameterValue).append("&").append(url.substring(index + 1))
                Uri.parse(builder.toString())
            } else uri.buildUpon().appendQueryParameter("ms", parameterValue).build()
        }

        /**
         * Returns the cached value when there is one. Otherwise it caches a fixed constant when
         * AdUtils2.isEmulator() is true or android_id is null or empty, and the uppercase MD5 hex
         * of android_id in all other cases. Whatever the cache holds after the set is returned; if
         * md5Hex gives null, null is what gets set.
         */
        @JvmStatic
        fun getAndroidIdHash(context: Context): String? {
            val cache = ax0.g
            val cached = cache.get() as String?
            if (cached != null) return cached
            var hash: String? = "B3EEABB8EE11C2BE770B684D95219ECB"
            if (!AdUtils2.isEmulator()) {
                val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
                if (androidId == null || androidId.length == 0) {
                    cache.set("B3EEABB8EE11C2BE770B684D95219ECB")
                    return cache.get() as String?
                }
                hash = md5Hex(androidId)
            }
            cache.set(hash)
            return cache.get() as String?
        }

        /**
         * Writes value as a base-128 varint: seven bits per byte, lowest group first, with 0x80
         * ORed into every byte but the last. Example: 300 splits into groups 44 and 2, so 44 is
         * written flagged and then 2. With zigZag the sign is folded into the low bit first, so -1
         * becomes 1 and 1 becomes 2. out.a must be a ByteArrayOutputStream or the cast throws.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeVarint(value: Long, out: e7_2, zigZag: Boolean) {
            val constants = longArrayOf(2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L)
            val seed = constants[0]
            // Evaluates to 0x7F, the seven payload bits of each varint byte
            val mask: Long = (((seed.inv() and constants[1]) or constants[2]) + ((seed and constants[3]) or constants[4]) - constants[5] + constants[6]) xor (constants[7] % constants[8])
            val switchHighLow: Int = IntMixer.mix(1027101999, 1121861623, 2097482120, 23637094) xor 0x47a381c
            var bits = value
            if (zigZag) {
                bits = (bits shl 1) xor (bits shr 63)
            }
            var count = 1
            while (true) {
                val group = bits and mask
                bits = bits ushr 7
                // count starts at 1 and only grows, so this is true exactly while bits remain;
                // ushr instead of shr lets a negative value end after ten bytes.
                val continuation = !(bits == 0L && count >= 0)
                var byteValue = group.toInt()
                if (continuation) {
                    // The shift pair by switchHighLow is applied only to continued bytes; write
                    // keeps just the low eight bits of the Int it is given.
                    byteValue = ((byteValue or 0x80) shl switchHighLow) shr switchHighLow
                }
                (out.a as ByteArrayOutputStream).write(byteValue.toByte().toInt())
                if (!continuation) return
                count++
            }
        }

        /**
         * 0 is PackageManager.PERMISSION_GRANTED, so any other result returns false.
         */
        @JvmStatic
        fun hasPermission(context: Context, permissionName: String): Boolean =
            context.checkSelfPermission(permissionName) == 0

        /**
         * Binary-searches bytes, a bytewise-sorted list of newline-terminated entries, for the
         * entry equal to labels from labelIndex onward joined with dots. It returns that entry
         * decoded as UTF-8, or null. Example: labels co and uk against the entry co.uk match all
         * five bytes with nothing left on either side, so "co.uk" is returned.
         */
        @JvmStatic
        fun findPublicSuffix(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            var length = bytes.size
            var start = 0
            while (start < length) {
                var mid = (start + length) / 2
                // Move back to the newline that precedes the middle entry
                while (mid > -1 && bytes[mid].toInt() != 10) mid--
                val entryStart = mid + 1
                // Scans forward to the newline that ends the entry, so the last entry needs a
                // trailing newline.
                var step = 1
                var entryEnd = 0
                while (true) {
                    entryEnd = entryStart + step
                    if (bytes[entryEnd].toInt() == 10) break
                    step++
                }
                val entryLength = entryEnd - entryStart
                var label = labelIndex
                var insertDot = false
                var labelPos = 0
                var matched = 0
                var diff = 0
                // Compares unsigned bytes of the joined labels with the entry and stops at the
                // first difference, at the end of the entry, or after the last byte of the last
                // label.
                while (true) {
                    val left: Int
                    // A dot (46) is compared between labels; labelPos is left at -1 so that the
                    // increment after the dot points at the next label's first byte.
                    if (insertDot) {
                        left = 46
                        insertDot = false
                    } else {
                        left = labels[label][labelPos].toInt() and 0xff
                    }
                    diff = left - (bytes[entryStart + matched].toInt() and 0xff)
                    if (diff != 0) break
                    matched++
                    labelPos++
                    if (matched == entryLength) break
                    if (labels[label].size != labelPos) continue
                    if (label == labels.size - 1) break
                    label++
                    insertDot = true
                    labelPos = -1
                }
                // A negative diff means the key sorts before this entry, so control falls through
                // to length = mid and the lower half is searched; a positive diff moves start past
                // this entry.
                if (diff >= 0) {
                    if (diff > 0) {
                        start = entryEnd + 1
                        continue
                    }
                    // On an equal prefix the shorter side sorts first: more label bytes left means
                    // search above, more entry bytes left means search below, and equal counts
                    // mean a full match. Later labels are counted without their separating dots.
                    val remainingEntry = entryLength - matched
                    var remainingLabels = labels[label].size - labelPos
                    val labelCount = labels.size
                    for (k in label + 1 until labelCount) {
                        remainingLabels += labels[k].size
                    }
                    if (remainingLabels >= remainingEntry) {
                        if (remainingLabels <= remainingEntry) return String(bytes, entryStart, entryLength, Charsets.UTF_8)
                        start = entryEnd + 1
                        continue
                    }
                }
                length = mid
            }
            return null
        }

        /**
         * Drops every HTTP_1_0 entry and maps the rest to their a values in their original order;
         * duplicates are kept.
         */
        @JvmStatic
        fun filterProtocols(protocols: List<I7.H_2>): ArrayList<String> {
            val filtered = ArrayList<I7.H_2>()
            for (protocol in protocols) {
                if (protocol != I7.H_2.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                names.add(protocol.a)
            }
            return names
        }

        /**
         * Returns the first capturing group that is not blank, skipping groupValues[0], which is
         * the whole match. Groups that took no part appear as empty strings and are skipped too:
         * "(a)?(b)" on "b" yields "b". Returns null when nothing matches, the pattern has no
         * groups, or every group is blank; an invalid pattern throws from Regex.
         */
        @JvmStatic
        fun matchFirstGroup(regexString: String, stringToMatch: String): String? {
            val match = Regex(regexString).find(stringToMatch)
            if (match != null) {
                val list = match.groupValues
                if (list.size >= 2) {
                    val size = list.size
                    var i = 1
                    while (i < size) {
                        if (!list[i].isBlank()) {
                            return list[i]
                        }
                        i++
                    }
                }
            }
            return null
        }

        /**
         * Tries to get MD5 at most twice and returns null if both lookups throw
         * NoSuchAlgorithmException. BigInteger with sign 1 keeps the digest non-negative, and
         * %032X pads it to 32 uppercase hex digits, so leading zero bytes are kept.
         */
        @JvmStatic
        fun md5Hex(string: String): String? {
            var attempt = 0
            do {
                if (attempt >= 2) {
                    return null
                }
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    val bytes = string.toByteArray(Charsets.UTF_8)
                    digest.update(bytes)
                    val locale = Locale.US
                    return String.format(locale, "%032X", BigInteger(1, digest.digest()))
                } catch (e: NoSuchAlgorithmException) {
                    attempt++
                }
            } while (true)
        }

        /**
         * Only names kept by filterProtocols are written. For each one, its String length goes to
         * u0 before A0 gets the name, and the result comes from f0 applied to the buffer's b_3.
         */
        @JvmStatic
        fun encodeProtocols(protocols: List<I7.H_2>): ByteArray {
            val buffer = X7.g_2()
            for (protocol in filterProtocols(protocols)) {
                buffer.u0(protocol.length)
                buffer.A0(protocol)
            }
            return buffer.f0(buffer.b_3)
        }

        /**
         * True only when the java.vm.name property is exactly "Dalvik"; a missing property gives
         * false.
         */
        @JvmStatic
        fun isDalvik(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
    }

    override fun p() {}

    override fun a(context: Context, s: String, z: Boolean): Int {
        return S2.d_2.d(context, s, z)
    }

    override fun g(listener: U1.i_2) {}

    /**
     * Unlike g, which ignores its listener, k calls the listener's i straight away.
     */
    override fun k(listener: U1.i_2) {
        listener.i()
    }

    override fun e(callback: I1.a_2, bitmap: Bitmap) {}

    override fun f(i: Int, serializable: Serializable) {}

    @Throws(IOException::class)
    override fun i(extractor: MediaExtractor, data: Any?) {
        extractor.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    override fun h(retriever: MediaMetadataRetriever, data: Any?) {
        retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Maps codes 0 to 5 onto g40 constants in order; any other code, such as 7 or -1, falls back
     * to UNSPECIFIED rather than null.
     */
    override fun a(i: Int): Any? {
        val unspecified = g40.UNSPECIFIED

        val result = when (i) {
            0 -> unspecified
            1 -> g40.TAILORED_WARNING_CT_BASE
            2 -> g40.TAILORED_WARNING_CT
            3 -> g40.TAILORED_WARNING_CT_ACCOUNT_INFO
            4 -> g40.TAILORED_WARNING_SUSPICIOUS_BASE
            5 -> g40.TAILORED_WARNING_SUSPICIOUS
            else ->  null
        }
        return result ?: unspecified
    }

    override fun b(context: Context, s: String): Int {
        return S2.d_2.a(context, s)
    }

    /**
     * Returns a fresh empty HashMap on each call, so changes a caller makes are not kept between
     * calls.
     */
    override fun getAdditionalHeaders(): MutableMap<String, String> = HashMap()

    /**
     * These start-up metric and location getters all return null, so none of them supplies a
     * value.
     */
    override fun getMaxTimePerTaskInUiThreadMillis(): Long? = null

    override fun getNonUiThreadBlockingStartUpLocations(): List<Nothing>? = null

    override fun getTotalTimeInUiThreadMillis(): Long? = null

    override fun getUiThreadBlockingStartUpLocations(): List<Nothing>? = null

    override fun isJavaScriptEnabled(): Boolean = false

    /**
     * With kind 3, the temporal's own c is asked to query this object, and the result must be an
     * F8.f_2. Every other kind rebuilds a time of day from NANO_OF_DAY, or returns null when the
     * temporal lacks that field.
     */
    override fun c(temporal: F8.c_2): Any? {
        return if (kind == 3) {
            temporal.c(this) as F8.f_2
        } else {
            val field = F8.a_2.NANO_OF_DAY
            return if (temporal.b(field)) {
                val nanoOfDay = temporal.a(field)
                val cached = C8.e_2.f
                // field.a receives the raw value before any arithmetic is done on it.
                field.a(nanoOfDay)
                // Splits the nanoseconds into hour, minute, second and nano: 3,723,000,000,005
                // gives hour 1, minute 2, second 3 and nano 5.
                val hour = (nanoOfDay / 3600000000000L).toInt()
                val afterHours = nanoOfDay - hour * 3600000000000L
                val minute = (afterHours / 60000000000L).toInt()
                val afterMinutes = afterHours - minute * 60000000000L
                val second = (afterMinutes / 1000000000L).toInt()
                val nano = (afterMinutes - second * 1000000000L).toInt()
                // An exact hour reuses the element of C8.e_2.f at that hour instead of building a
                // new object.
                if ((minute or second or nano) == 0) cached[hour] else C8.e_2(hour, minute, second, nano)
            } else null
        }
    }

    override fun getNoVarySearchData(): InvocationHandler? = null

    /**
     * Returns a new array holding the i1 bytes that start at index i; a range outside bs makes
     * System.arraycopy throw.
     */
    override fun d(bs: ByteArray, i: Int, i1: Int): ByteArray {
        val bs1 = ByteArray(i1)
        System.arraycopy(bs, i, bs1, 0, i1)
        return bs1
    }

    // Runs the block with a timeout; a timeout is reported and returned as a failure result
    suspend fun runWithTimeout(timeoutMillis: Long, block: suspend () -> Any?): Any {
        try {
            // withTimeout cancels the block once timeoutMillis has passed, and a value of zero or
            // less times out at once. A normal result is wrapped in hv0; exceptions other than the
            // timeout propagate.
            return hv0(withTimeout(timeoutMillis) { block() })
        } catch (exception: TimeoutCancellationException) {
            val failure = iv0(exception, 1)
            val reporter = hh3.a()
            reporter.e().m = false
            reporter.a(exception)
            return failure
        }
    }

    override fun C() {}
}
