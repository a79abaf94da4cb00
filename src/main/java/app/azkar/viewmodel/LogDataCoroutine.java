package app.azkar.viewmodel;

import Q5.y_2;

import app.geo.Utils2;

import c6.p_2;

import java.util.List;

/**
 * Takes the category list and publishes it to zazkarCategories.
 */
public final class LogDataCoroutine extends U5.i_2 implements p_2 {
    public Object value;
    public final DuaAzkarViewModel viewModel;

    public LogDataCoroutine(DuaAzkarViewModel duaAzkarViewModel, S5.c_2 continuation) {
        super(2, continuation);
        this.viewModel = duaAzkarViewModel;
    }

    @Override
    public final S5.c_2 create(Object obj, S5.c_2 completion) {
        LogDataCoroutine coroutine = new LogDataCoroutine(this.viewModel, completion);
        // Each call gets a fresh instance holding its own list.
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LogDataCoroutine) create((List) p1, (S5.c_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        T5.a_2 e = T5.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.T($result);
        // Never suspends: publishes, logs under CHECK_DATA and finishes in one step.
        List categories = (List) this.value;
        this.viewModel.zazkarCategories.j(categories);
        Utils2.logErrorWithKey("CHECK_DATA", "AzkarViewModel - " + categories);
        return y_2.a;
    }
}
