// Stand-in for datatransport's CctTransportBackend under its decompiled name (k2.b_2): a its JSON encoder, g its read
// timeout; plain holder.
package k2

class b_2(@JvmField val a: com.google.firebase.encoders.DataEncoder, @JvmField val g: Int)
