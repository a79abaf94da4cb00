/*
 * Acts as a read-only Context property delegate that creates one d_2 lazily per delegate instance.
 * It uses double-checked locking: a volatile read first, then a check again under lock. The value
 * is built by l_2.h from the serializer, the migrations produced for the application context, the
 * scope and a LambdaDispatcher.
 */
package app.datastore

import A7.c_2
import R7.l_2
import android.content.Context
import androidx.lifecycle.L_2
import app.compass.ui.LambdaDispatcher
import h0.d_2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ContextDataStoreDelegate(
    val name: String,
    val serializer: L_2?,
    val produceMigrations: (Context) -> List<Any?>,
    val scope: c_2
) : ReadOnlyProperty<Context, d_2> {
    val lock = Any()
    @Volatile
    var instance: d_2? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): d_2 {
        val current = instance
        if (current == null) {
            val created: d_2
            synchronized(lock) {
                if (instance == null) {
                    // The application context is used, so any Context that reads the property
                    // yields the same long-lived context.
                    val context = thisRef.applicationContext
                    instance = l_2.h(
                        serializer,
                        produceMigrations(context),
                        scope,
                        LambdaDispatcher(
                            16,
                            context,
                            this
                        )
                    )
                }
                // The instance is read inside the lock, so a thread that lost the race returns the
                // winner's instance instead of building its own.
                created = instance!!
            }
            return created
        }
        return current
    }
}
