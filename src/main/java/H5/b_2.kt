package H5

import container.Container

/** Koin's getKoin() for Android components under its decompiled name (see camera.KoinHolder). */
object b_2 {
    @JvmStatic
    fun l(component: Any?): Container = camera.KoinHolder.from(component)
}
