package app.remote.config

suspend fun SettingsViewModel.saveLocationOption(option: String) {
    // Readers must use the same "loc_option_selected" key.
    dataRepo.tinyDB.putString("loc_option_selected", option)
}
