// Stand-in for Firebase Installations (not served): the static d(instance) the merged runnable calls does nothing.
package com.google.firebase.installations

class FirebaseInstallations {
    companion object {
        @JvmStatic
        fun d(instance: FirebaseInstallations) {}
    }
}
