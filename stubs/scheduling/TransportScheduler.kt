// Stand-in for the Google transport runtime's DefaultScheduler (scheduling.TransportScheduler): not served.
package scheduling

import java.util.concurrent.Executor

class TransportScheduler(
    val executor: Executor,
    val configProvider: backend.ConfigProvider,
    val networkConfig: work.NetworkConfig,
    val cacheConfig: events.CacheConfig,
    val loggerConfig: sync.LoggerConfig
)
