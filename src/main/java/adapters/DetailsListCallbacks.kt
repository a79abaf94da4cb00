package adapters

/**
 * What a list of dua or zikr details (ContentAdapter's details rows) asks of its screen.
 */
interface DetailsListCallbacks {
    /** The bookmark of the row whose key is [itemId] was turned on or off. */
    fun onBookmarkChanged(itemId: Int, isFromBookmark: Boolean)

    /** The share button of a row was tapped; [text] is its arabic text and translation. */
    fun onDuaText(text: String)
}
