// Stand-ins for obfuscated Google Mobile Ads SDK classes that compass.ClickHandler's library bodies (kinds 10 to 12) name.
package ads_mobile_sdk

import java.util.concurrent.atomic.AtomicBoolean

enum class ev { CLOSE_BUTTON }

open class jz2 {
    @JvmField val g = AtomicBoolean(false)
}

open class mt0 {
    open fun a(source: ev) {}
}

open class rr1 {
    open fun a(flag: Boolean) {}
}
