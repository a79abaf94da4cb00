// Stand-in for Fotoapparat's camera executor: not served; only what the merged classes name.
package concurrency

class CameraExecutor
