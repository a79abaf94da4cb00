/*
 * Supplies VerseDatabase with the hooks its C_2 base calls: an open helper built from the config
 * with two fixed hash strings, and a q_2 built over the single table NewVerseModel. It also gives
 * a converter map, empty auto-migration sets and lists, and a lazily created VerseDao.
 */
package qibla.compass.finddirection.hijricalendar.roomDatabase

import K0.z_2

import android.content.Context

import dao.VerseDao

import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

import r0.F_2
import r0.f_2
import r0.q_2

import s0.a_2

import v0.c_2
import v0.e_2

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ACTUAL_TYPE_ALIAS", "OVERRIDE_BY_INLINE", "REDUNDANT_PROJECTION")
public class VerseDatabase_Impl : VerseDatabase() {
  @Volatile
  private var _verseDao: VerseDao? = null

  public override fun e(config: f_2): e_2 {
    val _openCallback: F_2 = F_2(config, z_2(this, 1, 2), "e7677c2253f2ee532b81f924abc1444a", "ede013015621ca66ba61aea245235d6a")
    val _context: Context = config.a
    // The open callback and config.b are wrapped in a c_2, which config.c turns into the returned
    // e_2.
    val _sqliteConfig: c_2 = c_2(_context, config.b, _openCallback, false, false)
    return config.c.i(_sqliteConfig)
  }

  public override fun d(): q_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Both maps are empty, so NewVerseModel is the only table name passed.
    return q_2(this, _shadowTablesMap, _viewTables, "NewVerseModel")
  }

  public override fun i(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // VerseDao is registered with an empty list, so it has no converter classes.
    _typeConvertersMap.put(VerseDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun h(): Set<Class<*>> {
    val _autoMigrationSpecsSet: HashSet<Class<*>> = HashSet<Class<*>>()
    return _autoMigrationSpecsSet
  }

  public override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<a_2> {
    return Arrays.asList(*arrayOf<a_2>())
  }

  public override fun verseDao(): VerseDao {
    val _existing = _verseDao
    if (_existing != null) {
      return _existing
    }
    // Inside the lock the field is checked again, so two threads that both saw null above still
    // create only one VerseDao.
    synchronized(this) {
      if (_verseDao == null) {
        _verseDao = VerseDao(this)
      }
      return _verseDao!!
    }
  }
}
