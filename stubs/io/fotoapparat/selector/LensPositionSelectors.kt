// Stand-in for Fotoapparat's io.fotoapparat.selector lens selectors (not served).
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition

/** Picks the back camera from the available lens positions, or none when there is no back camera. */
fun back(): Iterable<LensPosition>.() -> LensPosition? = { firstOrNull { it == LensPosition.Back } }
