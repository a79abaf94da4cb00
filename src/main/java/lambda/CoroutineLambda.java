package lambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's SuspendLambda (the base of a suspending lambda) under its decompiled name. */
public abstract class CoroutineLambda extends SuspendLambda {
    public CoroutineLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
