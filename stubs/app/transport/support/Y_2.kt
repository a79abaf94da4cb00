// Stand-in for EmojiCompat's MetadataRepo: not served; only what dispatch.TaskRunnable names.
package app.transport.support

import android.graphics.Typeface

class Y_2(val typeface: Typeface, val metadataList: Any?)
