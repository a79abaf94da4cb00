/*
 * Serves as one listener object for several unrelated callback interfaces and routes each call by
 * casting `target` to the type its caller passed in. A `target` of the wrong type makes that
 * override throw ClassCastException. `kind` is read only in `d()`, which picks one of four
 * database transactions, and in `onSuccess`. `onComplete` finishes the location-settings check
 * that `LocationHelper` starts, using that helper's fields. `sendRequest` POSTs a gzip-compressed
 * JSON body and turns connection and encoding failures into status codes instead of exceptions.
 */
package app.location

import android.os.Looper
import android.util.Base64
import android.util.Log
import app.ads.manager.InterstitialAdLauncher
import app.callbacks2.MultiActionLambda
import app.geo.Utils2
import app.remote.config.ForwardingCallback
import com.google.firebase.encoders.EncodingException
import net.cachapa.expandablelayout.ExpandableLayout
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Callback shared by several call sites; [kind] selects the behaviour where
 * more than one call site goes through the same interface method.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any,
) : com.google.android.gms.tasks.OnCompleteListener<Any?>,
    G7.b_2,
    g.b_2<Any?>,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.gms.tasks.OnFailureListener,
    O.e_2,
    u2.b_2,
    androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>,
    ExpandableLayout.OnExpansionUpdateListener {
    /**
     * Ignores `kind` and only forwards the call to `target`'s `a()`.
     */
    override fun b() {
        (target as p0.P_2).a()
    }

    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any {
        val deferred = target as v7.I_2
        // The completer and the deferred value go to `F6.p_2` with 10, and that object is
        // registered through `j`.
        deferred.j(F6.p_2(10, completer, deferred))
        // `CallbackToFutureAdapter` uses the returned object only as a debug label in the future's
        // `toString`.
        return "Deferred.asListenableFuture"
    }

    /**
     * Every branch runs its work inside a transaction, and `endTransaction` sits in `finally`, so
     * a throwing statement leaves the transaction unmarked and its changes are not committed. Any
     * `kind` other than 9, 10 or 11 takes the last branch.
     */
    override fun d(): Any? {
        return when (this.kind) {
            9 -> {
                val store = (target as s2.i_2).i as t2.g_2
                val database = store.b()
                database.beginTransaction()
                try {
                    // The delete and the update share one transaction, so the dropped-event rows
                    // are cleared and the upload time is recorded together or not at all. The time
                    // comes from `store.b.c()` and is concatenated into the SQL.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.c()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            10 -> {
                val store = target as t2.g_2
                val metricsBuilder = app.transport.support.Y_2(5)
                // The builder starts with null `c` and `e`, an empty list in `d` and an empty
                // string in `b` before the callback below fills it.
                metricsBuilder.c = null
                metricsBuilder.d = ArrayList<Any?>()
                metricsBuilder.e = null
                metricsBuilder.b = ""
                val logSourceMap = HashMap<Any?, Any?>()
                val database = store.b()
                database.beginTransaction()
                try {
                    // `K` is given the cursor over every dropped-event row plus a `c5.d_2`
                    // callback built from the store, the map and the builder. Its result, cast to
                    // `p2.a_2`, is the branch's value, returned only after the commit.
                    val metrics = t2.g_2.K(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        c5.d_2(store, logSourceMap, metricsBuilder, 12)
                    ) as p2.a_2
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    database.endTransaction()
                }
            }
            11 -> {
                val store = target as t2.g_2
                // Events older than this cutoff get counted and removed. For example, if
                // `store.b.c()` gives 1,000,000 and `store.d.d` is 600,000, rows with
                // `timestamp_ms` below 400,000 are affected.
                val cutoff = store.b.c() - store.d.d
                val database = store.b()
                database.beginTransaction()
                try {
                    // The count query and the delete share one argument array, so both see the
                    // same cutoff.
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Each transport's count is reported with `MESSAGE_TOO_OLD` before
                            // those rows are deleted. This keeps the reported numbers and the
                            // deleted rows in the same transaction.
                            store.s(count, p2.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // `delete` returns how many rows it removed, and that count is the branch's
                    // result.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                val uploader = target as s2.j_2
                val database = (uploader.b as t2.g_2).b()
                database.beginTransaction()
                val contexts = try {
                    // The join keeps only contexts that have at least one event. `distinct`
                    // collapses the repeats that a context with several events would produce.
                    val cursor = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    val list = try {
                        val found = ArrayList<m2.k>()
                        while (cursor.moveToNext()) {
                            val builder = m2.k.a()
                            builder.E(cursor.getString(1))
                            // The stored integer priority is mapped back through `w2.a_2.b`.
                            builder.d = w2.a_2.b(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // Extras are stored as Base64 text (flag 0 is `Base64.DEFAULT`). A
                            // null column stays null rather than becoming an empty array.
                            builder.c = if (extras == null) null else Base64.decode(extras, 0)
                            found.add(builder.c())
                        }
                        found
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    list
                } finally {
                    database.endTransaction()
                }
                // `uploader.c.a` is called for each context only after the transaction has ended,
                // so none of these calls run while the database transaction is open.
                for (transportContext in contexts) {
                    uploader.c.a(transportContext, 1, false)
                }
                null
            }
        }
    }

    override fun h(ob: Any?) {
        val result = ob as g.a_2
        // Only a result code of -1 (`Activity.RESULT_OK`) triggers the refresh. Any other code
        // leaves the screen as it is.
        if (result.a == -1) {
            val mInterface = target as PrayerTimesMain
            // Location is refreshed first, then city, dates, prayer times and finally the next
            // prayer.
            mInterface.refreshLocation()
            mInterface.refreshCity()
            mInterface.refreshDates()
            mInterface.refreshPrayerTimes()
            mInterface.refreshNextPrayer()
        }
    }

    /**
     * Kind 1: PrayerSettingsFragment's time-format panel (expandFour). Its arrow turns up once the panel has
     * expanded and back once it has collapsed; the steps in between leave it as it is.
     */
    override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
        // If the fragment's binding is already null, the update is dropped.
        val binding = (target as PrayerSettingsFragment)._binding ?: return
        if (state == ExpandableLayout.EXPANDED) {
            PrayerSettingsFragment.rotateArrow(binding.iconFour, true)
        } else if (state == ExpandableLayout.COLLAPSED) {
            PrayerSettingsFragment.rotateArrow(binding.iconFour, false)
        }
    }

    /**
     * This runs for the settings check started by LocationHelper.onConnected with kind 0. On success it
     * requests updates again, using the same checks G applies.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        val helper = target as LocationHelper
        try {
            // Throws the task's ApiException failure, if any.
            task.getResult(com.google.android.gms.common.api.ApiException::class.java) as com.google.android.gms.location.LocationSettingsResponse
            // 0 is `PackageManager.PERMISSION_GRANTED`. Without coarse-location permission, the
            // successful check requests nothing.
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    helper.activity,
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) != 0
            ) {
                return
            }
            val locationRequest = helper.locationRequest ?: return
            val locationCallback = helper.locationCallback ?: return
            // `Looper.myLooper()!!` throws if the calling thread has no looper. Task listeners
            // added without an executor run on the main thread.
            helper.fusedLocationClient?.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()!!
            )
        } catch (apiException: com.google.android.gms.common.api.ApiException) {
            val statusCode = apiException.statusCode
            // Only this status gets a resolution attempt. Request code 1010 is what the activity's
            // result will carry. 8502 is only logged, and other codes are ignored.
            if (statusCode == 6) {
                try {
                    val resolvable = apiException as com.google.android.gms.common.api.ResolvableApiException
                    // The weak reference may already be cleared, and then no resolution is shown.
                    val activity = helper.activityRef.get()
                    if (activity != null) {
                        resolvable.startResolutionForResult(activity, 1010)
                    }
                } catch (e: Exception) {
                    // The resolution could not be started; nothing more to do.
                }
            } else if (statusCode == 8502) {
                Log.e("chanel", "8502")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(exc: Exception) {
        // The failure message is logged, and the launcher is then invoked with `false` and null.
        Utils2.logError("failure: " + exc.message, "update")
        (target as InterstitialAdLauncher).invoke(false, null)
    }

    override fun onSuccess(localSettingsResponse: Any?) {
        when (this.kind) {
            // Kind 4 forwards the result to a `ForwardingCallback`. Every other kind forwards it
            // to a `MultiActionLambda`.
            4 -> (target as ForwardingCallback).invoke(localSettingsResponse)
            else -> (target as MultiActionLambda).invoke(localSettingsResponse)
        }
    }

    @Throws(IOException::class)
    fun sendRequest(request: b1.C_2): d8.e_2 {
        val backend = target as k2.b_2
        val tag = H5.d_2.o("CctTransportBackend")
        val url = request.b_3 as URL
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val httpURLConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from
        // `backend.g`.
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = backend.g
        httpURLConnection.doOutput = true
        // Redirects are not followed here. A 301, 302 or 307 is returned below with its `Location`
        // so the caller can decide what to do.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key.
        val apiKey = request.d as String?
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Closing the gzip stream writes its trailer before the response code is read. If the
            // body is not finished, the server would see an incomplete upload.
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    backend.a.encode(
                        request.c as l2.n_2,
                        BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    )
                }
            }
        } catch (e: ConnectException) {
            // `ConnectException` and `UnknownHostException` are subclasses of `IOException`, so
            // they must be caught before it. Both map to 500.
            H5.d_2.g("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return d8.e_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            H5.d_2.g("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return d8.e_2(500, null, 0L)
        } catch (e: EncodingException) {
            H5.d_2.g("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return d8.e_2(400, null, 0L)
        } catch (e: IOException) {
            // Any other `IOException` while writing the body maps to 400. Failures when reading
            // the response are not caught and propagate to the caller.
            H5.d_2.g("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return d8.e_2(400, null, 0L)
        }
        val code = httpURLConnection.responseCode
        val statusTag = H5.d_2.o("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", code))
        }
        H5.d_2.f("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        H5.d_2.f("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
        if (code == 302 || code == 301 || code == 307) {
            return d8.e_2(code, URL(httpURLConnection.getHeaderField("Location")), 0L)
        }
        if (code != 200) {
            // Any other non-200 code is returned with no redirect and a wait of 0.
            return d8.e_2(code, null, 0L)
        }
        return httpURLConnection.inputStream.use { inputStream ->
            val responseStream =
                if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
            responseStream.use { stream ->
                val nextRequestWait = l2.v_2.a(BufferedReader(InputStreamReader(stream))).a
                d8.e_2(code, null, nextRequestWait)
            }
        }
    }
}
