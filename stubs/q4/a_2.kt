// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge: a plain holder type.
package q4

/** A scope implementation. */
open class a_2
