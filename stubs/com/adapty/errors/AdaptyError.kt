// Stand-in for the Adapty SDK's AdaptyError (com.adapty.errors), not served.
package com.adapty.errors

class AdaptyError(override val message: String) : Exception(message)
