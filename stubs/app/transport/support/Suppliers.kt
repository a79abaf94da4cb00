// Stand-in for two library interfaces named by com.bumptech.glide.c_2 (not served): a Play services
// measurement flag supplier (e_2.zza) and a namespace lookup (C_2.s).
package app.transport.support

interface e_2 { fun zza(): Any? }

interface C_2 { fun s(path: String, namespace: String): String? }
