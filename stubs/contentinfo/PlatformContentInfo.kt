// Stand-in for androidx.core's ContentInfoCompat platform builder (contentinfo.PlatformContentInfo in the merged code).
package contentinfo

import android.content.ClipDescription
import android.net.Uri

class PlatformContentInfo(val contentUri: Uri, val description: ClipDescription, val linkUri: Uri?)
