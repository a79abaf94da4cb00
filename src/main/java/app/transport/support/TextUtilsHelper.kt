/*
 * Gathers unrelated helpers behind one integer type: a binder-to-interface adapter, a summary for
 * empty text preferences, level-gated logging to standard error, and a boolean flag read chosen by
 * type. The companion object adds a blocking HTTP GET opener and an editor routine that widens a
 * deletion around the cursor to cover whole AtomicSpan ranges. Apart from type and the static
 * instance field, these pieces share no state.
 */
package app.transport.support

import android.os.IBinder
import android.os.IInterface
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.input.InputConnectionHelper
import app.ipc.BinderInterface
import app.ipc.BinderProxy
import app.ipc.BinderStub
import app.logging.KoinLevel
import app.net.HttpErrorReader
import app.playcore.BinderInterfaceFactory
import app.preferences.PreferenceSummaryProvider
import app.spans.AtomicSpan
import com.google.android.gms.internal.measurement.U3
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.m4
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.u4_2
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class TextUtilsHelper(@JvmField val type: Int) : FlagSupplier, BinderInterfaceFactory, PreferenceSummaryProvider {

    /**
     * Follows the usual binder pattern: an object in the same process that already implements
     * BinderInterface is returned directly, while a remote binder is wrapped in a BinderProxy for
     * the same descriptor.
     */
    override fun asInterface(binder: IBinder?): Any? {
        @Suppress("UNUSED_VARIABLE")
        val stubVersion = BinderStub.stubVersion
        if (binder == null) {
            return null
        }
        val localInterface: IInterface? =
            binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService")
        if (localInterface is BinderInterface) {
            return localInterface
        }
        return BinderProxy(binder, "com.google.android.play.core.hsdp.protocol.IHpoaService", 4)
    }

    /**
     * Supplies a placeholder summary string only while the preference text is null or empty; any
     * non-empty text makes this return null.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        val text = editTextPreference.text
        return if (TextUtils.isEmpty(text)) {
            editTextPreference.context.getString(2131952299)
        } else {
            null
        }
    }

    /**
     * Routes through log at DEBUG, so it prints only if DEBUG passes the same NONE comparison.
     */
    fun logDebug(msg: String) {
        log(KoinLevel.DEBUG, msg)
    }

    fun log(level: KoinLevel, msg: String) {
        // Prints only when the level orders at or after NONE in KoinLevel's ordering; isLoggable
        // applies the same test, so the two always agree.
        if (KoinLevel.NONE <= level) {
            System.err.println("should not see this - $level - $msg")
        }
    }

    fun isLoggable(lvl: KoinLevel): Boolean {
        return KoinLevel.NONE <= lvl
    }

    /**
     * Picks one of three flag sources by type, and any value other than 0 or 1 uses the third.
     * Each branch first calls get on one holder and discards the result, then casts the other's
     * value to Boolean, which throws if that value is not a Boolean.
     */
    override fun getBooleanFlag(): Any {
        return when (type) {
            0 -> {
                m4.b.get()
                val flag = o4_2.a.a() as Boolean
                flag
            }

            1 -> {
                s4_2.b.get()
                val flag = u4_2.c.a() as Boolean
                flag
            }

            else -> {
                U3.b.get()
                val flag = W3_2.a.a() as Boolean
                flag
            }
        }
    }

    companion object {

        @JvmField
        var instance: TextUtilsHelper? = null

        @JvmStatic
        @Throws(IOException::class)
        fun fetchUrl(address: String): HttpErrorReader {
            // The cast needs an http or https URL; connect opens the connection at once, and any
            // IOException, including a malformed address, reaches the caller.
            val connection = URL(address).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return HttpErrorReader(connection)
        }

        @JvmStatic
        fun deleteSpansAtSelection(
            inputConnectionHelper: InputConnectionHelper,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Acts only on a collapsed cursor with non-negative lengths; a selected range, a
            // missing selection or a negative length returns false and leaves the text alone.
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var selectionStart: Int = Selection.getSelectionStart(editable)
                val selectionEnd: Int = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var length: Int
                    if (inCodePoints) {
                        // Step back over the given number of code points; -1 on a broken surrogate pair.
                        var remainingBefore: Int = Math.max(beforeLength, 0)
                        val textLength = editable.length
                        selectionStart = run backward@{
                            // A cursor outside the text makes the walk return -1, so the deletion
                            // is refused.
                            if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                                var start = selectionStart
                                var pendingLowSurrogate = false
                                while (true) {
                                    if (remainingBefore == 0) {
                                        return@backward start
                                    }
                                    // Walking left, a low surrogate waits for its high partner
                                    // before it counts; e.g. with "ab" followed by one emoji at
                                    // indices 2 to 3, a cursor at 4 and one code point moves start
                                    // to 2.
                                    start--
                                    if (start < 0) {
                                        // Running off the start returns 0, so asking for more code
                                        // points than exist still deletes what is there, unless
                                        // half a pair is pending.
                                        if (pendingLowSurrogate) {
                                            return@backward -1
                                        }
                                        return@backward 0
                                    }
                                    val charAt: Char = editable[start]
                                    if (pendingLowSurrogate) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            return@backward -1
                                        }
                                        remainingBefore--
                                        pendingLowSurrogate = false
                                    } else if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--
                                    } else if (Character.isHighSurrogate(charAt)) {
                                        // A high surrogate seen with no pending low surrogate
                                        // means the cursor sat inside a pair.
                                        return@backward -1
                                    } else {
                                        pendingLowSurrogate = true
                                    }
                                }
                            }
                            -1
                        }
                        // Step forward over the given number of code points; -1 on a broken surrogate pair.
                        var remainingAfter: Int = Math.max(afterLength, 0)
                        val endLength = editable.length
                        length = run forward@{
                            if (selectionEnd >= 0 && endLength >= selectionEnd && remainingAfter >= 0) {
                                var end = selectionEnd
                                var pendingHighSurrogate = false
                                while (true) {
                                    if (remainingAfter == 0) {
                                        return@forward end
                                    }
                                    // Reaching the end clamps to the text length, just as the
                                    // backward walk clamps to 0.
                                    if (end >= endLength) {
                                        if (pendingHighSurrogate) {
                                            return@forward -1
                                        }
                                        return@forward endLength
                                    }
                                    val charAt: Char = editable[end]
                                    if (pendingHighSurrogate) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            return@forward -1
                                        }
                                        remainingAfter--
                                        end++
                                        pendingHighSurrogate = false
                                    } else if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--
                                        end++
                                    } else if (Character.isLowSurrogate(charAt)) {
                                        return@forward -1
                                    } else {
                                        // A high surrogate is stepped past and must be followed by
                                        // a low one; from a cursor at 2 in the same text, one code
                                        // point moves end to 4.
                                        end++
                                        pendingHighSurrogate = true
                                    }
                                }
                            }
                            -1
                        }
                        // length holds the end offset of the range, not a length; if either walk
                        // fails, the method returns without deleting.
                        if (selectionStart == -1 || length == -1) {
                            return false
                        }
                    } else {
                        // Char mode only clamps: a cursor at 1 with beforeLength 5 starts at 0,
                        // and the end cannot pass the text length.
                        selectionStart = Math.max(selectionStart - beforeLength, 0)
                        length = Math.min(selectionEnd + afterLength, editable.length)
                    }
                    // Without an AtomicSpan overlapping the range, nothing is deleted and the
                    // method returns false.
                    val spans = editable.getSpans(selectionStart, length, AtomicSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart: Int = editable.getSpanStart(span)
                            val spanEnd: Int = editable.getSpanEnd(span)
                            // Each overlapping span widens the range to its full extent, so a span
                            // at 1 to 6 touched by a range of 3 to 4 makes the deletion 1 to 6 and
                            // no span is cut in half.
                            selectionStart = Math.min(spanStart, selectionStart)
                            length = Math.max(spanEnd, length)
                        }
                        val max3: Int = Math.max(selectionStart, 0)
                        val min3 = Math.min(length, editable.length)
                        // The delete is bracketed by beginBatchEdit and endBatchEdit on the
                        // helper, and returning true tells the caller the deletion was handled
                        // here.
                        inputConnectionHelper.beginBatchEdit()
                        editable.delete(max3, min3)
                        inputConnectionHelper.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }
    }
}
