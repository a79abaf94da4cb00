// Stand-in for kotlin-reflect's obfuscated constant value (V6.f_2): not served. A plain holder.
package V6

class f_2(val value: Any?)
