/*
 * Implements one two-argument function whose fixed id chooses what a call computes. Ids 0 to 2 and
 * 25 to 28 are fold steps over coroutine context elements: the first argument is the running
 * accumulator and the second is the current element. Ids 3 to 24 build app objects, mostly from
 * dependencies fetched from a y8.a_2 given as the first argument. Branch 20 assembles a
 * Retrofit-style client around PlacesApi. Branches 15 and 16 share their databases through static
 * instance fields that they check under a lock.
 */
package A7

import ads_mobile_sdk.rh3
import android.app.Application
import android.content.Context
import android.hardware.SensorManager
import android.location.Geocoder
import app.adapter.DatabaseRef
import app.adapter.DatabaseWrapper
import app.ads.manager.AppDataRepository
import app.ads.manager.NearbyViewModel
import app.ads.manager.PlacesApi
import app.azkar.viewmodel.DuaAzkarViewModel
import app.azkar.viewmodel.DuasViewModel
import app.azkar.viewmodel.TasbeehViewModel
import app.dua2.DuaAzkarRepository
import app.events.BillingViewModel
import app.events.SwitchFlow
import app.remote.config.SettingsViewModel
import calendar.CalenderRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.belrivio.firebase.utils.TinyDB
import compass.CompassSensor
import prayer.PrayerRepository
import provider.CalendarProvider
import jalsaro.calendar.CalenderFlow
import t9.L_2
import kotlinx.coroutines.ThreadContextElement
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.DuaNAzkarDB
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase
import qibla.compass.finddirection.hijricalendar.domain.models.CalenderModel
import qibla.compass.finddirection.hijricalendar.domain.models.NewFirebaseEvents
import qibla.compass.finddirection.hijricalendar.utils.FirebaseRemoteConfigData

/**
 * The id is fixed at construction, so each instance always runs the same branch; any id without
 * its own branch falls to the else branch, which needs an Int first argument.
 */
