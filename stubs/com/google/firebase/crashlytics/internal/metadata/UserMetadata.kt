// Stand-in for Crashlytics' UserMetadata and its rollouts hand-off static: not served; only what the merged classes name.
package com.google.firebase.crashlytics.internal.metadata

class UserMetadata {
    companion object {
        @JvmStatic fun b(metadata: UserMetadata, rollouts: List<Nothing>) {}
    }
}
