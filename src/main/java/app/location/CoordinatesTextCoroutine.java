/*
 * Coroutine body that first runs a completion callback and then writes the coordinates label of
 * the prayer-times activity. A non-null text is shown as given. With null text the label is built
 * from the stored latitude and longitude and from whether the network is available. It never
 * suspends and returns Unit after one pass.
 */
package app.location;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import android.widget.TextView;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ads.internal.FormatHelper;
import app.geo.GeneralUtils;

import qibla.compass.finddirection.hijricalendar.R;
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain;

public final class CoordinatesTextCoroutine extends SuspendLambda implements Function2 {
    /**
     * Runs at the start of every invocation, before the label is touched.
     */
    public final Function0<Object> onDone;
    /**
     * When non-null, replaces the computed coordinates text entirely.
     */
    public final String text;
    public final PrayerTimesMain activity;
    public final double latitude;
    public final double longitude;

    public CoordinatesTextCoroutine(Function0<Object> actionCallback, String str, PrayerTimesMain prayerTimesMain, double d, double d2, Continuation continuation) {
        super(2, continuation);
        this.onDone = actionCallback;
        this.text = str;
        this.activity = prayerTimesMain;
        this.latitude = d;
        this.longitude = d2;
    }

    /**
     * Copies all five captured values into a new instance with the given continuation; the scope
     * argument is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CoordinatesTextCoroutine(this.onDone, this.text, this.activity, this.latitude, this.longitude, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoordinatesTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The callback runs before the branch below, so it fires whether or not text was supplied.
        this.onDone.invoke();
        String str = this.text;
        PrayerTimesMain prayerTimesMain = this.activity;
        if (str == null) {
            TextView textView = prayerTimesMain.getBinding().coordinatesText;
            // Only when both values are exactly 0.0 is the placeholder used; a single zero
            // coordinate is still printed. With latitude 21.4 and longitude 39.8 and a network,
            // the label reads "21.4,39.8"; without a network, FormatHelper joins that pair, " \n "
            // and the no-connection string.
            double d = this.latitude;
            double d2 = this.longitude;
            // Placeholder without coordinates; without network a notice is appended below them
            textView.setText((d == 0.0d && d2 == 0.0d) ? "---------" : GeneralUtils.INSTANCE.isNetworkAvailable(prayerTimesMain) ? d + "," + d2 : FormatHelper.joinWithSeparator(new StringBuilder().append(d).append(",").append(d2), " \n ", prayerTimesMain.getString(R.string.no_internet_connection)));
        } else {
            // Given text is shown verbatim, and the network is not checked on this branch.
            prayerTimesMain.getBinding().coordinatesText.setText(str);
        }
        return Unit.INSTANCE;
    }
}
