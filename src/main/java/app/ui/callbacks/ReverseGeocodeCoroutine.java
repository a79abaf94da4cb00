/*
 * Looks up an address for a Location with android.location.Geocoder inside a coroutine body. It
 * asks for at most one address and reads the locality and country name from the first entry. When
 * a locality exists, it builds an ApplyCityNameCoroutine and passes it to v7.E_2.v with the
 * activity's lifecycle scope and the main dispatcher. create copies the geocoder, location and
 * activity onto a new instance for each continuation.
 */
package app.ui.callbacks;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;

/**
 * Resolves the location's locality and country name with the geocoder and, when a
 * locality is found, shows them in MainActivity on the main dispatcher.
 */
public final class ReverseGeocodeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Location location;
    public final Geocoder geocoder;
    public final MainActivity activity;

    public ReverseGeocodeCoroutine(final Geocoder geocoder, final Location location,
                                   final MainActivity activity, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.geocoder = geocoder;
        this.location = location;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        Location location = this.location;
        MainActivity activity = this.activity;
        return new ReverseGeocodeCoroutine(geocoder, location, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ReverseGeocodeCoroutine coroutine = (ReverseGeocodeCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        MainActivity main = activity;
        Location current = location;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Any exception is printed and swallowed; the body still returns kotlin.Unit.INSTANCE and nothing is
        // shown.
        try {
            // getFromLocation blocks the thread running this body until it answers. A maxResults
            // of 1 caps the list at one address.
            List<Address> fromLocation = geocoder.
                    getFromLocation(current.getLatitude(), current.getLongitude(), 1);
            // A null or empty list, for example when no address matches the coordinates, ends the
            // body with nothing shown.
            if (fromLocation != null && !fromLocation.isEmpty()) {
                Address address = fromLocation.get(0);
                String locality = null;
                // The entry itself is null-checked. A null entry leaves locality null, so nothing
                // is shown.
                if (address != null) {
                    locality = address.getLocality();
                }
                Address address1 = fromLocation.get(0);
                // Country may be null even when a locality is found; it is passed on as is.
                String country = address1 != null ? address1.getCountryName() : null;
                // Locality alone decides whether anything is shown. An address with a country but
                // no locality is dropped.
                if (locality != null) {
                    androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.a0_2.f(main);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // Showing is handed to a separate ApplyCityNameCoroutine launched on
                    // the main dispatcher, not done in this body.
                    v7.E_2.v(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), null, new ApplyCityNameCoroutine(main, locality, country, null), 2);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
