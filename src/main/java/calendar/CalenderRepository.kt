package calendar

/**
 * The calendar repository the Koin module provides as a single instance (definition 3); the
 * calendar view model (definition 9) resolves it. Callers use no members of it.
 */
class CalenderRepository
