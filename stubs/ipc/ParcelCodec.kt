// Stand-in for Play services' parcel helper (ipc.ParcelCodec in the merged code).
package ipc

object ParcelCodec {
    @JvmStatic
    val tag: String = "ParcelCodec"
}
