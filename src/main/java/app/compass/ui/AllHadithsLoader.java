/*
 * Reads a List through the hadith image DAO as a coroutine body bound to a HomeFragment. create
 * copies the fragment into a fresh instance for each continuation. invoke builds that instance and
 * runs invokeSuspend at once with Unit. invokeSuspend reaches the DAO through the fragment's view
 * model and data repository, runs a DatabaseQueryFunction of kind 1 against the DAO's database and
 * returns the result.
 */
package app.compass.ui;

import java.util.List;

import app.adapter.DatabaseQueryFunction;
import app.adapter.HadithImageDao;


public final class AllHadithsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public AllHadithsLoader(HomeFragment homeFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AllHadithsLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((AllHadithsLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure; a normal start passes Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        HadithImageDao dao = this.fragment.getViewModel().getDataRepo().getRoomDatabase().hadithImageDao();
        DatabaseQueryFunction queryFunction = new DatabaseQueryFunction(1);
        // The call blocks until the query finishes, and its result is cast to List with no further
        // check.
        return (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, queryFunction);
    }
}
