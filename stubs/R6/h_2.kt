// Stand-in for protobuf-lite's ExtensionRegistryLite (kotlin-reflect copy) under its decompiled name (R6.h_2).
package R6

open class h_2
