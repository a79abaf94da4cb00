package power

/** The athan wake lock, under the name ForegroundWorker imports. */
typealias WakeLockHolder = wakelock.WakeLocks
