// Stand-in for Gson's ReflectionHelper under its decompiled name (W4.c_2): b describes a constructor.
package W4

import java.lang.reflect.Constructor

object c_2 {
    @JvmStatic
    fun b(constructor: Constructor<*>): String = constructor.toString()
}
