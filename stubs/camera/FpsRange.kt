// Stand-in for Fotoapparat's io.fotoapparat.parameter.FpsRange (not served): a preview frame rate range.
package camera

data class FpsRange(val min: Int, val max: Int)
