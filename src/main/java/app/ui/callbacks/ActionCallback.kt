package app.ui.callbacks

/** A function of no argument (kotlin.jvm.functions.Function0) under its decompiled name. */
interface ActionCallback : () -> Any?
