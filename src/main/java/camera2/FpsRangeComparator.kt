/*
 * Orders frame-rate ranges by minimum, then maximum; [15,30] sorts before [30,30].
 */
package camera2

import camera.FpsRange

object FpsRangeComparator : Comparator<FpsRange> {
    override fun compare(fpsRange1: FpsRange, fpsRange2: FpsRange): Int {
        return fpsRange1.min.compareTo(fpsRange2.min).takeIf { it != 0 }
            ?: fpsRange1.max.compareTo(fpsRange2.max)
    }
}
