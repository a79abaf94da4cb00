// Stand-in for kotlin-reflect's BuiltInSerializerProtocol under its decompiled name (P6.h_2): a is its extension registry.
package P6

class h_2 {
    companion object {
        @JvmField val a = R6.h_2()
    }
}
