/*
 * Zoom with a ratio list and maximum; hashCode and toString are overridden, equals stays
 * generated.
 */
package camera

internal data class VariableZoom(
    val zoomRatios: List<Int>,
    val maxZoom: Int,
) : Zoom() {
    override fun hashCode(): Int = maxZoom.hashCode() * 31 + zoomRatios.hashCode()

    override fun toString(): String = "Zoom.VariableZoom(maxZoom=$maxZoom, zoomRatios=$zoomRatios)"
}
