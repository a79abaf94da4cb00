/*
 * Runs the two startup steps of the dependency container, chosen by index. Index 0 receives the
 * container application, binds the app as Android Context, then loads app.appModule; when INFO
 * logging is on, it also times the load and counts the definitions. Any other index receives a
 * DefinitionModule and fills its definition set. Single entries cover the APIs, storage,
 * databases, Firebase services, repositories and the sensor manager. Factory entries cover the
 * compass sensor, CalenderFlow and the view models. Creators come from DefinitionFactory, from
 * KoinDefinitions for three entries, and from an inline lambda for PaywallViewModel.
 */
package app.koin.modules

import android.hardware.SensorManager
import android.location.Geocoder
import application.ContainerApplication
import application.container
import app.events.BillingViewModel
import bindings.ContextBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belrivio.firebase.utils.TinyDB
import jalsaro.calendar.CalenderFlow
import container.Container
import app.ads.manager.AppDataRepository
import app.ads.manager.NearbyViewModel
import app.ads.manager.PlacesApi
import definitions.Definition
import definitions.DefinitionKind
import app.azkar.viewmodel.DuaAzkarViewModel
import app.azkar.viewmodel.DuasViewModel
import app.azkar.viewmodel.TasbeehViewModel
import factories.DefinitionFactory
import compass.CompassSensor
import levels.LogLevel
import moduledsl.ModuleDsl
import modules.DefinitionModule
import provider.CalendarProvider
import qibla.compass.finddirection.hijricalendar.Appdelegate
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.DuaNAzkarDB
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase
import qibla.compass.finddirection.hijricalendar.domain.models.NewFirebaseEvents
import registration.Registration
import runtime.UnitValue
import scopes.ScopeEntry
import app.adapter.DatabaseWrapper
import app.adapter.DatabaseRef
import app.remote.config.SettingsViewModel
import app.dua2.DuaAzkarRepository
import tasks.IndexedTask
import timing.Timing
import calendar.CalenderRepository
import prayer.PrayerRepository
import paywall.PaywallViewModel

