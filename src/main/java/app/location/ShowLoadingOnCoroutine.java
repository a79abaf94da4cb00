/*
 * Coroutine body that puts a message into the activity's loadingText view, if there is one, and
 * then calls setLoading with true. ShowLoadingOffCoroutine has the same body apart from passing
 * false.
 */
package app.location;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.widget.TextView;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain;

public final class ShowLoadingOnCoroutine extends SuspendLambda implements Function2 {
    public final PrayerTimesMain activity;
    public final String text;

    public ShowLoadingOnCoroutine(PrayerTimesMain prayerTimesMain, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = prayerTimesMain;
        this.text = str;
    }

    /**
     * Copies the activity and text into a new instance with the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLoadingOnCoroutine(this.activity, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingOnCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PrayerTimesMain prayerTimesMain = this.activity;
        TextView textView = prayerTimesMain.loadingText;
        // A missing loadingText view skips only the message; setLoading still runs.
        if (textView != null) {
            textView.setText(this.text);
        }
        // The message is set before the flag is raised, so it is already in place when setLoading
        // acts.
        PrayerTimesMain.setLoading(prayerTimesMain, true);
        return Unit.INSTANCE;
    }
}
