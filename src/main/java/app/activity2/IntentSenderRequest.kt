/*
 * Holds an IntentSender, an optional fill-in intent, and a flag mask and flag values. Together
 * they make a parcelable launch request.
 */
package app.activity2

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import parcel.IndexedParcelableCreator

class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagMask: Int,
    val flagValues: Int
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in declaration order, and the matching reader must use that order.
        // writeParcelable accepts the nullable fill-in intent.
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagMask)
        dest.writeInt(flagValues)
    }

    companion object {
        @JvmField
        val CREATOR = IndexedParcelableCreator(4)
    }
}
