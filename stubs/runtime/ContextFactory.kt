// Stand-in for the measurement SDK's context wrapper with its clocks: not served; only what the merged classes name.
package runtime

import android.content.Context
import measurement.ElapsedTimeSource
import measurement.WallTimeSource

class ContextFactory(val context: Context, val wallClock: WallTimeSource, val uptimeClock: ElapsedTimeSource)
