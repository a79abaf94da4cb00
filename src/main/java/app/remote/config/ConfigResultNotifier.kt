/*
 * Uses the same banner routing as ConfigResultHandler, then calls callback: kind 0 hands the
 * BannerRemoteConfig to bannerConfigData.k, and other kinds cast to Exception and hand null.
 */
package app.remote.config

import app.splash.phase.CompletionCallback
import qibla.compass.finddirection.hijricalendar.classes.BannerRemoteConfig

class ConfigResultNotifier(
    private val viewModel: SettingsViewModel,
    private val callback: CompletionCallback,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                viewModel.bannerConfigData.k(p1 as BannerRemoteConfig)
                callback.invoke(true)
            }
            else -> {
                val exception = p1 as Exception
                viewModel.bannerConfigData.k(null)
                // Completion is reported as true here as well, so the caller carries on whether or
                // not the config arrived.
                callback.invoke(true)
            }
        }
        return Unit
    }
}
