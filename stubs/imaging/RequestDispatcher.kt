// Stands for the image loader's dispatcher (its network broadcast receiver posts to handler); not served.
package imaging

import android.os.Handler
import android.os.Looper

class RequestDispatcher {
    val handler = Handler(Looper.getMainLooper())
}
