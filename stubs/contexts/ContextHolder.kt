// Stand-in for a library holder of a context (contexts.ContextHolder): not served; only what the merged classes name.
package contexts

import android.content.Context

class ContextHolder(val context: Context)
