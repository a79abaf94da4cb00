package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Play services' task and its completion listener, under the names ResumingCallback uses. */
typealias CompletionListener = OnCompleteListener<Any?>
typealias CompletionTask<T> = Task<T>
typealias LocationTask = Task<Any?>
