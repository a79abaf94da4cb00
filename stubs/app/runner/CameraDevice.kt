// Stand-in for Fotoapparat's CameraDevice: not served; only what the merged classes name.
package app.runner

import logging.CameraLogger

class CameraDevice(val logger: CameraLogger, val characteristics: Any?) {
    fun start(request: Any?) {}
}
