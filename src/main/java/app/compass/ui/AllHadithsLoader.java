package app.compass.ui;

import java.util.List;

import app.adapter.DatabaseQueryFunction;
import app.adapter.HadithImageDao;

import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase_Impl;

public final class AllHadithsLoader extends U5.i_2 implements c6.p_2 {
    public final HomeFragment fragment;

    public AllHadithsLoader(HomeFragment homeFragment, kotlin.coroutines.Continuation continuation) {
        this.fragment = homeFragment;
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AllHadithsLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((AllHadithsLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Returns whatever the DatabaseQueryFunction(1) query yields.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.T(obj);
        HadithImageDao dao = this.fragment.getViewModel().repository.database.hadithImageDao();
        DatabaseQueryFunction queryFunction = new DatabaseQueryFunction(1);
        // The cast to a raw List is unchecked. The element type is set only by that query.
        return (List) H5.b_2.s((AppDatabase_Impl) dao.database, true, false, queryFunction);
    }
}
