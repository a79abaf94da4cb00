package n4

/** Play in-app review's ReviewInfo under its decompiled name. */
typealias a_2 = com.google.android.play.core.review.ReviewInfo
