/*
 * One creator object serves five Parcelable models, and the constructor's kind fixes which one for
 * its whole life. createFromParcel rebuilds a model by reading values one after another from the
 * parcel's current position. Nested models are read through their own CREATOR objects, which
 * advance the same parcel, so one BannerRemoteConfig read consumes many RemoteModel records in
 * turn. newArray makes an array typed to the same model. Both methods throw
 * IllegalArgumentException for any kind outside 6, 11, 12, 13 and 14.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import qibla.compass.finddirection.hijricalendar.classes.BannerRemoteConfig
import qibla.compass.finddirection.hijricalendar.classes.CalendarAdjustment
import qibla.compass.finddirection.hijricalendar.classes.NativeBannerUtils
import qibla.compass.finddirection.hijricalendar.classes.OnboardingPaywallConfig
import qibla.compass.finddirection.hijricalendar.classes.RegionModel
import qibla.compass.finddirection.hijricalendar.classes.RemoteLinkModel
import qibla.compass.finddirection.hijricalendar.classes.RemoteModel
import qibla.compass.finddirection.hijricalendar.classes.SplashAdsUtils

/**
 * The shared creator of the remote-config models; [kind] picks the model: 6 BannerRemoteConfig,
 * 11 OnboardingPaywallConfig, 12 RegionModel, 13 RemoteLinkModel, 14 RemoteModel. Each reads the
 * fields back in the order its model's writeToParcel wrote them.
 */
