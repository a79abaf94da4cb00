/*
 * Chooses several results by the fixed kind: kind 3 changes the time query, kind 6 the object from
 * t and kind 22 the enum from a(Int), while the remaining overrides ignore it. The companion
 * object adds stateless URI and header checks, a copy of a response without its body, and mappings
 * from ints and load outcomes to enum values.
 */
package app.helpers

import adsupport.LoadResult
import adsupport.SdkComponent
import adsupport.ViewModelObserver

import ads_mobile_sdk.ak2
import ads_mobile_sdk.bv0
import ads_mobile_sdk.dv0
import ads_mobile_sdk.hv0
import ads_mobile_sdk.iv0
import ads_mobile_sdk.km1
import ads_mobile_sdk.nf2
import ads_mobile_sdk.rm0
import ads_mobile_sdk.sm0

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log

import cache.CacheKey
import channels.ChannelAdapter
import http.HttpResponse
import location.LocationSaver
import mediasource.ByteBufferDataSource
import mediasource.MediaSourceSetter
import results.ResultHolder
import sources.SourceHolder
import temporal.FormatterHolder
import temporal.TimeAccessor
import temporal.TimeField
import types.TypeResolver
import values.ValueHolder
import versions.CalendarAdapter
import versions.CalendarDate
import versionsources.TimeSource
import versionsources.VersionSource
import zones.Offset
import zones.Zone

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException

open class CompositeHelper(val kind: Int) :
    FormatterHolder,
    ChannelAdapter<Any?>,
    CalendarAdapter,
    MediaSourceSetter,
    TimeSource,
    ResultHolder,
    ValueHolder,
    SourceHolder,
    ViewModelObserver,
    SdkComponent {

    /**
     * Copies length bytes starting at index from, e.g. from 2 and length 3 gives bytes 2 to 4; a
     * negative length throws.
     */
    override fun d(bytes: ByteArray, from: Int, length: Int): ByteArray =
        Arrays.copyOfRange(bytes, from, length + from)

    override fun c(accessor: TimeAccessor): Any? =
        when (kind) {
            // Other kinds read OFFSET_SECONDS only when the accessor supports it, so an accessor
            // without that field yields null rather than throwing.
            3 -> accessor.query(this) as Zone?
            else -> accessor.takeIf { it.isSupported(TimeField.OFFSET_SECONDS) }?.let { Offset.fromSeconds(it.get(TimeField.OFFSET_SECONDS)) }
        }

    /**
     * The source must be a ByteBuffer or the cast throws ClassCastException.
     */
    override fun h(retriever: MediaMetadataRetriever, source: Any?) =
        retriever.setDataSource(ByteBufferDataSource(source as ByteBuffer))

    @Throws(IOException::class)
    override fun i(extractor: MediaExtractor, source: Any?) =
        extractor.setDataSource(ByteBufferDataSource(source as ByteBuffer))

    /**
     * Each call builds a fresh object rather than returning a shared one.
     */
    override fun t(): Any = when (kind) {
        6 -> LocationSaver()
        else -> ArrayList<Any?>()
    }

    override fun e(source: CacheKey, resolver: TypeResolver) = Unit

    // 0 when both versions are 0, -1 when the first is not older, else 1.
    override fun b(context: Context, moduleName: String, helper: VersionSource): CalendarDate = CalendarDate().apply {
        localVersion = helper.getLocalVersion(context, moduleName)
        remoteVersion = helper.getRemoteVersion(context, moduleName, true)
        selection = when {
            // This case is tested before the next one because 0 >= 0 would otherwise give -1; e.g.
            // local 4 and remote 4 give -1, local 2 and remote 5 give 1.
            localVersion == 0 && remoteVersion == 0 -> 0
            localVersion >= remoteVersion -> -1
            else -> 1
        }
    }

    override fun a(source: CacheKey): File? = null

    override fun a(i: Int): Any = when (kind) {
        // When the lookup returns null, the UNRECOGNIZED or USER_POPULATION_UNSPECIFIED constant
        // is returned instead, so the result is never null.
        22 -> km1.a(i) ?: km1.UNRECOGNIZED
        else -> nf2.a(i) ?: nf2.USER_POPULATION_UNSPECIFIED
    }

    companion object {

        /**
         * Letter case is ignored, so HTTPS passes; other schemes, such as file, give false.
         */
        @JvmStatic
        fun isHttpUri(uri: Uri): Boolean =
            uri.scheme.equals("http", ignoreCase = true) || uri.scheme.equals(
                "https",
                ignoreCase = true
            )

        @JvmStatic
        fun createAttestation(context: Context?, vendorKey: String?): sm0? = try {
            // A null argument or any other key gives null at once; an exception from the sm0
            // constructor is logged with the key and also gives null.
            if (vendorKey != null && context != null && "FireTVFOSDAT" == vendorKey) sm0(context) else null
        } catch (e: Exception) {
            Log.e("OMIDLIB", "Error creating attestation mechanism: $vendorKey", e)
            null
        }

        @JvmStatic
        fun isEndToEndHeader(header: String?): Boolean = !("Connection".equals(
            header,
            ignoreCase = true
        ) || "Keep-Alive".equals(header, ignoreCase = true) || "Proxy-Authenticate".equals(
            header,
            ignoreCase = true
        ) || "Proxy-Authorization".equals(header, ignoreCase = true) || "TE".equals(
            header,
            ignoreCase = true
        ) || "Trailers".equals(header, ignoreCase = true) || "Transfer-Encoding".equals(
            header,
            ignoreCase = true
        ) || "Upgrade".equals(header, ignoreCase = true))

        /**
         * Both the gmsg scheme and one fixed host must match, each compared without regard to
         * case.
         */
        @JvmStatic
        fun isGmsgUri(uri: Uri): Boolean =
            "gmsg".equals(uri.scheme, ignoreCase = true) && "mobileads.google.com".equals(
                uri.host,
                ignoreCase = true
            )

        @JvmStatic
        fun withoutBody(response: HttpResponse?): HttpResponse? {
            var o = response
            // A null or bodiless response comes back as given; otherwise the builder produces a
            // response whose body is null.
            return if (o?.body != null) (o.newBuilder().apply { body = null }.build()) else o
        }

        @JvmStatic
        fun toOrderType(value: Int): ak2 = when (value) {
            0 -> ak2.UNKNOWN

            1 -> ak2.FIFO

            2 -> ak2.ECPM

            else -> ak2.FIFO
        }

        @JvmStatic
        fun toLoadStatus(outcome: LoadResult): rm0 = when (outcome) {
            is hv0 -> rm0.FILL
            is iv0 -> rm0.TIMEOUT
            is bv0 -> if ((outcome).c is CancellationException) rm0.CANCELLED else rm0.EXCEPTION
            is dv0 -> {
                // 7 gives NOT_FOUND, 3 gives NO_FILL and any other code, e.g. 0, gives ERROR;
                // LoadResult types not matched above also end in ERROR.
                val errorCode: Int = (outcome).c.v()
                if (errorCode == 7) rm0.NOT_FOUND
                else if (errorCode == 3) rm0.NO_FILL
                else rm0.ERROR
            }
            else -> rm0.ERROR
        }
    }
}
