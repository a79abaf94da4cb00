package app.splash.phase

/** Told once a step is done (ConfigResultNotifier reports true whether the config loaded or not). */
fun interface CompletionCallback {
    fun invoke(done: Boolean)
}
