// Stand-in for kotlin-reflect's ModuleDescriptorImpl under its decompiled name (v6.B_2): e is its built-ins.
package v6

open class B_2 {
    @JvmField var e: Any? = null
}