class KoinSetup(val app: Appdelegate, val index: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (index) {
            0 -> {
                val application = o as ContainerApplication
                val level = LogLevel.INFO
                // The level check is read once for the first message and asked again before
                // loading, so each log call is made only when INFO is enabled.
                val enabled = application.container.logger.isAt(level)
                val container = application.container
                if (enabled) {
                    container.logger.log(level, "[init] declare Android Context")
                }
                // The app is bound as Context through its own module, which is loaded before
                // appModule on both paths below.
                Container.loadModules(container, listOf(ModuleDsl.module(ContextBinding(app, 2))))
                val modules = listOf(app.appModule)
                if (container.logger.isAt(level)) {
                    // Loads the modules while timing it, then reports how many definitions the scopes hold
                    val duration = Timing.measureMillis(IndexedTask(23, application, modules))
                    // The registry map is cast to HashMap and the definition counts of every scope
                    // are summed. For example, two scopes holding 20 and 3 definitions give
                    // "loaded 23 definitions - " followed by the measured milliseconds.
                    val scopes = (container.registry.scopeDefinitions as HashMap<*, *>).values
                    val counts = ArrayList<Int>(scopes.size)
                    for (scope in scopes) {
                        counts.add((scope as ScopeEntry).definitions.size)
                    }
                    val message = "loaded " + counts.sum() + " definitions - " + duration + " ms"
                    container.logger.log(level, message)
                } else {
                    // Without INFO logging the same modules are loaded directly, with no timing or
                    // counting.
                    Container.loadModules(container, modules)
                }
                return unit
            }
            else -> {
                // The argument must be a DefinitionModule. Every entry below is tied to its
                // scopeId, lists no extra types and gets a fresh tag from newTag().
                val module = o as DefinitionModule
                val single = DefinitionKind.Single
                val definitions = module.definitionSet
                // Entries from here through SensorManager use the Single kind. Their creators come
                // from DefinitionFactory, selected by the number passed to it.
                Registration.add(definitions, Definition(module.scopeId, PlacesApi::class, DefinitionFactory(20), single, emptyList(), module.newTag()))
                Registration.add(definitions, Definition(module.scopeId, Geocoder::class, DefinitionFactory(7), single, emptyList(), module.newTag()))
                Registration.add(definitions, Definition(module.scopeId, TinyDB::class, DefinitionFactory(13), single, emptyList(), module.newTag()))
                Registration.add(definitions, Definition(module.scopeId, CalendarProvider::class, DefinitionFactory(14), single, emptyList(), module.newTag()))
                Registration.add(definitions, Definition(module.scopeId, AppDatabase::class, DefinitionFactory(15), single, emptyList(), module.newTag()))
                Registration.add(definitions, Definition(module.scopeId, VerseDatabase::class, DefinitionFactory(16), single, emptyList(), module.newTag()))
                // DuaNAzkarDB, AppDataRepository and SensorManager take their creators from
                // KoinDefinitions, with indexes 0, 1 and 2 matching its branches.
                Registration.add(definitions, Definition(module.scopeId, DuaNAzkarDB::class, KoinDefinitions(app, 0), single, emptyList(), module.newTag()))
                Registration.add(definitions, Definition(module.scopeId, DatabaseRef::class, DefinitionFactory(17), single, emptyList(), module.newTag()))
                Registration.add(definitions, Definition(module.scopeId, DatabaseWrapper::class, DefinitionFactory(18), single, emptyList(), module.newTag()))
                Registration.add(definitions, Definition(module.scopeId, DuaAzkarRepository::class, DefinitionFactory(19), single, emptyList(), module.newTag()))
                Registration.add(definitions, Definition(module.scopeId, FirebaseRemoteConfig::class, DefinitionFactory(21), single, emptyList(), module.newTag()))
                Registration.add(definitions, Definition(module.scopeId, FirebaseAnalytics::class, DefinitionFactory(22), single, emptyList(), module.newTag()))
                // Its creator resolves Context, PlacesApi, CalendarProvider, Geocoder, TinyDB,
                // AppDatabase, VerseDatabase, FirebaseRemoteConfig and FirebaseAnalytics, so all
                // of these must stay registered.
                Registration.add(definitions, Definition(module.scopeId, AppDataRepository::class, KoinDefinitions(app, 1), single, emptyList(), module.newTag()))
                Registration.add(definitions, Definition(module.scopeId, NewFirebaseEvents::class, DefinitionFactory(23), single, emptyList(), module.newTag()))
                // This creator can return null when the sensor service is unavailable.
                Registration.add(definitions, Definition(module.scopeId, SensorManager::class, KoinDefinitions(app, 2), single, emptyList(), module.newTag()))
                val factory = DefinitionKind.Factory
                // CompassSensor is the only Factory entry outside the view models, and it is not
                // passed to finishRegistration.
                Registration.add(definitions, Definition(module.scopeId, CompassSensor::class, DefinitionFactory(24), factory, emptyList(), module.newTag()))
                // CalenderRepository and PrayerRepository keep the single kind even though they follow the
                // factory variable.
                Registration.add(definitions, Definition(module.scopeId, CalenderRepository::class, DefinitionFactory(3), single, emptyList(), module.newTag()))
                Registration.add(definitions, Definition(module.scopeId, PrayerRepository::class, DefinitionFactory(4), single, emptyList(), module.newTag()))
                // Each view model entry is added to the set first and then passed to
                // finishRegistration. Only the Factory entries from here to the end receive this
                // second call.
                val nearbyDefinition = Definition(module.scopeId, NearbyViewModel::class, DefinitionFactory(5), factory, emptyList(), module.newTag())
                Registration.add(definitions, nearbyDefinition)
                Registration.finishRegistration(nearbyDefinition)
                val settingsDefinition = Definition(module.scopeId, SettingsViewModel::class, DefinitionFactory(6), factory, emptyList(), module.newTag())
                Registration.add(definitions, settingsDefinition)
                Registration.finishRegistration(settingsDefinition)
                val billingDefinition = Definition(module.scopeId, BillingViewModel::class, DefinitionFactory(8), factory, emptyList(), module.newTag())
                Registration.add(definitions, billingDefinition)
                Registration.finishRegistration(billingDefinition)
                // The variable named compassDefinition holds the CalenderFlow entry, not a compass
                // type.
                val compassDefinition = Definition(module.scopeId, CalenderFlow::class, DefinitionFactory(9), factory, emptyList(), module.newTag())
                Registration.add(definitions, compassDefinition)
                Registration.finishRegistration(compassDefinition)
                val duaAzkarDefinition = Definition(module.scopeId, DuaAzkarViewModel::class, DefinitionFactory(11), factory, emptyList(), module.newTag())
                Registration.add(definitions, duaAzkarDefinition)
                Registration.finishRegistration(duaAzkarDefinition)
                val duasDefinition = Definition(module.scopeId, DuasViewModel::class, DefinitionFactory(10), factory, emptyList(), module.newTag())
                Registration.add(definitions, duasDefinition)
                Registration.finishRegistration(duasDefinition)
                val tasbeehDefinition = Definition(module.scopeId, TasbeehViewModel::class, DefinitionFactory(12), factory, emptyList(), module.newTag())
                Registration.add(definitions, tasbeehDefinition)
                Registration.finishRegistration(tasbeehDefinition)
                // FreeTrialActivity and PremiumComparisonActivity resolve their view model from the root scope.
                val paywallDefinition = Definition(module.scopeId, PaywallViewModel::class, { _, _ -> PaywallViewModel() }, factory, emptyList(), module.newTag())
                Registration.add(definitions, paywallDefinition)
                Registration.finishRegistration(paywallDefinition)
                // Returns once all 26 definitions have been added.
                return unit
            }
        }
    }
}
