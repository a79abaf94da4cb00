package sqlitecompat

import app.koin.modules.DeferredInit

/**
 * androidx.sqlite's reflective access to the framework database's thread session: the
 * getThreadSession method and the session's beginTransaction method, each looked up once (null
 * when the platform has none).
 */
object ThreadSessionAccess {
    @JvmField
    val getThreadSessionMethod: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { DeferredInit(2).invoke() }

    @JvmField
    val beginTransactionMethod: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { DeferredInit(3).invoke() }
}
