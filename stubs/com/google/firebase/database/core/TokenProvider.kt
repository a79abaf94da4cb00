// Stand-in for Firebase Database's TokenProvider and its change listener: not served; only what the merged classes name.
package com.google.firebase.database.core

interface TokenProvider {
    fun interface TokenChangeListener {
        fun onTokenChange(token: String?)
    }
}
