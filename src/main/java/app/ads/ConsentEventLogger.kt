/*
 * Logs the "fo_main_consent_requested" event through the main activity's view model when the
 * consent information's a() returns true. The held activity must be a MainActivity, otherwise the
 * cast throws.
 */
package app.ads

import com.google.android.gms.internal.consent_sdk.Y0_2

import holder.ActivityHolder

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class ConsentEventLogger(
	val consentInfoHolder: ConsentInfoHolder,
	val activityRef: ActivityHolder
) {
	fun logConsentRequested() {
		val consentRequested = (consentInfoHolder.consentInformation as Y0_2).a()
		if (consentRequested) {
			(activityRef.activity as MainActivity).getViewModel().firebaseEvents.logFoEvent(
				"fo_main_consent_requested"
			)
		}
	}
}
