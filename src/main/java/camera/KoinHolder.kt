package camera

import container.Container
import org.koin.core.context.GlobalContext

/**
 * Koin's getKoin() for Android components (ComponentCallbacks/KoinComponent): the container started by
 * startKoin, whatever component asks.
 */
object KoinHolder {
    @JvmStatic
    fun from(component: Any?): Container = Container(GlobalContext.get())

    @JvmStatic
    fun koinOf(component: Any?): Container = from(component)

    @JvmStatic
    fun getKoin(component: Any?): Container = from(component)
}
