// Stand-in for androidx.core's ContentInfoCompat compat builder (fallback.ContentInfoHolder in the merged code).
package fallback

import android.content.ClipDescription
import android.net.Uri

class ContentInfoHolder(val contentUri: Uri, val description: ClipDescription, val linkUri: Uri?, val kind: Int)
