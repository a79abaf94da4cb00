/*
 * Forwards its context, bid response, server parameters and mediation extras unchanged to
 * BaseBidAdapter and adds nothing else.
 */
package ad.bidding

import android.content.Context
import android.os.Bundle
import app.maps.internal.BaseBidAdapter

class NativeBidAdapter(
    context: Context,
    bidResponse: String,
    serverParameters: Bundle,
    mediationExtras: Bundle
) : BaseBidAdapter(context, bidResponse, serverParameters, mediationExtras)
