/*
 * Coroutine body for a HomeFragment that looks up the file path of the last hadith image. create
 * and invoke build a fresh instance per continuation and run invokeSuspend with Unit.
 * invokeSuspend reads the key stored under lasthadithimgkey in the fragment's preferences and runs
 * a ContentQuery with that key through the hadith image DAO. It returns the model's filePath, or
 * null.
 */
package app.compass.ui;

import app.adapter.ContentQuery;
import app.adapter.HadithImageDao;
import app.hadith.HadithImageModel;


public final class LastHadithLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public LastHadithLoader(HomeFragment homeFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LastHadithLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LastHadithLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        HadithImageDao dao = homeFragment.getViewModel().getDataRepo().getRoomDatabase().hadithImageDao();
        // Defaults to -1 when no key was saved, and the -1 is passed to the query unchanged.
        int lastKey = homeFragment.getPrefs().getInt("lasthadithimgkey", -1);
        // Throws NullPointerException here if the DAO is null, before any query is built.
        dao.getClass();
        ContentQuery query = new ContentQuery(lastKey, 0);
        // The result is checked before it is dereferenced, so a null model returns null.
        HadithImageModel model = (HadithImageModel) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, query);
        return model != null ? model.filePath : null;
    }
}
