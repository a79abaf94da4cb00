/*
 * Checks resetCount against a real Room database. A count of 40 is first stored for phrase 1.
 * After the reset, the shown total must read 0 at once, and the test waits until the stored row
 * reads null.
 */
package app.azkar.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dua.Tasbeeh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.koin.core.context.GlobalContext
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.DuaNAzkarDB
import storage.DatabaseBuilders

@RunWith(RobolectricTestRunner::class)
class TasbeehViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Reset shows 0 again and deletes the stored count of every phrase. */
    @Test
    fun resetClearsTheStoredCount() = runBlocking {
        val db = DatabaseBuilders.builder(context, DuaNAzkarDB::class.java, "dua_azkar")
            .apply { r = "dua_azkar.db" }.b()
        val dao = db.getAzkarDao()
        // Written on IO before the view model exists, so there is a stored row for the reset to
        // delete.
        withContext(Dispatchers.IO) { dao.updateTasbeehItem(Tasbeeh(1, 40)) }
        // The two repositories come from the app's Koin graph (started by the Application class).
        val koin = GlobalContext.get()
        val viewModel = TasbeehViewModel(dao, koin.get(), koin.get())
        viewModel.tasbeehCounter.count = 40
        // The shown total changes right away while the delete completes later, hence the polling
        // below.
        viewModel.resetCount()
        assertEquals(0, viewModel.tasbeehData.value.totalCount)
        // Polls until phrase 1 reads null, idling the main looper each turn so posted work can
        // run; after 5000 ms withTimeout fails the test.
        withTimeout(5000) {
            while (withContext(Dispatchers.IO) { dao.getTsbeeh(1).first() } != null) {
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertNull(withContext(Dispatchers.IO) { dao.getTsbeeh(1).first() })
        db.close()
    }
}
