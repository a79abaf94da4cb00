package base

/** androidx Fragment under its decompiled name. */
typealias HostFragment = androidx.fragment.app.Fragment
