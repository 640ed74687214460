/*
 * Tests how ApiObserver splits responses between onSuccess and onError, using the ApiService from
 * ApiManager with NetworkManager set up for the test application and pointed at a StubServer.
 * Outcome records whichever callback fires. call subscribes it with blockingSubscribe, so the
 * result is ready when call returns. The proxy has no interceptor, and its onApiException returns
 * false.
 */
package observer

import app.network.NetworkManager
import app.network.RetrofitProxy
import app.network2.ApiManager
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.bean.GetAppConfigBean
import com.aldano.star.bean.LoginBean
import io.reactivex.Observable
import com.aldano.network.responseHandle.BaseResponse
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * ApiObserver over the app's ApiService, as NetworkManager sets it up, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ApiObserverTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        NetworkManager.init(RuntimeEnvironment.getApplication(), false, object : RetrofitProxy {
            override val interceptor: Interceptor? = null
            override fun onApiException(apiException: Exception) = false
        })
        NetworkManager.setBaseUrl(server.baseUrl())
    }

    @After
    fun tearDown() = server.stop()

    private class Outcome<T> : ApiObserver<T>() {
        var data: T? = null
        var error: ApiException? = null
        override fun onSuccess(data: T?) { this.data = data }
        override fun onError(e: ApiException?) { error = e }
    }

    /**
     * blockingSubscribe runs the callbacks on the calling thread and returns after completion or
     * error, so the outcome can be asserted at once.
     */
    private fun <T> call(request: Observable<BaseResponse<T>>) = Outcome<T>().also { request.blockingSubscribe(it) }

    @Test
    fun getAppConfigReachesOnSuccessWithTheParsedBean() {
        val outcome = call<GetAppConfigBean>(ApiManager.service.getAppConfig())
        assertNull(outcome.error)
        // The config's api_url comes back as the server's own base URL.
        assertEquals(server.baseUrl(), outcome.data?.api_url)
    }

    @Test
    fun anErrorCodeAndANetworkFailureReachOnError() {
        // With no user signed in, refreshToken gets an error code that reaches onError as
        // sessionExpired, and data stays null.
        val signedOut = call<LoginBean>(ApiManager.service.refreshToken())
        assertNull(signedOut.data)
        assertEquals(ApiException.ErrorCode.sessionExpired, signedOut.error?.errorCode)

        // With the server stopped, the next request fails to connect, which ApiObserver reports as
        // networkError.
        server.stop()
        val offline = call<GetAppConfigBean>(ApiManager.service.getAppConfig())
        assertEquals(ApiException.ErrorCode.networkError, offline.error?.errorCode)
    }
}
