package app.azkar.viewmodel;

import Q5.y_2;

import c6.p_2;

import java.util.List;

/**
 * Takes the dua item list and publishes it to zduaItems.
 */
public final class UpdateHistoryCoroutine extends U5.i_2 implements p_2 {
    public Object value;
    public final DuaAzkarViewModel viewModel;

    public UpdateHistoryCoroutine(DuaAzkarViewModel duaAzkarViewModel, S5.c_2 continuation) {
        super(2, continuation);
        this.viewModel = duaAzkarViewModel;
    }

    @Override
    public final S5.c_2 create(Object obj, S5.c_2 completion) {
        // Each call gets a fresh instance holding its own list.
        UpdateHistoryCoroutine coroutine = new UpdateHistoryCoroutine(this.viewModel, completion);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateHistoryCoroutine) create((List) p1, (S5.c_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        T5.a_2 e = T5.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.T($result);
        // Never suspends: the list is published and the step finishes at once.
        List list = (List) this.value;
        this.viewModel.zduaItems.j(list);
        return y_2.a;
    }
}
