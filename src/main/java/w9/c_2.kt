package w9

import timber.log.Timber

/** Timber under its decompiled name: c_2.a is its Forest, d logs at debug and f at info level. */
class c_2 {
    class Forest {
        fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

        fun f(message: String, vararg args: Any?) = Timber.i(message, *args)
    }

    companion object {
        @JvmField
        val a = Forest()
    }
}
