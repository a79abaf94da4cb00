/*
 * Runs ContextVersesLoader on the IO dispatcher, which fills the caller's before list and
 * foundHadith. It then logs the list size and returns that same list instance.
 */
package app.compass.ui

import java.util.ArrayList
import kotlin.jvm.internal.Ref
import app.datepicker.DateModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.hadith.NewVerseModel

class HadithsFetcher(
    private val fragment: HomeFragment,
    private val targetDateParts: DateModel,
    private val before: ArrayList<NewVerseModel>,
    private val hadiths: List<NewVerseModel>,
    private val foundHadith: Ref.ObjectRef<NewVerseModel?>,
) {

    suspend fun fetch(): ArrayList<NewVerseModel> {
        try {
            withContext(Dispatchers.IO) {
                ContextVersesLoader(
                    foundHadith = foundHadith,
                    fragment = fragment,
                    targetDateParts = targetDateParts,
                    before = before,
                    hadiths = hadiths,
                ).load()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being treated as a load
            // failure and logged.
            throw e
        } catch (e: Exception) {
            // Failures are logged and before is cleared, so it is returned empty rather than
            // partly filled.
            AppLogger.log(e.toString())
            before.clear()
        }

        AppLogger.log("getData end ${before.size}")
        // The returned list is the before argument, so callers holding it see the same contents.
        return before
    }

}
