package app.handlers

/** A success callback of one argument (kotlin.jvm.functions.Function1) under its decompiled name. */
typealias SuccessAction = (Any?) -> Any?
