/*
 * Builds AckRetryWorker by hand, with WorkerParameters whose run attempt count is set per call,
 * and runs doWork against a pending acknowledgement stored in the billing_pending_acks
 * preferences. The acknowledgement cannot succeed in this environment, so the result depends only
 * on the attempt count: the worker retries while the count is low and fails once it reaches the
 * limit.
 */
package qibla.compass.finddirection.hijricalendar.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AckRetryWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun worker(runAttemptCount: Int): AckRetryWorker {
        val direct = Executor { it.run() }
        // Runs on the calling thread with an unconfined dispatcher. The factory builds nothing and
        // both updaters throw, so any progress or foreground update from the worker ends the test
        // with an exception.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), runAttemptCount, 0,
            direct, Dispatchers.Unconfined, WorkManagerTaskExecutor(direct), object : WorkerFactory() {
                override fun createWorker(c: Context, name: String, p: WorkerParameters): ListenableWorker? = null
            },
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        return AckRetryWorker(context, params)
    }

    @Test
    fun unacknowledgedPurchaseIsRetriedThenGivenUpAfterTheLimit() {
        val pending = context.getSharedPreferences("billing_pending_acks", Context.MODE_PRIVATE)
        // commit() writes at once, so the entry is in place before the worker reads it.
        pending.edit().putString("token-1", "monthly_main_sub").commit()

        // Play Billing cannot connect here, so the acknowledgement cannot be made.
        assertEquals(ListenableWorker.Result.retry(), runBlocking { worker(0).doWork() })
        assertEquals(ListenableWorker.Result.retry(), runBlocking { worker(9).doWork() })
        // Attempts 9 and 10 mark the boundary: 9 still retries, while 10 fails.
        assertEquals(ListenableWorker.Result.failure(), runBlocking { worker(10).doWork() })
        // Giving up keeps the token stored.
        assertTrue(pending.contains("token-1"))
    }
}
