// Stand-in for Fotoapparat's io.fotoapparat.parameter.ScaleType (not served): how the preview fills its view.
package io.fotoapparat.parameter

enum class ScaleType { CenterCrop, CenterInside }
