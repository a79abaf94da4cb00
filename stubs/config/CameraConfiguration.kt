// Stand-in for Fotoapparat's camera configuration: not served; only what the merged classes name.
package config

class CameraConfiguration
