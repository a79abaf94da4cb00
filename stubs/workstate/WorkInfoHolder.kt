// Stand-in for a WorkManager internal under a decompiled name (the start/stop token the inlined bodies pass on).
package workstate

open class WorkInfoHolder
