package app.callbacks

/** A function of no argument (kotlin.jvm.functions.Function0) under its decompiled name. */
interface ActionCallback : () -> Any?
