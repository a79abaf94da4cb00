/*
 * Hands the captured list to the fragment's adapter; setupViews must run first.
 */
package app.lorrono

class AdapterListUpdater(private val fragment: DuaSubCategoriesFragment, private val newList: List<*>) {
    @Suppress("UNCHECKED_CAST")
    fun update() {
        fragment.listAdapter.updateList(newList as List<Any>)
    }
}
