/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that also implements
 * FunctionAdapter, so the wrapped function is exposed as its delegate. Every value of kind takes
 * the same path, including any value outside 0 to 9. onChanged forwards the value to function, and
 * equality and hashing both come from function. As a result, two adapters that wrap the same
 * function compare equal.
 */
package app.ads.manager

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * kind only selects a branch inside each method; function alone decides both behaviour and
 * identity.
 */
class FunctionObserverAdapter(
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, *>,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> function
        1 -> function
        2 -> function
        3 -> function
        4 -> function
        5 -> function
        6 -> function
        7 -> function
        8 -> function
        9 -> function
        else -> function
    }

    /**
     * Equal to any object that is both an Observer and a FunctionAdapter whose delegate equals
     * function, so a separately created wrapper around the same function counts as the same
     * observer.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        1 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        2 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        3 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        4 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        5 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        6 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        7 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        8 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        9 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    /**
     * Hashes only function, which keeps this consistent with equals so that equal adapters land in
     * the same hash bucket.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> function.hashCode()
        1 -> function.hashCode()
        2 -> function.hashCode()
        3 -> function.hashCode()
        4 -> function.hashCode()
        5 -> function.hashCode()
        6 -> function.hashCode()
        7 -> function.hashCode()
        8 -> function.hashCode()
        9 -> function.hashCode()
        else -> function.hashCode()
    }

    /**
     * The emitted value, which may be null, goes straight to function, and the function's result
     * is discarded.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> function.invoke(o)
            1 -> function.invoke(o)
            2 -> function.invoke(o)
            3 -> function.invoke(o)
            4 -> function.invoke(o)
            5 -> function.invoke(o)
            6 -> function.invoke(o)
            7 -> function.invoke(o)
            8 -> function.invoke(o)
            9 -> function.invoke(o)
            else -> function.invoke(o)
        }
    }
}
