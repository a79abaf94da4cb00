// Stand-in for Fotoapparat's flash, focus and anti-banding parameters and scale type: not served; only what the merged classes name.
package parameter

object FlashSetting {
    @JvmField val defaultMode: Any? = "off"
}

object FocusSetting {
    @JvmField val primary: Any? = "continuous-picture"
    @JvmField val secondary: Any? = "auto"
    @JvmField val tertiary: Any? = "fixed"
    @JvmField val fallback: Any? = "infinity"
}

object AntiBandingSetting {
    @JvmField val primary: Any? = "auto"
    @JvmField val secondary: Any? = "50hz"
    @JvmField val tertiary: Any? = "60hz"
    @JvmField val fallback: Any? = "off"
}

enum class ScaleType { CenterCrop, CenterInside }
