package R4

/** Gson under its decompiled name. */
typealias n_2 = com.google.gson.Gson
