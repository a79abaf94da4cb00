/*
 * Routes a banner remote-config result by kind: 0 casts the argument to BannerRemoteConfig for
 * bannerConfigData.k, and any other kind casts it to Exception and passes null instead.
 */
package app.remote.config

import qibla.compass.finddirection.hijricalendar.classes.BannerRemoteConfig

class ConfigResultHandler(
    private val viewModel: SettingsViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                viewModel.bannerConfigData.k(p1 as BannerRemoteConfig)
            }
            else -> {
                val exception = p1 as Exception
                viewModel.bannerConfigData.k(null)
            }
        }
        return Unit
    }
}
