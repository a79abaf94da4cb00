/*
 * Suspend lambda that takes a List and passes it to the view model's zazkarItems through j,
 * returning Unit with no suspension. invoke builds a fresh instance via create to hold the list in
 * value and then runs invokeSuspend on it.
 */
package app.azkar.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class UpdateStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object value;
    public final DuaAzkarViewModel viewModel;

    public UpdateStateCoroutine(DuaAzkarViewModel duaAzkarViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = duaAzkarViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        UpdateStateCoroutine coroutine = new UpdateStateCoroutine(this.viewModel, completion);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateStateCoroutine) create((List) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons e = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // invoke has already cast the argument to List, so this cast cannot fail for calls made
        // through invoke.
        List list = (List) this.value;
        this.viewModel.zazkarItems.j(list);
        return Unit.INSTANCE;
    }
}
