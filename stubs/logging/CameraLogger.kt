// Stand-in for Fotoapparat's logger: not served; only what the merged classes name.
package logging

open class CameraLogger {
    open fun log() {}
}
