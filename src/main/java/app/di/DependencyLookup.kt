package app.di

import container.Container

/** Koin's getKoin() for an Android component, under its decompiled name (see camera.KoinHolder). */
object DependencyLookup {
    @JvmStatic
    fun containerOf(component: Any?): Container = camera.KoinHolder.from(component)
}
