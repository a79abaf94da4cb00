/*
 * Holds the repository used by NearbyMosqueSearchJob and the LiveData where that job posts mosque
 * results.
 */
package app.ads.manager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NearbyViewModel(val dataRepo: AppDataRepository) : ViewModel() {
    val nearbyResults = MutableLiveData<Any?>()
}
