// Stand-in for Firebase Sessions internals (not served): the event logger's static a(logger, event).
package com.google.firebase.sessions

class SessionEvent

class EventGDTLogger {
    companion object {
        @JvmStatic
        fun a(logger: EventGDTLogger, event: SessionEvent): Any? = null
    }
}
