// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package androidx.room

/** A flow collector. */
fun interface l0_2 { suspend fun emit(value: Any?) }
