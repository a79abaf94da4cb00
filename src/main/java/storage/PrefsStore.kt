package storage

/** The app's settings store under the name older screens import. */
typealias PrefsStore = com.belrivio.firebase.utils.TinyDB
