/*
 * Does nothing when no network is available; otherwise it runs fragment.initViews and then
 * fragment.observeLiveData, in that order.
 */
package app.compass.ui

class InternetCheckTask(
    private val fragment: HomeFragment,
) {

    suspend fun run() {
        if (!app.geo.GeneralUtils.isNetworkAvailable(fragment.context)) {
            return
        }

        fragment.context?.let {
            "Internet Connected Home"
        }

        fragment.initViews()
        fragment.observeLiveData()
    }

}
