package app.di

import container.Container

/** Koin's getKoin() for an Android component, under its decompiled name (see camera.KoinHolder). */
fun Any.getCompass(): Container = camera.KoinHolder.from(this)
