// Stand-in for the Adapty SDK's AdaptyPaywall (com.adapty.models), not served: never produced.
package com.adapty.models

class AdaptyPaywall private constructor(val placementId: String)
