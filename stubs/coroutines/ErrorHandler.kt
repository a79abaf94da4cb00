// Stands for the coroutine library's handler whose invoke(Throwable) ReferenceAdapter type 5 refers to (a library body): plain.
package coroutines

open class ErrorHandler {
    open fun invoke(cause: Throwable) {}
}
