package app.compass.ui;

import java.util.List;

import app.adapter.DatabaseQueryFunction;
import app.adapter.HadithImageDao;

import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase_Impl;

public final class AllHadithsLoader extends U5.i_2 implements c6.p_2 {
    public final HomeFragment fragment;

    public AllHadithsLoader(HomeFragment homeFragment, S5.c_2 continuation) {
        this.fragment = homeFragment;
        super(2, continuation);
    }

    @Override
    public final S5.c_2 create(Object obj, S5.c_2 continuation) {
        return new AllHadithsLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((AllHadithsLoader) create((v7.C_2) obj, (S5.c_2) completion)).invokeSuspend(Q5.y_2.a);
    }

    /**
     * Returns whatever the DatabaseQueryFunction(1) query yields.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        T5.a_2 coroutineSingletons = T5.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.T(obj);
        HadithImageDao dao = this.fragment.getViewModel().repository.database.hadithImageDao();
        DatabaseQueryFunction queryFunction = new DatabaseQueryFunction(1);
        // The cast to a raw List is unchecked. The element type is set only by that query.
        return (List) H5.b_2.s((AppDatabase_Impl) dao.database, true, false, queryFunction);
    }
}
