package S4

/** Gson's field-name annotation under its decompiled name. */
typealias SerializedName = com.google.gson.annotations.SerializedName
