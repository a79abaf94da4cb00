package app.lorrono

import androidx.lifecycle.a0_2
import kotlinx.coroutines.CoroutineScope

// Runs the block through the lifecycle helper with this fragment as owner
suspend fun AzkarCategoriesFragment.ViewLifecycleWaiter(block: suspend CoroutineScope.() -> Unit) {
    a0_2.i(this, block)
}
