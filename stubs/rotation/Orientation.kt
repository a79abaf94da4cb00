// Stand-in for Fotoapparat's screen orientations: not served; only what the merged classes name.
package rotation

open class ScreenOrientation(val degrees: Int)

class HorizontalOrientation private constructor(degrees: Int) : ScreenOrientation(degrees) {
    companion object {
        @JvmField val normal = HorizontalOrientation(90)
        @JvmField val reversed = HorizontalOrientation(270)
    }
}

class VerticalOrientation private constructor(degrees: Int) : ScreenOrientation(degrees) {
    companion object {
        @JvmField val normal = VerticalOrientation(0)
        @JvmField val reversed = VerticalOrientation(180)
    }
}
