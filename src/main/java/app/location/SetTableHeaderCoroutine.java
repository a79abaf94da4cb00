/*
 * Coroutine body that writes a string into column 0 of row 2 of the activity's prayer-time table.
 * A null table, row or cell leaves the table unchanged. FillPrayerTableCoroutine writes column 2
 * and hides column 1, so it does not overwrite this cell's text.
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

public final class SetTableHeaderCoroutine extends SuspendLambda implements Function2 {
    public final PrayerTimesMain activity;
    public final String text;

    public SetTableHeaderCoroutine(PrayerTimesMain prayerTimesMain, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = prayerTimesMain;
        this.text = str;
    }

    /**
     * Copies the activity and text into a new instance with the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetTableHeaderCoroutine(this.activity, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetTableHeaderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TextView textView;
        TextView[] row;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TextView[][] textViewArr = this.activity.timeTable;
        if (textViewArr != null) {
            // Row index 2 is fixed, so a non-null table needs at least three rows or this throws
            // ArrayIndexOutOfBoundsException.
            row = textViewArr[2];
        } else {
            row = null;
        }
        // textView is assigned inside the condition and read only once row is non-null; a
        // zero-length row throws here.
        if (row != null && (textView = row[0]) != null) {
            textView.setText(this.text);
        }
        return Unit.INSTANCE;
    }
}
