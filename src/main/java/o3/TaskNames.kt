package o3

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

// Play services tasks (com.google.android.gms.tasks) under their decompiled names.

typealias k = TaskCompletionSource<Any?>

interface e_2<T> : OnCompleteListener<T>
interface g_2<T> : OnSuccessListener<T>
interface f_2 : OnFailureListener
interface d_2 : OnCanceledListener
interface b_2<T, R> : SuccessContinuation<T, R>

/** Continuation under its decompiled name, whose then is called i. */
interface i_2<T, R> : Continuation<T, R> {
    fun i(task: Task<T>): R

    override fun then(task: Task<T>): R = i(task)
}

/** TaskExecutors: a is the main-thread executor. */
object l_2 {
    @JvmField
    val a: Executor = TaskExecutors.MAIN_THREAD
}
