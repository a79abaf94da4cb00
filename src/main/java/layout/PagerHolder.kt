package layout

/**
 * Holds the pager that page commands move; [locked] (shared) stops the compass from updating while set.
 */
class PagerHolder(@JvmField val pager: Any?) {
    companion object {
        @JvmField
        var locked: Boolean = false
    }
}
