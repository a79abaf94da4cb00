// Stand-in for kotlinx.coroutines' Android HandlerContext under a decompiled name (internal in the served library): its handler.
package handlers

import android.os.Handler

class HandlerDispatcher(@JvmField val handler: Handler)
