package listeners

import com.google.android.gms.tasks.OnFailureListener

/** Failure listener of a task whose failure only needs reporting (kind 17: the in-app review request). */
class FailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
    }
}
