package app.ui.callbacks

/** The kind-switched network callback (NetworkCallback) under the name its owners and runnables use. */
typealias SwitchingNetworkCallback = NetworkCallback
