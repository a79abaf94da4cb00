/*
 * Logs, then resets the stored count through the view model's DAO inside a coroutine.
 */
package app.azkar.viewmodel

import android.util.Log

class TasbeehCountResetter(private val viewModel: TasbeehViewModel) {
    suspend fun run() {
        Log.d("TasbeehViewmodel ->", "resetCount")
        viewModel.tasbeehDao.resetCount()
    }
}
