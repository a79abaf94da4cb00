/*
 * Holds remotely fetched switches and settings for each ad placement and a few app features, and
 * lets them travel between Android components as a Parcelable. Gson fills the constructor
 * properties from the JSON keys named by each @SerializedName. Every parameter has a default, so
 * the class gets a no-argument constructor, and keys missing from the JSON keep those defaults.
 * writeToParcel flattens the object into a Parcel by writing each nested model and the two
 * booleans in a fixed order. The CREATOR companion is the entry point the framework uses to
 * rebuild the object.
 */
package qibla.compass.finddirection.hijricalendar.classes

import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BannerRemoteConfig(
    @SerializedName("Splash_Interstitial")
    var Splash_Interstitial: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("QiblaToHome_Interstitial")
    var QiblaToHome_Interstitial: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("exitDialog_Native")
    var exitDialog_Native: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("main_nativeBanner")
    var main_nativeBanner: NativeBannerUtils = NativeBannerUtils(true),

    @SerializedName("calender_nativeBanner")
    var calender_nativeBanner: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("calendar_interstitial")
    var calendar_interstitial: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("names_bannerNative")
    var names_bannerNative: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("names_interstitial")
    var names_interstitial: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("homeMain_Native")
    var homeMain_Native: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("appOpenAd")
    var appOpenAd: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("prayerTimeNative")
    var prayerTimeNative: RemoteModel = RemoteModel(true, 0),

    @SerializedName("prayerTimeInterstitial")
    var prayerTimeInterstitial: RemoteModel = RemoteModel(true, 0, ""),

    var show_notifications: Boolean = true,

    @SerializedName("ramazanNative")
    var ramazanNative: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("region_info")
    var regionModel: RegionModel = RegionModel("default"),

    @SerializedName("splash_experiment")
    var splashExperiment: SplashAdsUtils = SplashAdsUtils(),

    @SerializedName("calendarAdjustment")
    var calendarAdjustment: CalendarAdjustment = CalendarAdjustment(),

    @SerializedName("main_banner")
    var mainBanner: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("splash_banner")
    var splashBanner: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("splash_native")
    var splashNative: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("splash_native_yandex")
    var splashNativeYandex: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("language_native_setting")
    var languageNativeSetting: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("tools_native")
    var toolsNative: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("dua_azkar_native")
    var duaAzkarNative: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("dua_azkar_interstitial")
    var duaAzkarInterstitial: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("tasbeeh_native")
    var tasbeehNative: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("tasbeeh_interstitial")
    var tasbeehInterstitial: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("enable_jalsaro_calendar")
    var enableJalsaroCalendar: Boolean = true,


    @SerializedName("splash_interstitial_returning")
    var splash_interstitial_returning: RemoteModel = RemoteModel(
        true, 0, ""
    ),


    @SerializedName("admob_splash_app_open")
    var admob_splash_app_open: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("admob_splash_app_open_returning")
    var admob_splash_app_open_returning: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("yandex_names_interstitial")
    var yandex_names_interstitial: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("interstitial_names")
    var interstitial_names: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("language_interstitial")
    var language_interstitial: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("tasbih_interstitial")
    var tasbih_interstitial: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("exitDialog_Native_Yandex")
    var exitDialog_Native_Yandex: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("MainNativeBanner")
    var MainNativeBanner: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("MainNativeYandexBanner")
    var MainNativeYandexBanner: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("names_bannerNative_Yandex")
    var names_bannerNative_Yandex: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("LanguageFull_Native_Yandex")
    var LanguageFull_Native_Yandex: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("homeMain_Native_Yandex")
    var homeMain_Native_Yandex: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("QiblaToHome_Interstitial_Yandex")
    var QiblaToHome_Interstitial_Yandex: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("appOpenYandexAd")
    var appOpenYandexAd: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("prayerTimeInterstitialYandex")
    var prayerTimeInterstitialYandex: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("prayerTimeNativeYandex")
    var prayerTimeNativeYandex: RemoteModel = RemoteModel(true, 0),

    @SerializedName("MainYandexBanner")
    var MainYandexBanner: RemoteModel = RemoteModel(true, 0, ""),

    @SerializedName("PrayerYandexBanner")
    var PrayerYandexBanner: RemoteModel = RemoteModel(true, 0, ""),


    @SerializedName("NamesYandexBanner")
    var NamesYandexBanner: RemoteModel = RemoteModel(true, 0, ""),


    ) : Parcelable {

    // Returning 0 means the CONTENTS_FILE_DESCRIPTOR bit is not reported for this object.
    override fun describeContents(): Int {
        return 0
    }

    // A Parcel stores values without names, so the object can only be read back by position. The
    // reading side has to consume the nested models and the two ints in exactly this sequence.
    // Adding, removing or reordering a line here without the same change on the reading side
    // shifts every later value. Each nested model appends its own data to the same dest, and flags
    // are passed through unchanged.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is the first entry in the sequence. Each RemoteModel writes its own fields, so the
        // layout of this slot is set by RemoteModel rather than here.
        Splash_Interstitial.writeToParcel(dest, flags)
        QiblaToHome_Interstitial.writeToParcel(dest, flags)
        exitDialog_Native.writeToParcel(dest, flags)
        // main_nativeBanner is a NativeBannerUtils rather than a RemoteModel, so this slot follows
        // that class's layout.
        main_nativeBanner.writeToParcel(dest, flags)
        calender_nativeBanner.writeToParcel(dest, flags)
        calendar_interstitial.writeToParcel(dest, flags)
        names_bannerNative.writeToParcel(dest, flags)
        names_interstitial.writeToParcel(dest, flags)
        homeMain_Native.writeToParcel(dest, flags)
        appOpenAd.writeToParcel(dest, flags)
        // prayerTimeNative is built with only two constructor arguments, so its third value comes
        // from RemoteModel's own default. It is still written the same way as the others.
        prayerTimeNative.writeToParcel(dest, flags)
        prayerTimeInterstitial.writeToParcel(dest, flags)
        // The boolean is stored as a single int, 1 for true and 0 for false. For example, the
        // default show_notifications = true writes 1 here, between prayerTimeInterstitial and
        // ramazanNative.
        dest.writeInt(if (show_notifications) 1 else 0)
        ramazanNative.writeToParcel(dest, flags)
        // regionModel, splashExperiment and calendarAdjustment are three other model types, and
        // each writes its own layout at this point in the stream.
        regionModel.writeToParcel(dest, flags)
        splashExperiment.writeToParcel(dest, flags)
        calendarAdjustment.writeToParcel(dest, flags)
        mainBanner.writeToParcel(dest, flags)
        splashBanner.writeToParcel(dest, flags)
        splashNative.writeToParcel(dest, flags)
        splashNativeYandex.writeToParcel(dest, flags)
        languageNativeSetting.writeToParcel(dest, flags)
        toolsNative.writeToParcel(dest, flags)
        duaAzkarNative.writeToParcel(dest, flags)
        duaAzkarInterstitial.writeToParcel(dest, flags)
        tasbeehNative.writeToParcel(dest, flags)
        tasbeehInterstitial.writeToParcel(dest, flags)
        // This is the second boolean, again stored as one int, where false writes 0. It sits after
        // tasbeehInterstitial and before splash_interstitial_returning.
        dest.writeInt(if (enableJalsaroCalendar) 1 else 0)
        splash_interstitial_returning.writeToParcel(dest, flags)
        admob_splash_app_open.writeToParcel(dest, flags)
        admob_splash_app_open_returning.writeToParcel(dest, flags)
        yandex_names_interstitial.writeToParcel(dest, flags)
        interstitial_names.writeToParcel(dest, flags)
        language_interstitial.writeToParcel(dest, flags)
        tasbih_interstitial.writeToParcel(dest, flags)
        exitDialog_Native_Yandex.writeToParcel(dest, flags)
        MainNativeBanner.writeToParcel(dest, flags)
        MainNativeYandexBanner.writeToParcel(dest, flags)
        names_bannerNative_Yandex.writeToParcel(dest, flags)
        LanguageFull_Native_Yandex.writeToParcel(dest, flags)
        homeMain_Native_Yandex.writeToParcel(dest, flags)
        QiblaToHome_Interstitial_Yandex.writeToParcel(dest, flags)
        appOpenYandexAd.writeToParcel(dest, flags)
        prayerTimeInterstitialYandex.writeToParcel(dest, flags)
        prayerTimeNativeYandex.writeToParcel(dest, flags)
        MainYandexBanner.writeToParcel(dest, flags)
        PrayerYandexBanner.writeToParcel(dest, flags)
        // This is the last value written. A field added to the constructor is not parcelled unless
        // a line is added here and the reading side consumes it at the same position.
        NamesYandexBanner.writeToParcel(dest, flags)


    }


    // Naming the companion object CREATOR exposes it as the static CREATOR field that the
    // Parcelable framework looks up to recreate instances. Whatever it reads has to follow the
    // order writeToParcel writes.
    companion object CREATOR : ParcelCreator(6)
}
