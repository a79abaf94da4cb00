/*
 * Wires up a database with two tables, VerseModel and HadithImageModel: d() names both for change
 * tracking, e() builds the open helper from the passed configuration, and dao() hands out one
 * shared VerseDao.
 */
package qibla.compass.finddirection.hijricalendar.roomDatabase;

import android.content.Context;

import com.google.android.gms.internal.measurement.c5_2;

import h2.z_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.VerseDao;

import n1.c0_2;
import n1.d_2;
import n1.o_2;

import o1.a_2;

import r1.c_2;
import r1.e_2;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int ZERO;
    /**
     * Volatile so that a thread skipping the lock in dao() sees a fully built VerseDao once the
     * field is non-null.
     */
    public volatile VerseDao verseDao;

    static {
        ZERO = 0;
    }

    // Tracks changes to the VerseModel and HadithImageModel tables.
    @Override
    public final o_2 d() {
        return new o_2(this, new HashMap(0), new HashMap(0), "VerseModel", "HadithImageModel");
    }

    // Builds the open helper from the database configuration and schema identity hashes.
    @Override
    public final e_2 e(d_2 configuration) {
        c0_2 callback = new c0_2(configuration, new z_2(this, 4, 1), "b6348e3641a9dfb81ec7d1546f8f4e47", "4af0ff14b2b1d29cd70027c4e061393c");
        Context context = configuration.a;
        c5_2.i(context, "context");
        return configuration.c.d(new c_2(context, configuration.b, callback, false, false));
    }

    @Override
    public final List f(LinkedHashMap map) {
        // Ignores the passed map and returns an empty, fixed-size list.
        return Arrays.asList(new a_2[0]);
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        HashMap hashMap = new HashMap();
        // VerseDao is the only key, paired with an empty list.
        hashMap.put(VerseDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final VerseDao dao() {
        VerseDao verseDao;
        if (this.verseDao != null) {
            return this.verseDao;
        }
        // The second null check under the lock stops two racing threads from each building a
        // VerseDao.
        synchronized (this) {
            if (this.verseDao == null) {
                this.verseDao = new VerseDao(this);
            }
            verseDao = this.verseDao;
        }
        return verseDao;
    }
}
