package qibla.compass.finddirection.hijricalendar

import org.koin.core.context.stopKoin

/**
 * Robolectric's application for the tests (it picks Test + the manifest's class): Robolectric makes a new
 * application for every test in one process, while Koin's context is process-wide, so each start drops the
 * previous test's context first.
 */
class TestAppdelegate : Appdelegate() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
