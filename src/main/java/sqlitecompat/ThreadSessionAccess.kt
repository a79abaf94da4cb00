package sqlitecompat

import app.koin.modules.DeferredInit
import runtime.LazyValue

/**
 * androidx.sqlite's reflective access to the framework database's thread session: the
 * getThreadSession method and the session's beginTransaction method, each looked up once (null
 * when the platform has none).
 */
object ThreadSessionAccess {
    @JvmField
    val getThreadSessionMethod: LazyValue = lazy(LazyThreadSafetyMode.NONE) { DeferredInit(2).invoke() }

    @JvmField
    val beginTransactionMethod: LazyValue = lazy(LazyThreadSafetyMode.NONE) { DeferredInit(3).invoke() }
}
