// Stand-in for the Google Mobile Ads SDK's obfuscated response info (adresponse.AdBuilt) that
// androidx.room.RoomFlowOperator builds. A plain holder.
package adresponse

class AdBuilt(
    @JvmField val tag: String?,
    @JvmField val unit: String?,
    @JvmField val signal: Any?,
    @JvmField val query: Any?,
    @JvmField val config: Any?
)
