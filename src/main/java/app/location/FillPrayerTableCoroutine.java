/*
 * Coroutine body that fills the prayer-time table held by the activity and then restyles it. The
 * first pass walks six rows. In each row it hides the view in column 1 and writes the matching
 * entry of the times list into column 2. The second pass walks every row and makes each cell bold
 * in the row equal to highlightedRow, and normal in all other rows. A null table, row or cell is
 * skipped without failing.
 */
package app.location;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain;

public final class FillPrayerTableCoroutine extends SuspendLambda implements Function2 {
    public final PrayerTimesMain activity;
    /**
     * Needs at least six entries, read at indexes 0 to 5; a shorter list throws
     * IndexOutOfBoundsException.
     */
    public final List times;

    public FillPrayerTableCoroutine(PrayerTimesMain prayerTimesMain, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = prayerTimesMain;
        this.times = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FillPrayerTableCoroutine(this.activity, this.times, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FillPrayerTableCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PrayerTimesMain prayerTimesMain = this.activity;
        // The row count is fixed at six, so a non-null table needs at least six rows or the array
        // access throws. For example, row 3 gets times.get(3) in cell 2.
        for (int i2 = 0; i2 < 6; i2++) {
            TextView[][] rows = prayerTimesMain.timeTable;
            // timeTable is read again for each access, so a null table just skips the cell.
            TextView[] row = rows != null ? rows[i2] : null;
            View hiddenView = row != null ? row[1] : null;
            if (hiddenView != null) {
                hiddenView.setVisibility(View.INVISIBLE);
            }
            TextView[][] textViewArr = prayerTimesMain.timeTable;
            TextView[] timeRow = textViewArr != null ? textViewArr[i2] : null;
            TextView textView = timeRow != null ? timeRow[2] : null;
            if (textView != null) {
                // Each entry must be a CharSequence or null; any other type throws
                // ClassCastException.
                textView.setText((CharSequence) this.times.get(i2));
            }
        }
        TextView[][] textViewArr2 = prayerTimesMain.timeTable;
        if (textViewArr2 != null) {
            // This pass uses the real row count, so rows past the sixth are restyled too.
            i = textViewArr2.length;
        } else {
            i = 0;
        }
        // Bold the highlighted row, normal style for all others
        for (int i3 = 0; i3 < i; i3++) {
            TextView[][] textViewArr3 = prayerTimesMain.timeTable;
            TextView[] textViewArr4 = textViewArr3 != null ? textViewArr3[i3] : null;
            int length = textViewArr4 != null ? textViewArr4.length : 0;
            for (int i4 = 0; i4 < length; i4++) {
                // With highlightedRow 2, each non-null cell of row 2 gets style 1 (bold), and
                // cells of rows 0, 1, 3 and on get style 0 (normal). A highlightedRow outside the
                // table leaves no row bold.
                if (i3 == prayerTimesMain.highlightedRow) {
                    if (textViewArr4 != null) {
                        TextView textView2 = textViewArr4[i4];
                        if (textView2 != null) {
                            textView2.setTypeface(null, 1);
                        }
                    }
                } else if (textViewArr4 != null) {
                    TextView textView3 = textViewArr4[i4];
                    if (textView3 != null) {
                        textView3.setTypeface(null, 0);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
