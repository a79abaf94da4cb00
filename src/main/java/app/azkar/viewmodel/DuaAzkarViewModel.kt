package app.azkar.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.manager.AppDataRepository
import app.dua2.DuaAzkarRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Mirrors the azkar and dua category and item lists from the repository. Each list stays empty
 * until its first emission.
 */
class DuaAzkarViewModel(
    private val duaAzkarRepo: DuaAzkarRepository,
    dataRepo: AppDataRepository
) : ViewModel() {

    var isZazkarLoaded = false
    var isZduaLoaded = false
    private val _zazkarCategories = MutableStateFlow<List<LocalizationCategories>>(emptyList())
    private val _zduaCategories = MutableStateFlow<List<LocalizationCategories>>(emptyList())
    private val _zazkarItems = MutableStateFlow<List<Zukher>>(emptyList())
    private val _zduaItems = MutableStateFlow<List<Zdua>>(emptyList())
    /**
     * Collecting suspends for as long as the flow lives, so each flow needs its own coroutine. One
     * launch would only reach the first collector. All four stop when viewModelScope is cleared.
     */
    init {
        // Each flow re-emits whenever its Room tables change
        viewModelScope.launch(Dispatchers.IO) {
            // The update ignores the old list and replaces it whole.
            duaAzkarRepo.getZazkarAndCategories().collectLatest { _zazkarCategories.update { _ -> it } }
        }

        viewModelScope.launch(Dispatchers.IO) {
            duaAzkarRepo.getZduaAndCategories().collectLatest { _zduaCategories.update { _ -> it } }
        }

        viewModelScope.launch(Dispatchers.IO) {
            duaAzkarRepo.getZazkarItems().collectLatest { _zazkarItems.update { _ -> it } }
        }

        viewModelScope.launch(Dispatchers.IO) {
            duaAzkarRepo.getZduaItems().collectLatest { _zduaItems.update { _ -> it } }
        }
    }

    /**
     * Suspends until the repository call returns.
     */
    suspend fun fetchPage(page: Int, withTranslation: Boolean) {
        duaAzkarRepo.fetchPage(page, withTranslation)
    }

    suspend fun fetchPageOrdered(pageNo: Int, withTranslation: Boolean) {
        duaAzkarRepo.fetchPageOrdered(pageNo, withTranslation)
    }
}
