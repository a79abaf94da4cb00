// Stand-in for a merged library class under its decompiled name (app.transport.support.Y_2), named by
// dispatch.TaskRunnable as EmojiCompat's MetadataRepo (typeface, metadataList) and by app.location.CallbackDispatcher
// as datatransport's client-metrics builder (kind 5; fields b, c, d, e) and by app.compass.ui.LambdaDispatcher as
// kotlin-reflect's not-found classes of a module (storageManager, module); plain holder, nothing runs.
package app.transport.support

import android.graphics.Typeface

open class Y_2 {
    @JvmField var kind: Int = 0
    var typeface: Typeface? = null
    var metadataList: Any? = null
    var storageManager: g7.l_2? = null
    var module: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    constructor()

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(typeface: Typeface, metadataList: Any?) {
        this.typeface = typeface
        this.metadataList = metadataList
    }

    constructor(storageManager: g7.l_2, module: Any?) {
        this.storageManager = storageManager
        this.module = module
    }
}
