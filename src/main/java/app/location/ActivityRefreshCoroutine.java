/*
 * Coroutine body that asks the prayer-times activity to reload its prayer times, unless that
 * activity is already finishing. It has no suspension point, so one call to invokeSuspend does all
 * the work and returns Unit.
 */
package app.location;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain;

public final class ActivityRefreshCoroutine extends SuspendLambda implements Function2 {
    public final PrayerTimesMain activity;

    public ActivityRefreshCoroutine(PrayerTimesMain prayerTimesMain, Continuation continuation) {
        super(2, continuation);
        this.activity = prayerTimesMain;
    }

    /**
     * Builds a fresh instance bound to the same activity and the given continuation; the scope
     * argument is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityRefreshCoroutine(this.activity, continuation);
    }

    /**
     * Casts the two arguments to CoroutineScope and Continuation, creates a new instance and runs
     * it with Unit as the result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure, so a failed resume never reaches the
        // reload.
        ResultKt.throwOnFailure(obj);
        PrayerTimesMain prayerTimesMain = this.activity;
        // A finishing activity is skipped, so nothing is loaded into a screen that is being torn
        // down.
        if (!prayerTimesMain.isFinishing()) {
            prayerTimesMain.loadPrayerTimes();
        }
        return Unit.INSTANCE;
    }
}
