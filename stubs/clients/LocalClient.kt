// Stand-in for a library client built on a context (clients.LocalClient): not served; only what the merged classes name.
package clients

import android.content.Context

class LocalClient(val context: Context)
