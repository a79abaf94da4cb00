package app.compass.ui

class HadithRefreshTask(
    private val fragment: HomeFragment,
) {

    /**
     * Only re-runs the fragment's view setup.
     */
    suspend fun run() {
        fragment.initViews()
    }

}
