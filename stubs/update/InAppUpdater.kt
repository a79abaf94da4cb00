// Stands for the in-app update helper whose restart action compass.ClickHandler's kind 17 body runs (Play Core internals).
package update

class InAppUpdater(@JvmField val appUpdateManager: Any?)
