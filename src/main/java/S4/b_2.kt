package S4

/** Gson's field-name annotation under its other decompiled name. */
typealias b_2 = com.google.gson.annotations.SerializedName
