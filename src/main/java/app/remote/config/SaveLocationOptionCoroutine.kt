/*
 * Stores the chosen location option in prefs under "loc_option_selected".
 */
package app.remote.config

suspend fun SettingsViewModel.saveLocationOption(option: String) {
    dataRepo.prefs.putString("loc_option_selected", option)
}
