package compat

/** AppCompatActivity under its decompiled name. */
typealias CompatActivity = androidx.appcompat.app.AppCompatActivity
