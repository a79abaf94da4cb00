// Stand-in for datatransport's client metrics (p2.a_2) and dropped-event reason (p2.c_2) under their decompiled names.
package p2

class a_2

enum class c_2 { MESSAGE_TOO_OLD }
