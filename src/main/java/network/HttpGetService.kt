/*
 * Declares a GET call taking a URL and headers, returning a Flowable of the raw response.
 */
package network

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response

interface HttpGetService {
    fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>>
}
