/*
 * Runs one of four fixed coroutine bodies chosen by variant; create copies variant onto each new
 * instance and ignores its value argument. None of the bodies suspends, so invokeSuspend finishes
 * in one call. Variants 0 and 1 return Unit, 2 returns what a jq0 builder produces, and 3 returns
 * t70.p(). create maps any variant above 2 to 3.
 */
package ads.internal

import ads_mobile_sdk.jq0
import ads_mobile_sdk.t70

import kotlin.coroutines.Continuation

class CoroutineBody(arity: Int, completion: Continuation<Any?>?, val variant: Int) : kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (variant) {
            0 -> CoroutineBody(2, completion as Continuation<Any?>, 0)
            1 -> CoroutineBody(2, completion as Continuation<Any?>, 1)
            2 -> CoroutineBody(2, completion as Continuation<Any?>, 2)
            else -> CoroutineBody(2, completion as Continuation<Any?>, 3)
        }
    }

    /**
     * Variants 0 and 1 only construct an instance and return Unit without running it; variants 2
     * and 3 run the new instance's body at once and return its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val continuation = p2 as Continuation<Any?>
                CoroutineBody(2, continuation, 0)
                Unit
            }
            1 -> {
                val continuation = p2 as Continuation<Any?>
                CoroutineBody(2, continuation, 1)
                Unit
            }
            2 -> {
                val continuation = p2 as Continuation<Any?>
                CoroutineBody(2, continuation, 2).invokeSuspend(Unit)
            }
            else -> {
                val continuation = p2 as Continuation<Any?>
                CoroutineBody(2, continuation, 3).invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(p1: Any?): Any? {
        return when (variant) {
            0 -> Unit
            1 -> Unit
            2 -> {
                val builder = jq0.v()
                builder.`b$1`()
                val message = builder.b_3 as jq0
                // ORs 4 into the value read with jq0.c and writes it back with jq0.g, keeping its
                // other bits.
                jq0.g(message, jq0.c(message) or 4)
                jq0.h(message)
                builder.a() as jq0
            }
            else -> t70.p()
        }
    }
}
