package app.dua2

/**
 * The duas and azkar source the repository stands for; its DAO is the repository's dao.
 */
interface DuaAzkarDataSource
