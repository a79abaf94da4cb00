/*
 * Forwards context, bid response, server parameters and mediation extras to BaseBidAdapter; its
 * constructor additionally requires an AdSize.
 */
package ad.bidding

import ad.types.AdSize
import android.content.Context
import android.os.Bundle
import app.maps.internal.BaseBidAdapter

class BannerBidAdapter(
    context: Context,
    bidResponse: String,
    serverParameters: Bundle,
    mediationExtras: Bundle,
    adSize: AdSize
) : BaseBidAdapter(context, bidResponse, serverParameters, mediationExtras)
