package j

// androidx.appcompat.app classes under their decompiled names.

typealias g_2 = androidx.appcompat.app.AppCompatActivity
typealias e_2 = androidx.appcompat.app.AlertDialog
typealias x_2 = androidx.appcompat.app.AppCompatDialog
