// Stand-in for Fotoapparat's io.fotoapparat.parameter.Resolution (not served): a picture size.
package camera

data class CameraConfig(val width: Int, val height: Int)