open class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Each read advances the parcel, so the textual order of the arguments is the read order.
     * Kotlin evaluates named arguments in the order they are written here, not in the
     * constructor's parameter order. Moving one line here without moving the matching write shifts
     * every later field and misreads types.
     */
    override fun createFromParcel(p: Parcel): Any = when (kind) {
        // Most fields are nested RemoteModel records. main_nativeBanner, regionModel,
        // splashExperiment and calendarAdjustment use their own models' creators. The two flags,
        // show_notifications and enableJalsaroCalendar, are stored as ints, and any nonzero value
        // means true. They sit between nested records, so their place in the stream is fixed too.
        6 -> BannerRemoteConfig(
                Splash_Interstitial = RemoteModel.CREATOR.createFromParcel(p),
                QiblaToHome_Interstitial = RemoteModel.CREATOR.createFromParcel(p),
                exitDialog_Native = RemoteModel.CREATOR.createFromParcel(p),
                main_nativeBanner = NativeBannerUtils.CREATOR.createFromParcel(p),
                calender_nativeBanner = RemoteModel.CREATOR.createFromParcel(p),
                calendar_interstitial = RemoteModel.CREATOR.createFromParcel(p),
                names_bannerNative = RemoteModel.CREATOR.createFromParcel(p),
                names_interstitial = RemoteModel.CREATOR.createFromParcel(p),
                homeMain_Native = RemoteModel.CREATOR.createFromParcel(p),
                appOpenAd = RemoteModel.CREATOR.createFromParcel(p),
                prayerTimeNative = RemoteModel.CREATOR.createFromParcel(p),
                prayerTimeInterstitial = RemoteModel.CREATOR.createFromParcel(p),
                show_notifications = p.readInt() != 0,
                ramazanNative = RemoteModel.CREATOR.createFromParcel(p),
                regionModel = RegionModel.CREATOR.createFromParcel(p),
                splashExperiment = SplashAdsUtils.CREATOR.createFromParcel(p),
                calendarAdjustment = CalendarAdjustment.CREATOR.createFromParcel(p),
                mainBanner = RemoteModel.CREATOR.createFromParcel(p),
                splashBanner = RemoteModel.CREATOR.createFromParcel(p),
                splashNative = RemoteModel.CREATOR.createFromParcel(p),
                splashNativeYandex = RemoteModel.CREATOR.createFromParcel(p),
                languageNativeSetting = RemoteModel.CREATOR.createFromParcel(p),
                toolsNative = RemoteModel.CREATOR.createFromParcel(p),
                duaAzkarNative = RemoteModel.CREATOR.createFromParcel(p),
                duaAzkarInterstitial = RemoteModel.CREATOR.createFromParcel(p),
                tasbeehNative = RemoteModel.CREATOR.createFromParcel(p),
                tasbeehInterstitial = RemoteModel.CREATOR.createFromParcel(p),
                enableJalsaroCalendar = p.readInt() != 0,
                splash_interstitial_returning = RemoteModel.CREATOR.createFromParcel(p),
                admob_splash_app_open = RemoteModel.CREATOR.createFromParcel(p),
                admob_splash_app_open_returning = RemoteModel.CREATOR.createFromParcel(p),
                yandex_names_interstitial = RemoteModel.CREATOR.createFromParcel(p),
                interstitial_names = RemoteModel.CREATOR.createFromParcel(p),
                language_interstitial = RemoteModel.CREATOR.createFromParcel(p),
                tasbih_interstitial = RemoteModel.CREATOR.createFromParcel(p),
                exitDialog_Native_Yandex = RemoteModel.CREATOR.createFromParcel(p),
                MainNativeBanner = RemoteModel.CREATOR.createFromParcel(p),
                MainNativeYandexBanner = RemoteModel.CREATOR.createFromParcel(p),
                names_bannerNative_Yandex = RemoteModel.CREATOR.createFromParcel(p),
                LanguageFull_Native_Yandex = RemoteModel.CREATOR.createFromParcel(p),
                homeMain_Native_Yandex = RemoteModel.CREATOR.createFromParcel(p),
                QiblaToHome_Interstitial_Yandex = RemoteModel.CREATOR.createFromParcel(p),
                appOpenYandexAd = RemoteModel.CREATOR.createFromParcel(p),
                prayerTimeInterstitialYandex = RemoteModel.CREATOR.createFromParcel(p),
                prayerTimeNativeYandex = RemoteModel.CREATOR.createFromParcel(p),
                MainYandexBanner = RemoteModel.CREATOR.createFromParcel(p),
                PrayerYandexBanner = RemoteModel.CREATOR.createFromParcel(p),
                NamesYandexBanner = RemoteModel.CREATOR.createFromParcel(p),
            )
        // The x-button delay is read as a long. The three texts use !!, so a parcel that holds a
        // null string there throws NullPointerException instead of building a config.
        11 -> OnboardingPaywallConfig(
            splash_onboarding_paywall_screen_display = p.readInt() != 0,
            splash_onboarding_paywall_screen_x_button_delay_sec = p.readLong(),
            splash_onboarding_paywall_screen_plan_type = p.readString()!!,
            splash_onboarding_paywall_screen_highlighted_plan = p.readString()!!,
            splash_onboarding_paywall_screen_cta_button_text = p.readString()!!,
        )
        // A single string is read, and a null one fails through !!.
        12 -> RegionModel(p.readString()!!)
        // Same shape as RegionModel: one string that must not be null.
        13 -> RemoteLinkModel(p.readString()!!)
        // An int flag, an int and a string that may be null, with no !! check. For example, a
        // parcel holding 1, 5, null gives RemoteModel(true, 5, null).
        14 -> RemoteModel(p.readInt() != 0, p.readInt(), p.readString())
        else -> throw IllegalArgumentException("no parcel model for kind $kind")
    }

    /**
     * arrayOfNulls builds an array whose runtime element type is the chosen model, with every slot
     * null. A size of 0 gives an empty array. The cast to Array<Any?> is unchecked, which is why
     * the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        6 -> arrayOfNulls<BannerRemoteConfig>(size)
        11 -> arrayOfNulls<OnboardingPaywallConfig>(size)
        12 -> arrayOfNulls<RegionModel>(size)
        13 -> arrayOfNulls<RemoteLinkModel>(size)
        14 -> arrayOfNulls<RemoteModel>(size)
        else -> throw IllegalArgumentException("no parcel model for kind $kind")
    } as Array<Any?>
}
