// Stand-in for Play in-app update's AppUpdateOptions under a decompiled name: the update type (0 flexible, 1 immediate).
package updateconfig

class UpdateOptions(@JvmField val appUpdateType: Int)
