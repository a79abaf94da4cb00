/*
 * Suspend lambda that takes a List, hands it to the view model's zazkarCategories through j, and
 * logs it under the key CHECK_DATA. invoke first calls create, which builds a new instance holding
 * the list in value, and then runs invokeSuspend on that new instance, so the instance that was
 * called never stores the argument.
 */
package app.azkar.viewmodel;

import kotlin.Unit;

import app.geo.Utils2;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class LogDataCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object value;
    public final DuaAzkarViewModel viewModel;

    public LogDataCoroutine(DuaAzkarViewModel duaAzkarViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = duaAzkarViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        LogDataCoroutine coroutine = new LogDataCoroutine(this.viewModel, completion);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LogDataCoroutine) create((List) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons e = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here; otherwise the body runs straight through with
        // no suspension point and returns Unit.
        kotlin.ResultKt.throwOnFailure($result);
        List categories = (List) this.value;
        this.viewModel.zazkarCategories.j(categories);
        Utils2.logErrorWithKey("CHECK_DATA", "AzkarViewModel - " + categories);
        return Unit.INSTANCE;
    }
}
