// Stand-in for Fotoapparat's camera-thread holder (not served; app.consent.ConsentHolder in the merged code): its handler.
package app.consent

import android.os.Handler

class ConsentHolder(@JvmField val handler: Handler?)
