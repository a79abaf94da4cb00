package ads.internal

import ads_mobile_sdk.cu2
import ads_mobile_sdk.da3
import ads_mobile_sdk.f63
import ads_mobile_sdk.g9_2
import ads_mobile_sdk.gp3
import ads_mobile_sdk.i41
import ads_mobile_sdk.io0
import ads_mobile_sdk.k13
import ads_mobile_sdk.kv2
import ads_mobile_sdk.ql2
import ads_mobile_sdk.rh0
import ads_mobile_sdk.rn3
import ads_mobile_sdk.s02
import ads_mobile_sdk.y61
import android.app.Activity
import android.content.Context
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import android.view.InputEvent
import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference
import java.util.UUID

class ComponentFactory(val kind: Int) : InstanceProvider {
    override fun get(): Any =
        when (kind) {
            0 -> y61()
            1 -> x7.c_2.a(0, 7, null)
            2 -> DefaultHandler()
            3 -> PrayerTimesRefresher(13, 0.toByte())
            4 -> ImageClickListener()
            5 -> cu2()
            6 -> da3()
            7 -> DefaultRegistry()
            8 -> DefaultTracker()
            9 -> {
                val f_0 = f63("", "", Context::class.java)
                val f_1 = f63("", "")
                val f_2 = f63("", "", NetworkCapabilities::class.java, Long::class.javaObjectType, Long::class.javaObjectType)
                val f_3 = f63("", "", String::class.java)
                val f_4 = f63("", "", View::class.java, Activity::class.java)
                val f_5 = f63("", "", DisplayMetrics::class.java, View::class.java)
                val f_6 = f63("", "", Array<Long>::class.java, Int::class.javaObjectType)
                val f_7 = f63("", "")
                val f_8 = f63("", "", Context::class.java, Int::class.javaObjectType)
                val f_9 = f63("", "", Int::class.javaObjectType, Context::class.java, Boolean::class.javaObjectType)
                val f_10 = f63("", "", Context::class.java)
                val f_11 = f63("", "", Context::class.java)
                val f_12 = f63("", "", MotionEvent::class.java, DisplayMetrics::class.java)
                val f_13 = f63("", "", MotionEvent::class.java, DisplayMetrics::class.java)
                val f_14 = f63("", "", List::class.java)
                val f_15 = f63("", "", InputEvent::class.java, Context::class.java)
                val entries = s4.s_2.x(f_0, f_1, f_2, f_3, f_4, f_5, f_6, f_7, f_8, f_9, f_10, f_11, f_12, f_13, f_14, f_15)
                AdUtils.checkProvidesNotNull(entries)
                entries
            }
            10 -> gp3()
            11 -> 300000000
            12 -> i41()
            13 -> DefaultMonitor()
            14 -> "1.3.1"
            15 -> k13()
            16 -> g9_2()
            17 -> kv2()
            18 -> AdapterFactory()
            19 -> {
                val fingerprint = Build.FINGERPRINT
                AdUtils.checkProvidesNotNull(fingerprint)
                fingerprint
            }
            20 -> io0.`a$1`
            21 -> {
                val host = Build.HOST
                AdUtils.checkProvidesNotNull(host)
                host
            }
            22 -> 1
            23 -> io0.`a$2`
            24 -> io0.a
            25 -> ql2()
            26 -> {
                val id = UUID.randomUUID().toString()
                AdUtils.checkProvidesNotNull(id)
                id
            }
            27 -> rh0()
            28 -> rn3()
            else -> {
                val s = s02()
                s.a = WeakReference(null)
                s.b = WeakReference(null)
                s.c = WeakReference(null)
                s.d = WeakReference(null)
                s
            }
        }
}
