package jalsaro.calendar

import compass.CompassViewModel

/**
 * The Ramadan calendar view model (Koin definition 9). Its factory shares the calendar rows in
 * this view model's viewModelScope.
 */
class CalenderFlow : CompassViewModel()
