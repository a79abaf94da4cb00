// Stand-in for Retrofit's HttpException: not served; only what the merged classes name.
package errors

import rest.CallResponse

class HttpError(val response: CallResponse) : RuntimeException("HTTP error")
