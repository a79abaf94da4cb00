/*
 * Holds four Room-backed lists as read-only StateFlows: azkar categories, dua categories,
 * bookmarked azkar and bookmarked duas. Collectors started in init fill them on the IO dispatcher
 * and run in viewModelScope, so they stop when the ViewModel is cleared. The two page fetches pass
 * their arguments straight to the repository.
 */
package app.azkar.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.manager.AppDataRepository
import app.dua2.DuaAzkarRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel
import qibla.compass.finddirection.hijricalendar.domain.models.LorroNoModel

class DuaAzkarViewModel(
    val repository: DuaAzkarRepository,
    val dataRepo: AppDataRepository
) : ViewModel() {

    @JvmField
    var isZazkarLoaded = false
    @JvmField
    var isZduaLoaded = false
    /** Whether the duas screen shows its favourites tab (set by the tab listener). */
    var isFavoriteTab = false
    /**
     * Each backing flow starts as an empty list, so observers see empty content until the first
     * query emits; only the init collectors write to them.
     */
    private val _zazkarCategories = MutableStateFlow<List<ListItemModel>>(emptyList())
    private val _zduaCategories = MutableStateFlow<List<ListItemModel>>(emptyList())
    private val _zazkarItems = MutableStateFlow<List<LorroNoModel>>(emptyList())
    private val _zduaItems = MutableStateFlow<List<LorroNoModel>>(emptyList())

    /** Azkar categories, dua categories, bookmarked azkar and bookmarked duas. */
    val zazkarCategories: StateFlow<List<ListItemModel>> = _zazkarCategories
    val zduaCategories: StateFlow<List<ListItemModel>> = _zduaCategories
    val zazkarItems: StateFlow<List<LorroNoModel>> = _zazkarItems
    val zduaItems: StateFlow<List<LorroNoModel>> = _zduaItems
    init {
        // Each flow re-emits whenever its Room tables change
        viewModelScope.launch(Dispatchers.IO) {
            // update ignores the old value and replaces the whole list with the latest emission;
            // collectLatest would drop an unfinished block if a newer list arrived.
            repository.getZazkarAndCategories().collectLatest { _zazkarCategories.update { _ -> it } }
        }

        viewModelScope.launch(Dispatchers.IO) {
            repository.getZduaAndCategories().collectLatest { _zduaCategories.update { _ -> it } }
        }

        viewModelScope.launch(Dispatchers.IO) {
            repository.getZazkarItems().collectLatest { _zazkarItems.update { _ -> it } }
        }

        viewModelScope.launch(Dispatchers.IO) {
            repository.getZduaItems().collectLatest { _zduaItems.update { _ -> it } }
        }
    }

    /**
     * Runs in the caller's coroutine context, since no dispatcher switch is made here.
     */
    suspend fun fetchPage(page: Int, withTranslation: Boolean) {
        repository.fetchPage(page, withTranslation)
    }

    suspend fun fetchPageOrdered(pageNo: Int, withTranslation: Boolean) {
        repository.fetchPageOrdered(pageNo, withTranslation)
    }
}
