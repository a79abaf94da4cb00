package provider

/**
 * The calendar provider the Koin module provides as a single instance (definition 14). Callers
 * use no members of it.
 */
class CalendarProvider
