package injection

import container.Container

/** Koin's getKoin() for an Android component, under its decompiled name (see camera.KoinHolder). */
object ComponentRegistry {
    @JvmStatic
    fun from(component: Any?): Container = camera.KoinHolder.from(component)
}
