/*
 * Suspends until the fragment's view model has run fetchPage with the given page and enabled flag.
 */
package app.lorrono

internal suspend fun DuasFragment.reminderStartCoroutine(
    page: Int,
    enabled: Boolean,
) {
    getViewModel().fetchPage(page, enabled)
}
