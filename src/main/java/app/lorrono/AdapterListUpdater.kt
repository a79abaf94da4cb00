package app.lorrono

/**
 * listAdapter is lateinit, so calling this before setupViews throws.
 */
suspend fun DuaSubCategoriesFragment.AdapterListUpdater(newList: List<Any>) {
    listAdapter.updateList(newList)
}
