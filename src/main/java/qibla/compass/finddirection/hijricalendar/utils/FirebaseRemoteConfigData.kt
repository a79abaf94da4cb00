package qibla.compass.finddirection.hijricalendar.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Builds the remote config the app's Koin module hands out. */
class FirebaseRemoteConfigData {
    fun init(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
