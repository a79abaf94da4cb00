/*
 * Coroutine body that builds a date label from a day, a month and a year, then hands it to
 * SetHijriTextCoroutine. That coroutine is launched on the activity's lifecycle scope with the
 * main dispatcher. The month number goes through d_2.v with the activity, and the string it
 * returns is placed between the day and the year. This body does not set any view itself; the
 * second coroutine does that.
 */
package app.location;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ads.internal.FormatHelper;
import com.bumptech.glide.d_2;
import kotlin.ResultKt;

import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain;

public final class HijriDateCoroutine extends SuspendLambda implements Function2 {
    public final int day;
    public final PrayerTimesMain activity;
    public final int month;
    public final int year;

    public HijriDateCoroutine(int i, PrayerTimesMain prayerTimesMain, int i2, int i3, Continuation continuation) {
        super(2, continuation);
        this.day = i;
        this.activity = prayerTimesMain;
        this.month = i2;
        this.year = i3;
    }

    /**
     * Copies day, activity, month and year into a new instance with the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HijriDateCoroutine(this.day, this.activity, this.month, this.year, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HijriDateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PrayerTimesMain prayerTimesMain = this.activity;
        // The returned string sits between the day and the year in the label.
        String monthName = d_2.v(prayerTimesMain, this.month);
        // For day 5, the builder holds "5 , ", then the month string and a trailing space;
        // FormatHelper.joinWithSuffix then combines it with the year and " AH".
        String joinWithSuffix = FormatHelper.joinWithSuffix(new StringBuilder().append(this.day).append(" , ").append(monthName).append(" "), this.year, " AH");
        LifecycleCoroutineScope lifecycleScope = a0_2.f(prayerTimesMain);
        CoroutineDispatcher coroutineContextKey = Dispatchers.getDefault();
        // The text is written by the second coroutine, launched with Dispatchers.getMain(), not by
        // this body.
        CoroutineLauncher.launch(lifecycleScope, Dispatchers.getMain(), null, new SetHijriTextCoroutine(prayerTimesMain, joinWithSuffix, null), 2);
        return Unit.INSTANCE;
    }
}