class ModuleDefinition(val id: Int) : (Any?, Any?) -> Any? {
  /**
   * Each branch casts its arguments to the types it needs, so a wrong argument type fails with
   * ClassCastException instead of returning a default.
   */
  override fun invoke(first: Any?, second: Any?): Any? {
    when (this.id) {
      0 -> {
        // Counts thread context elements; a single zero count yields the element itself
        val element = second as kotlin.coroutines.CoroutineContext.Element
        if (element is ThreadContextElement<*>) {
          // A non-Int accumulator is treated as 1. Folding three ThreadContextElement elements from 0 gives: 0
          // yields the element, then the element counts as 1 and yields 2, then 2 yields 3.
          val count = first as? Int
          val countValue = count ?: 1
          return if (countValue == 0) element else countValue + 1
        }
        return first
      }
      
      1 -> {
        // The fold seeds this with null; a non-null first argument that is not a
        // ThreadContextElement fails the cast.
        val found = first as ThreadContextElement<*>?
        val element = second as kotlin.coroutines.CoroutineContext.Element
        // Keeps the first ThreadContextElement found, so later matches never replace it.
        return if (found == null) {
          if (element is ThreadContextElement<*>) element else null
        }
        else found
      }
      
      2 -> {
        // The same threadState object is returned unchanged in identity, so every fold step writes
        // into one shared set of arrays and counter.
        val threadState = first as C_2
        val element = second as kotlin.coroutines.CoroutineContext.Element
        if (element is ThreadContextElement<*>) {
          // b and c share one slot index, and d is advanced only after b[index] is written. Both
          // arrays must have room for every ThreadContextElement element in the context.
          val oldState = element.updateThreadContext(threadState.a)
          val index = threadState.d
          threadState.b[index] = oldState
          threadState.d = 1 + index
          // The unchecked cast lets elements of any state type sit in one array; slot index
          // matches the saved state in b at the same index.
          threadState.c[index] = element as ThreadContextElement<Any?>
        }
        return threadState
      }
      
      3 -> {
        return CalenderRepository()
      }
      
      4 -> {
        return PrayerRepository()
      }
      
      5 -> {
        val scope = first as y8.a_2
        // In this and the following builders, each constructor argument is fetched with a call to
        // a on the scope, passing the needed class, and is cast to that class.
        val factory = scope.a(null, AppDataRepository::class, null) as AppDataRepository
        return NearbyViewModel(factory)
      }
      
      6 -> {
        val scope = first as y8.a_2
        val factory2 = scope.a(null, AppDataRepository::class, null) as AppDataRepository
        val factory = scope.a(null, NewFirebaseEvents::class, null) as NewFirebaseEvents
        return SettingsViewModel(factory2, factory)
      }
      
      7 -> {
        val scope = first as y8.a_2
        val context = scope.a(null, Context::class, null) as Context
        // The default locale is read on each call, so a change to it affects only Geocoders built
        // afterwards.
        val locale = Locale.getDefault()
        return Geocoder(context, locale)
      }
      
      8 -> {
        val scope = first as y8.a_2
        val application = scope.a(null, Application::class, null) as Application
        return BillingViewModel(application)
      }
      
      9 -> {
        val scope = first as y8.a_2
        val factory = scope.a(null, CalenderRepository::class, null) as CalenderRepository
        val viewModel = CalenderFlow()
        val calenderModelList = listOf(
          CalenderModel("Islamic Date", 122, "georgianDay", "Month", "Sehar", "Iftar"),
          CalenderModel("Islamic Date", 122, "georgianDay", "Month", "Sehar", "Iftar"),
          CalenderModel("Islamic Date", 122, "georgianDay", "Month", "Sehar", "Iftar"),
          CalenderModel("Islamic Date", 122, "georgianDay", "Month", "Sehar", "Iftar"),
          CalenderModel("Islamic Date", 122, "georgianDay", "Month", "Sehar", "Iftar"),
          CalenderModel("Islamic Date", 122, "georgianDay", "Month", "Sehar", "Iftar"),
          CalenderModel("Islamic Date", 122, "georgianDay", "Month", "Sehar", "Iftar")
        )
        // SwitchFlow is given 3 and the seven CalenderModel entries above.
        val switchFlow = SwitchFlow(3, calenderModelList)
        // Shares the calendar list in the view model's scope, starting from an empty list
        val viewModelScope = androidx.lifecycle.a0_2.h(viewModel)
        val started = y7.a0_2()
        val initialValue = emptyList<Any?>()
        val sharing = y7.O_2.i(switchFlow, 1)
        val state = y7.O_2.b(initialValue)
        val upstream = sharing.b_3 as kotlinx.coroutines.flow.Flow<Any?>
        // DEFAULT is chosen only when started equals y7.S_2.a; otherwise UNDISPATCHED makes the
        // coroutine run in the caller's thread until its first suspension.
        val start = if (started == y7.S_2.a) kotlinx.coroutines.CoroutineStart.DEFAULT else kotlinx.coroutines.CoroutineStart.UNDISPATCHED
        val block = y7.F_2(started, upstream, state, initialValue, null)
        v7.E_2.u(viewModelScope, sharing.d as kotlin.coroutines.CoroutineContext, start, block)
        return viewModel
      }
      
      10 -> {
        val scope = first as y8.a_2
        val factory = scope.a(null, AppDataRepository::class, null) as AppDataRepository
        return DuasViewModel(factory)
      }
      
      11 -> {
        val scope = first as y8.a_2
        val tracker = scope.a(null, DuaAzkarRepository::class, null) as DuaAzkarRepository
        val factory = scope.a(null, AppDataRepository::class, null) as AppDataRepository
        return DuaAzkarViewModel(tracker, factory)
      }
      
      12 -> {
        val scope = first as y8.a_2
        val databaseWrapper = scope.a(null, DatabaseWrapper::class, null) as DatabaseWrapper
        val prayerRepository = scope.a(null, PrayerRepository::class, null) as PrayerRepository
        val factory = scope.a(null, AppDataRepository::class, null) as AppDataRepository
        return TasbeehViewModel(databaseWrapper, prayerRepository, factory)
      }
      
      13 -> {
        val scope = first as y8.a_2
        val context = scope.a(null, Context::class, null) as Context
        return TinyDB.getInstance(context)
      }
      
      14 -> {
        val scope = first as y8.a_2
        scope.a(null, Context::class, null) as Context
        return CalendarProvider()
      }
      
      15 -> {
        val scope = first as y8.a_2
        // The lock is read before the instance so the synchronized block below always has a
        // monitor to use.
        val lock = AppDatabase.lock
        val context = scope.a(null, Context::class, null) as Context
        // Double-checked locking: the first read skips the lock once a database exists, and the
        // second read inside the lock keeps two threads that both saw null from each building one.
        var appDatabase = AppDatabase.instance
        if (appDatabase == null) {
          synchronized(lock) {
            appDatabase = AppDatabase.instance
            if (appDatabase == null) {
              // The builder gets the application context rather than the context that was passed
              // in.
              val applicationContext = context.applicationContext
              val builder = storage.DatabaseBuilders.builder(applicationContext, AppDatabase::class.java, "QiblaDirectionDb")
              // Five migrations are registered in one call, named for each step between versions 1
              // and 6.
              builder.a(AppDatabase.migration1To2, AppDatabase.migration2To3, AppDatabase.migration3To4, AppDatabase.migration4To5, AppDatabase.migration5To6)
              appDatabase = builder.b()
              // Storing the instance before the lock is released means later callers take the fast
              // path above.
              AppDatabase.instance = appDatabase
            }
          }
        }
        return appDatabase
      }
      
      16 -> {
        val scope = first as y8.a_2
        val lock = VerseDatabase.lock
        val context = scope.a(null, Context::class, null) as Context
        var verseDatabase = VerseDatabase.instance
        if (verseDatabase == null) {
          synchronized(lock) {
            verseDatabase = VerseDatabase.instance
            if (verseDatabase == null) {
              // Unlike branch 15, this builder is given the context as returned by the scope, with
              // no migrations registered.
              val builder = storage.DatabaseBuilders.builder(context, VerseDatabase::class.java, "verseDatabase")
              // Prepopulated from the bundled asset
              builder.r = "islamic360.db"
              verseDatabase = builder.b()
              VerseDatabase.instance = verseDatabase
            }
          }
        }
        return verseDatabase
      }
      
      17 -> {
        val scope = first as y8.a_2
        // This branch and the next both take the same DuaNAzkarDB from the scope and return one of
        // its DAOs, so neither builds a database.
        return (scope.a(null, DuaNAzkarDB::class, null) as DuaNAzkarDB).getDuaDao()
      }
      
      18 -> {
        val scope = first as y8.a_2
        return (scope.a(null, DuaNAzkarDB::class, null) as DuaNAzkarDB).getAzkarDao()
      }
      
      19 -> {
        val scope = first as y8.a_2
        val databaseRef = scope.a(null, DatabaseRef::class, null) as DatabaseRef
        return DuaAzkarRepository(databaseRef)
      }
      
      20 -> {
        // HTTP client with full body logging and 80 second timeouts
        val loggingInterceptor = W7.c_2()
        loggingInterceptor.a = emptySet()
        loggingInterceptor.b_3 = W7.a_2.NONE
        loggingInterceptor.b_3 = W7.a_2.BODY
        val clientBuilder = I7.F_2()
        clientBuilder.f = true
        clientBuilder.y = J7.b_2.b(80L, TimeUnit.SECONDS)
        clientBuilder.x = J7.b_2.b(80L, TimeUnit.SECONDS)
        clientBuilder.c.add(loggingInterceptor)
        // The client is built only after the logging interceptor has been added, so every request
        // it sends passes through that interceptor.
        val client = I7.G_2(clientBuilder)
        val platform = t9.G_2.b
        val converterFactories: MutableList<Any?> = ArrayList()
        val callAdapterFactories: MutableList<Any?> = ArrayList()
        val urlBuilder = I7.z_2()
        urlBuilder.d(null, localserver.LocalServerSettings.placesBaseUrl())
        val httpUrl = urlBuilder.a()
        val strList = httpUrl.f
        // The last entry of httpUrl.f must be empty, which the exception text ties to a base URL
        // ending in a slash; any other URL throws before a converter or adapter is added.
        if ("" == strList[strList.size - 1]) {
          val jsonAdapterFactory = com.google.gson.Gson()
          converterFactories.add(u9.a_2(jsonAdapterFactory))
          callAdapterFactories.add(j5.c_2())
        }
        else {
          throw IllegalArgumentException("baseUrl must end in /: $httpUrl")
        }
        val callbackExecutor = platform.a()
        // Adapter order is the user factories first, then t9.h_2.a, then the default built around
        // callbackExecutor.
        val adapterFactories: MutableList<Any?> = ArrayList(callAdapterFactories)
        val defaultCallAdapterFactory = t9.l_2(callbackExecutor)
        adapterFactories.addAll(Arrays.asList<retrofit2.CallAdapter.Factory>(t9.h_2.a, defaultCallAdapterFactory))
        // Capacity is the user converters plus two, for the built-in converter placed first and
        // t9.t_2.a placed last.
        val allConverterFactories: MutableList<Any?> = ArrayList(converterFactories.size + 2)
        val builtInConverters = t9.b_2()
        builtInConverters.a = true
        allConverterFactories.add(builtInConverters)
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(Collections.singletonList(t9.t_2.a))
        val retrofit = J6.d_2().apply({
                  a_3 = ConcurrentHashMap()
                  b_3 = client
                  c = httpUrl
                  // Both lists are wrapped as unmodifiable, so nothing holding these references
                  // can change them after the service is built.
                  d = Collections.unmodifiableList(allConverterFactories)
                  e = Collections.unmodifiableList(adapterFactories)
                  f = callbackExecutor
                })
        // The service must be a non-generic interface, and so must all interfaces it extends
        if (!PlacesApi::class.java.isInterface) {
          throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // Breadth-first walk over PlacesApi and every interface it extends. For example, if
        // PlacesApi extended a generic interface Base<T>, Base would be dequeued next, and the
        // message would name Base as an interface of PlacesApi.
        val deque = ArrayDeque<Class<*>>(1)
        deque.add(PlacesApi::class.java)
        while (!deque.isEmpty()) {
          val candidate = deque.removeFirst()
          if (candidate.typeParameters.size != 0) {
            val builder = StringBuilder("Type parameters are unsupported on ")
            builder.append(candidate.name)
            if (candidate != PlacesApi::class.java) {
              builder.append(" which is an interface of ")
              builder.append(PlacesApi::class.java.name)
            }
            throw IllegalArgumentException(builder.toString())
          }
          // Only direct superinterfaces are queued each step; deeper ones are reached when those
          // are dequeued. An interface reached by two paths is checked twice, which changes
          // nothing.
          Collections.addAll(deque, *candidate.interfaces)
        }
        // Calls on the returned object are routed by java.lang.reflect.Proxy to the handler L_2
        // built on retrofit.
        val service = Proxy.newProxyInstance(PlacesApi::class.java.classLoader, arrayOf<Class<*>>(PlacesApi::class.java), L_2(retrofit))
        return service as PlacesApi
      }
      
      21 -> {
        // The value returned by init is what this branch yields, not the FirebaseRemoteConfigData
        // object itself.
        return FirebaseRemoteConfigData().init()
      }
      
      22 -> {
        val scope = first as y8.a_2
        val context = scope.a(null, Context::class, null) as Context
        return FirebaseAnalytics.getInstance(context)
      }
      
      23 -> {
        val scope = first as y8.a_2
        val tinyDb = scope.a(null, TinyDB::class, null) as TinyDB
        return NewFirebaseEvents(tinyDb)
      }
      
      24 -> {
        val scope = first as y8.a_2
        val sensorManager = scope.a(null, SensorManager::class, null) as SensorManager
        return CompassSensor(sensorManager)
      }
      
      25 -> {
        val acc = first as String
        val element = second as kotlin.coroutines.CoroutineContext.Element
        // Starting from an empty string, elements A and B give "A" and then "A, B", so no leading
        // separator appears.
        return if (acc.length == 0) element.toString() else acc + ", " + element
      }
      
      26 -> {
        // Adds the element to the context, keeping the continuation interceptor last
        val acc = first as kotlin.coroutines.CoroutineContext
        val element = second as kotlin.coroutines.CoroutineContext.Element
        // Removing element.key first means an element with the same key is replaced, not kept
        // beside the new one.
        val removed1 = acc.minusKey(element.key)
        // The result is compared by identity with S5.i_2.a; on a match the new element alone
        // becomes the result.
        val result: kotlin.coroutines.CoroutineContext = if (removed1 === S5.i_2.a) {
                        element as kotlin.coroutines.CoroutineContext
                      }
                      else {
                        val interceptorKey = S5.d_2.a
                        val interceptor = removed1[interceptorKey]
                        if (interceptor == null) {
                          S5.b_2(element, removed1)
                        }
                        else {
                          val removed3 = removed1.minusKey(interceptorKey)
                          if (removed3 === S5.i_2.a) {
                            S5.b_2(interceptor, element as kotlin.coroutines.CoroutineContext)
                          }
                          else S5.b_2(interceptor, S5.b_2(element, removed3))
                        }
                      }
        return result
      }
      
      27 -> {
        val found = first as Boolean
        val element = second as kotlin.coroutines.CoroutineContext.Element
        // Once found is true it stays true, so folding from false tells whether any element in the
        // context is an rh3.
        return found || element is rh3
      }
      
      28 -> {
        var acc = first as kotlin.coroutines.CoroutineContext
        val element = second as kotlin.coroutines.CoroutineContext.Element
        // Each rh3 element is replaced by a new rh3() instead of being carried over; every other
        // element is added as it is.
        acc = if (element is rh3) {
          acc.plus(rh3())
        }
        else acc.plus(element as kotlin.coroutines.CoroutineContext)
        return acc
      }
      
      else -> {
        // Adds one per call whatever the element is, so folding from 0 counts the elements; for
        // example, three elements give 3.
        val count = first as Int
        return count + 1
      }
    }
  }
}
