package app.dua2

import app.adapter.DatabaseRef

/**
 * Declares no members of its own; all behaviour comes from DuaAzkarDataSource.
 */
class DuaAzkarRepository(
    @JvmField val dao: DatabaseRef
) : DuaAzkarDataSource
