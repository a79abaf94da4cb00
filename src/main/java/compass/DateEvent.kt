/*
 * Holds hejriDate; eventName is a plain constructor parameter, so it is not kept.
 */
package compass

class DateEvent(
    eventName: String,
    val hejriDate: String
)
