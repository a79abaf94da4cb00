package S4

/** Gson's @SerializedName under its decompiled names. */
typealias SerializedName = com.google.gson.annotations.SerializedName
typealias b_2 = com.google.gson.annotations.SerializedName
