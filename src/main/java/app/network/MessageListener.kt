package app.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Retrofit's call callback, call and response, under the names ResumingCallback uses. */
typealias MessageListener = Callback<Any?>
typealias MessageContext = Call<Any?>
typealias ApiResponse = Response<Any?>
