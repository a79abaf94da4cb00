/*
 * Groups many unrelated callbacks into one class: the constructor's kind selects which branch a
 * multi-branch method runs, and target and arg are cast to whatever types that branch expects.
 * attachCompleter builds a list of X.509 certificates and hands it, with the future's completer,
 * to e1_2.e. apply and d read and delete rows in an SQLite event store. The other callbacks relay
 * channel reads, HTTP responses, Firebase Remote Config task continuations and animator
 * cancellation. No state is shared beyond the three immutable fields, so every branch depends on
 * its creator pairing kind with matching target and arg types; a mismatch fails with
 * ClassCastException at the cast.
 */
package app.sdk.tasks

import ads_mobile_sdk.l7_2
import ads_mobile_sdk.u13

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.http.UrlResponseInfo
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter

import ads.internal.S3_2
import ads.internal.e1_2

import c8.b0_2
import c8.f0
import c8.g0_2

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import E4.N
import E4.O_2

import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.URL
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.Date

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] and [arg] are the values it works on.
 */
class MultiTask(@JvmField val kind : Int, @JvmField val target : Any?, @JvmField val arg : Any?) :
    CallbackToFutureAdapter.Resolver<Any?>, o3.e_2, c8.E_2,
    g0_2, o3.b_2, O.e_2, u2.b_2, t2.e_2 {
    /**
     * Returns "" as the future's debug tag in every path that returns. The real result is left to
     * the S3_2 wrapper passed to e1_2.e, except where the completer is set to "" directly (old API
     * levels and the three caught failures).
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {

        val context = target as Context
        val flags = arg as l7_2

        // Below API level 31 no certificates are built: the future resolves to "" at once.
        if (Build.VERSION.SDK_INT < 31) {

            completer.set("")

            return ""
        }

        return try {
            val packageName: String = context.packageName
            val certificateFactory =
                CertificateFactory.getInstance("X.509")
            // A non-empty value from flags.I() takes precedence over the embedded certificate
            // text.
            val authorizedCertsIds =
                arrayOf(
                    flags.I(),
                    "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a",

                )
            // The first non-empty candidate is used; an empty string when there is none.
            val releaseCert =
                authorizedCertsIds.firstOrNull { !TextUtils.isEmpty(it) } ?: ""
            // The chosen text is turned into bytes by t4.e_2.f.f().a and then parsed as one X.509
            // certificate. Unparseable bytes raise CertificateException, which the catch below
            // turns into an empty result.
            val data =
                t4.e_2.f.f().a(releaseCert)
            // Ends up holding one certificate on "user" builds and two on any other build type.
            val certificates = ArrayList<Any?>()
            certificates.add(
                certificateFactory.generateCertificate(
                    ByteArrayInputStream(
                        data
                    )
                )
            )
            // Non-user builds also accept the second certificate.
            if (Build.TYPE != "user") {
                // Uses the same precedence as the first certificate: a non-empty flags.t() wins
                // over the embedded text.
                val debugCertsIds =
                    arrayOf(
                        flags.t(),
                        "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b",
                    )
                val debugCert =
                    debugCertsIds.firstOrNull { !TextUtils.isEmpty(it) } ?: ""
                val debugData =
                    t4.e_2.f.f().a(debugCert)
                certificates.add(
                    certificateFactory.generateCertificate(
                        ByteArrayInputStream(
                            debugData
                        )
                    )
                )
            }
            // The package name, the package manager, the certificate list and the wrapped
            // completer all go to e1_2.e, which is left to resolve the future.
            e1_2.e(
                context.packageManager,
                packageName,
                certificates,
                S3_2(completer)
            )
            ""
        } catch (e: PackageManager.NameNotFoundException) {

            // Each of these three failures resolves the future with "" so it does not stay
            // pending. Any other exception propagates out of attachCompleter.
            completer.set("")
            ""
        } catch (e: CertificateException) {

            completer.set("")
            ""
        } catch (e: NoClassDefFoundError) {

            completer.set("")
            ""
        }

    }


    /**
     * With kind 13 this purges events that have exhausted their retries. With any other kind it
     * loads a batch of events with their metadata attached.
     */
    override fun apply(o: Any?): Any? {

        when (kind) {
            13 -> {

                // arg is an SQL statement that is executed before the retry counting, so its
                // effects are visible to the count query.
                val database = o as SQLiteDatabase
                val eventStore = target as t2.g_2

                database.compileStatement(arg as String).execute()

                // Counts events with at least 16 attempts per transport. Each count is reported
                // through eventStore.s as MAX_RETRIES_REACHED before the DELETE below removes
                // those rows. Reversing the order would report nothing.
                val cursor = database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                    null
                )
                // The finally closes the cursor even if eventStore.s throws midway.
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        eventStore.s(count.toLong(), p2.c_2.MAX_RETRIES_REACHED, transportName)
                    }
                } finally {
                    cursor.close()
                }

                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()

                return null
            }
            else -> {

                // Loads up to config.b_3 events for the given transport context first, then tops
                // the list up from other priorities.
                val database = o as SQLiteDatabase
                val eventStore = target as t2.g_2
                val config = eventStore.d
                val limit = config.b_3
                val transportContext = arg as m2.k

                val events = eventStore.j(database, transportContext, limit)

                // Fill the remaining room with events of the other priorities.
                for (priority in j2.d_2.values()) {
                    // Skips the priority already loaded. Example: with limit 100 and 60 events
                    // from the first query, the next priority is asked for 40. If it returns 40,
                    // remaining becomes 0 and the loop stops.
                    if (priority != transportContext.c) {
                        val remaining = config.b_3 - events.size
                        if (remaining <= 0) {
                            break
                        }
                        events.addAll(eventStore.j(database, transportContext.b(priority), remaining))
                    }
                }

                val metadataByEvent = HashMap<Long, MutableSet<t2.f_2>>()
                // Builds a filter from the event ids in load order. For ids 4, 7 and 9 the clause
                // is "event_id IN (4,7,9)".
                val builder = StringBuilder("event_id IN (")
                for (i in 0 until events.size) {
                    builder.append((events[i] as t2.b_2).a)
                    if (i < events.size - 1) {
                        builder.append(',')
                    }
                }
                builder.append(')')

                val cursor = database.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    builder.toString(),
                    null,
                    null,
                    null,
                    null
                )
                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        // Creates each event's set on its first metadata row and adds every later
                        // row for that id to the same set.
                        var entries = metadataByEvent[eventId]
                        if (entries == null) {
                            entries = HashSet()
                            metadataByEvent[eventId] = entries
                        }
                        entries.add(t2.f_2(cursor.getString(1), cursor.getString(2)))
                    }
                } finally {
                    cursor.close()
                }

                // Rebuild every event that has metadata so that it carries it.
                val iterator = events.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as t2.b_2
                    if (!metadataByEvent.containsKey(event.a)) {
                        continue
                    }
                    // Copies every metadata pair onto a builder derived from event.c. The event is
                    // then rebuilt with its original id and event.b and written back through the
                    // iterator, so list order is unchanged.
                    val eventBuilder = event.c.c()
                    val eventId = event.a
                    for (entry in metadataByEvent[eventId]!!) {
                        eventBuilder.b(entry.a, entry.b)
                    }
                    val updatedEvent = eventBuilder.c()
                    iterator.set(t2.b_2(eventId, event.b, updatedEvent))
                }

                // The returned list keeps the order in which the queries produced the events.
                return events
            }
        }

    }


    /**
     * Ends the animator held in target. The verbose log is written only when p0.F_2.I(2) returns
     * true.
     */
    override fun b() {
        val operation = arg as p0.P_2
        (target as Animator).end()
        if (p0.F_2.I(2)) {
            Log.v(
                "FragmentManager",
                "Animator from operation $operation has been canceled.",
            )
        }
    }

    /**
     * Passes input.a() and the value from the O_2 in arg to N.a and returns its result. A
     * GeneralSecurityException from N.a propagates to the caller.
     */
    @Throws(GeneralSecurityException::class)
    fun decryptPayload(input: y4.d_2): Any? {
        return (target as N).a(input.a(), (arg as O_2).a())
    }


    /**
     * With kind 2 this deregisters a source; with any other kind it inspects a task for a failure
     * the user may resolve.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task) {

        when (kind) {
            2 -> {

                val registry = target as u13
                val source = arg as o3.k

                // Removes the source from registry.e while holding registry.f, so the removal is
                // serialized with other code that locks the same object.
                synchronized(registry.f) { registry.e.remove(source) }

            }
            else -> {

                val resultTask = target as com.google.android.gms.tasks.Task
                val activity = arg as Activity

                try {

                    // The result of k is discarded. Only a thrown I2.f_2 matters here.
                    resultTask.k(I2.f_2::class.java) as d3.e_2
                } catch (failure: I2.f_2) {
                    // Status code 6 lets the user resolve the failure from the activity.
                    if (failure.a.d == 6) {
                        // If the failure is not an I2.m_2, the cast throws and the generic catch
                        // prints it. Errors from starting the resolution with request code 12121
                        // are printed the same way and never rethrown.
                        try {
                            val resolvable = failure as I2.m_2
                            resolvable.a.a(activity, 12121)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    }

    @Throws(IOException::class)
    override fun run() {

        // Performs one read step for request: reads from request.n into the buffer held in arg,
        // then notifies request.a.
        val request = target as f0
        val channel = request.n

        val buffer = arg as ByteBuffer

        val read : Int

        if (channel != null) {

            // request.w is incremented before every channel read, including one that returns end
            // of stream.
            request.w++

            read = channel.read(buffer)

        } else {
            // A missing channel is handled exactly like end of stream.
            read = -1
        }

        val callback = request.a

        // A read that is not end of stream posts "onReadCompleted" with the buffer and returns.
        // The channel stays open for the next read.
        if (read != -1) {
            val info = request.o
            callback.b(c5.d_2(callback, info, buffer, 3), "onReadCompleted")
            return
        }

        // Close runs only at end of stream or when the channel is null.
        request.n?.close()

        // The disconnect and "onSucceeded" fire only if the state moves from 5 to 7 in this call.
        // If the state is anything else, they are both skipped, so they fire at most once.
        if (request.f.compareAndSet(5, 7)) {
            request.d(c8.X_2(request, 2), "fireDisconnect")
            val info = request.o
            callback.c(b0_2(callback, info, 1), "onSucceeded")
        }

    }

    @Throws(IOException::class)
    override fun run_2(): Any? {

        // With kind 3 this opens a connection for the URL in arg. Otherwise it forwards a
        // response-started event.
        when (kind) {
            3 -> {

                val opener = target as c8.n_2

                return opener.a.openConnection(arg as URL)

            }
            else -> {

               val responseInfo = arg as UrlResponseInfo
               val wrapper = target as c8.u_2

               // The raw response info is converted by c8.x_2.b before being passed, together with
               // wrapper.b, to the listener in wrapper.a.
               val adaptedInfo = c8.x_2.b(responseInfo)

               wrapper.a.onResponseStarted(wrapper.b, adaptedInfo)

                return null

            }
        }

    }

    /**
     * Delegates to a static Remote Config helper chosen by kind, passing target, arg and the
     * completed task through unchanged: 6 uses a Date, 7 uses a header map, and any other kind
     * uses a second Task.
     */
    override fun i(task: com.google.android.gms.tasks.Task): Any? {
        when (kind) {
            6 -> {

                return ConfigFetchHandler.c(target as ConfigFetchHandler, arg as Date, task)

            }
            7 -> {

                return ConfigFetchHandler.d(target as ConfigFetchHandler, arg as HashMap<String, String>, task)
            }
            else -> {

                return ConfigRealtimeHttpClient.a(target as ConfigRealtimeHttpClient, arg as com.google.android.gms.tasks.Task, task)

            }
        }
    }

    override fun d(): Any? {

        // With kind 11 this deletes events by id. With any other kind it records counts of dropped
        // events.
        when(kind){
            11 -> {

                val eventStore = (target as s2.i_2).c as t2.g_2

                val eventIds = arg as Iterable<*>

                // With no ids, no DELETE statement is built or run.
                if (eventIds.iterator().hasNext()) {
                    // t2.g_2.H turns the ids into the list text that follows "in".
                    val statement = "DELETE FROM events WHERE _id in " + t2.g_2.H(eventIds)
                    eventStore.b().compileStatement(statement).execute()
                }

                return null

            }
            else -> {
                val uploader = target as s2.i_2
                for (entry in (arg as HashMap<*, *>).entries) {
                    // Each map entry pairs a string key with an Int count. The count is recorded
                    // through the event store's s method under INVALID_PAYLOD, once per entry.
                    val count = (entry.value as Int).toLong()
                    val reason = p2.c_2.INVALID_PAYLOD
                    val key = entry.key as String
                    (uploader.i as t2.g_2).s(count, reason, key)
                }
                return null
            }
        }

    }



}
