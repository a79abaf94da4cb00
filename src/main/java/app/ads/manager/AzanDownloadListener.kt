package app.ads.manager

/**
 * The screen an azan download reports back to (the per-prayer alert screen, CounterActivtiy): told
 * once the file is in place (see athanNotificationScheduler).
 */
interface AzanDownloadListener
