package prayer

/**
 * The prayer repository the Koin module provides as a single instance (definition 4); the tasbeeh
 * view model (definition 12) resolves it. Callers use no members of it.
 */
class PrayerRepository
