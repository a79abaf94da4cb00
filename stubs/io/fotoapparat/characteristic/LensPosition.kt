// Stand-in for Fotoapparat's io.fotoapparat.characteristic.LensPosition (not served): which way a camera faces.
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Front : LensPosition()
    object Back : LensPosition()
}
