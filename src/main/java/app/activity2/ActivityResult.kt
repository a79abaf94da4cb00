/*
 * Holds a finished activity's result code and optional result intent. toString prints the code by
 * name when it equals RESULT_OK or RESULT_CANCELED, and as a plain number otherwise.
 */
package app.activity2

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import parcel.IndexedParcelableCreator

class ActivityResult(
    val data: Intent?,
    val resultCode: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String {
        val resultCodeStr = if (resultCode == Activity.RESULT_OK) "RESULT_OK"
            else if (resultCode == Activity.RESULT_CANCELED) "RESULT_CANCELED"
            else resultCode.toString()
        return "ActivityResult{" +
                "resultCode=" + resultCodeStr +
                ", data=" + data +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // A 0 or 1 flag comes before the intent, so a reader can tell a null intent from a written
        // one. For a null intent, only the code and 0 are written.
        dest.writeInt(if (data == null) 0 else 1)
        if (data != null) {
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = IndexedParcelableCreator(3)
    }
}
