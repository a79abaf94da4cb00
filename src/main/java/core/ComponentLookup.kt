package core

import container.Container

/** Koin's getKoin() for an Android component, under its decompiled name (see camera.KoinHolder). */
object ComponentLookup {
    @JvmStatic
    fun holderOf(component: Any?): Container = camera.KoinHolder.from(component)
}
