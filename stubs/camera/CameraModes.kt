// Stand-in for Fotoapparat's io.fotoapparat.parameter.Flash and FocusMode (not served): the modes a camera
// parameter string maps to.
package camera

enum class FlashMode { OFF, ON, AUTO, TORCH, RED_EYE }

enum class FocusMode { CONTINUOUS_PICTURE, CONTINUOUS_VIDEO, AUTO, MACRO, FIXED, INFINITY, EDOF }
