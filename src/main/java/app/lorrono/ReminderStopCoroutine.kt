/*
 * Suspends until the fragment's view model has run fetchPageOrdered with the given page and
 * enabled flag.
 */
package app.lorrono

internal suspend fun DuasFragment.reminderStopCoroutine(
    page: Int,
    enabled: Boolean,
) {
    getViewModel().fetchPageOrdered(page, enabled)
}
