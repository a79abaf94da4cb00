/*
 * Holds a lifecycle with an untyped list that starts out empty.
 */
package app.activity2

import androidx.lifecycle.Lifecycle

internal class PendingRegistration(val lifecycle: Lifecycle) {
    val queue: ArrayList<Any?> = ArrayList()
}
