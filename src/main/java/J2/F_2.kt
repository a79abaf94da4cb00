package J2

/** The executor type play services tasks run listeners on, under its decompiled name. */
typealias F_2 = java.util.concurrent.Executor
