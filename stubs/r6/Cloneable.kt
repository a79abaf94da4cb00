// Stand-in for kotlin-reflect's obfuscated internals: JVM built-ins (r6.j_2). Not served; a plain holder.
package r6

/** JVM built-ins. */
open class j_2
