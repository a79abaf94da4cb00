package app.azkar.viewmodel

import androidx.lifecycle.ViewModel
import app.ads.manager.AppDataRepository
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel

/**
 * Backs the tools screen: [duaList] holds the tool rows it shows, and [dataRepository] carries
 * its requests to the rest of the app.
 */
class DuasViewModel(val dataRepository: AppDataRepository) : ViewModel() {
    var duaList: List<ListItemModel> = emptyList()
}
