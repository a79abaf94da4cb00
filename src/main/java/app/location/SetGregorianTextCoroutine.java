/*
 * Coroutine body that writes a given string into the gregorianText view of the activity's binding;
 * it never suspends and finishes in one call.
 */
package app.location;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SetGregorianTextCoroutine extends SuspendLambda implements Function2 {
    public final PrayerTimesMain activity;
    /**
     * Shown as is; TextView.setText treats null as empty text.
     */
    public final String text;

    public SetGregorianTextCoroutine(PrayerTimesMain prayerTimesMain, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = prayerTimesMain;
        this.text = str;
    }

    /**
     * Copies the activity and text into a new instance with the given continuation; the scope
     * argument is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetGregorianTextCoroutine(this.activity, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetGregorianTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the view is touched.
        ResultKt.throwOnFailure(obj);
        this.activity.getBinding().gregorianText.setText(this.text);
        return Unit.INSTANCE;
    }
}
