/*
 * Reads the dua tables through Room flows. One query over the category, sub-category and dua
 * tables is fed through IndexedDuaCollector; the other reads a dua with its translation. The
 * collector must number its items from the counter and emit one list. The dua's Arabic text and
 * translation are compared with fixed strings.
 */
package app.dua2

import android.content.Context
import androidx.room.coroutines.createFlow
import androidx.test.core.app.ApplicationProvider
import app.adapter.ContentQuery
import app.dua.DuaEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.DuaNAzkarDB
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel
import storage.DatabaseBuilders

@RunWith(RobolectricTestRunner::class)
class DuaCategoryFlowTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** A dua category opens its numbered sub-categories, and a sub-category its duas' text. */
    @Test
    fun categoryOpensItsSubCategoriesAndTheirDuaText() = runBlocking {
        val db = DatabaseBuilders.builder(context, DuaNAzkarDB::class.java, "dua_azkar")
            .apply { r = "dua_azkar.db" }.b()
        val tables = arrayOf("ZDUA_CATEGORY", "ZDUA_SUB_CATEGORIES", "ZDUA")
        // createFlow watches the three tables and first() takes only the current result of the
        // query ContentQuery(1, 2) runs.
        val rows = createFlow(db, false, tables, ContentQuery(1, 2)).first()
        val shown = ArrayList<Any?>()
        // The counter starts at 1, which becomes the first field of the first expected item; the
        // second item gets 2.
        val counter = Ref.IntRef().apply { element = 1 }
        IndexedDuaCollector(FlowCollector { shown.add(it) }, counter, 1).emit(rows)
        // single() also requires that the collector emitted exactly one list for these rows.
        assertEquals(listOf(DuasItemModel(1, 2, "Eating"), DuasItemModel(2, 1, "Waking up")), shown.single())

        @Suppress("UNCHECKED_CAST")
        val duas = createFlow(db, false, arrayOf("ZDUA", "ZDUA_TRANSLATION"), ContentQuery(2, 3)).first() as List<DuaEntity>
        assertEquals("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u064e\u0651\u0647\u0650", duas.first().arabic)
        // The English translation is expected in the field named tasbihCounter.
        assertEquals("In the name of Allah.", duas.first().tasbihCounter)
        db.close()
    }
}
