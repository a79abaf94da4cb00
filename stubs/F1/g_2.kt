// Stand-in for Glide's Option.CacheKeyUpdater under its decompiled name (F1.g_2).
package F1

import java.security.MessageDigest

interface g_2 {
    fun g(bytes: ByteArray, value: Any?, digest: MessageDigest)
}
