/*
 * Runs a tracker transaction block in IMMEDIATE mode and returns its name set, or an empty set
 * when a transaction is already open or SQLException occurs.
 */
package androidx.room

import android.database.SQLException

class TransactionCallCoroutine(private val database: TableChangeTracker) {
    suspend operator fun invoke(runner: TransactionRunner): Set<String> {
        if (runner.isInTransaction()) return emptySet()
        return try {
            runner.runInTransaction(TransactionMode.IMMEDIATE, TransactionBlock(database, null)) as Set<String>
        } catch (e: SQLException) {
            emptySet()
        }
    }
}
