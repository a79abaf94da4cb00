// Stand-in for kotlin-reflect's ReflectJavaClass: not served; only what the merged classes name.
package reflection

class ReflectedClass(val klass: Class<*>)
