package coroutines

/** kotlinx.coroutines' GlobalScope under its decompiled name. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
object GlobalCoroutineScope {
    @JvmField
    val INSTANCE: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.GlobalScope
}
