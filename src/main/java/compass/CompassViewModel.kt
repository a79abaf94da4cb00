package compass

import androidx.lifecycle.ViewModel

/**
 * The view model Koin registers under definition 9; its factory (A7 ModuleDefinition, id 9, which
 * builds it as jalsaro.calendar.CalenderFlow) shares the calendar rows in its viewModelScope.
 */
open class CompassViewModel : ViewModel()
