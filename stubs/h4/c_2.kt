// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package h4

/** A sequence of matches of a pattern. */
interface c_2 { fun a(pattern: H1.n_2, sequence: CharSequence): Iterator<*> }
